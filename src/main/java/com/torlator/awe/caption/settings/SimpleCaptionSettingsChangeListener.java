/*
 * Listener that only logs each caption setting change at verbose level through Timber, prefixed
 * with the callback name. It can be registered as is for diagnostics, or subclassed to override
 * just the callbacks of interest.
 */
package com.torlator.awe.caption.settings;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.accessibility.CaptioningManager;

import java.util.Locale;

import timber.log.Timber;

public class SimpleCaptionSettingsChangeListener implements CaptionSettingsManager.SettingsChangeListener {

    @Override
    public void onEnabledChanged(boolean enabled) {
        Timber.v("[onEnabledChanged] Captions enabled state change : %s", enabled);
    }

    @Override
    public void onUserStyleChanged(@NonNull CaptioningManager.CaptionStyle userStyle) {
        Timber.v("[onUserStyleChanged] Captions style change : %s", userStyle);
    }

    @Override
    public void onLocaleChanged(@Nullable Locale locale) {
        Timber.v("[onLocaleChanged] Captions locale change : %s", locale);
    }

    @Override
    public void onFontScaleChanged(float fontScale) {
        // The float is formatted with %s, so it prints in its Java string form, such as 1.5.
        Timber.v("[onFontScaleChanged] Captions font scale change : %s", fontScale);
    }

}
