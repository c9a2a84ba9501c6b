/*
 * Adapts the platform CaptioningManager to CaptionSettingsManager: getters read straight through,
 * and the platform's change callbacks are forwarded to every registered SettingsChangeListener.
 * The constructor registers with the platform and keeps a snapshot of the current user style.
 * Below Lollipop, each activity resume polls the user style and notifies listeners when it differs
 * from the last known one in the compared colours and edge type. To receive those resumes, the
 * instance must also be registered as activity lifecycle callbacks.
 */
package com.torlator.awe.caption.settings;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.accessibility.CaptioningManager;

import com.google.common.collect.Sets;

import java.util.Locale;
import java.util.Set;

import timber.log.Timber;

public class DefaultCaptionSettingsManager extends CaptioningManager.CaptioningChangeListener implements CaptionSettingsManager {

    @NonNull
    private final CaptioningManager                            mCaptioningManager;

    /**
     * Last user style seen, set by the constructor or by a notified change; onActivityResumed
     * compares against it to decide whether to notify.
     */
    private       CaptioningManager.CaptionStyle               mPreviousCaptionStyle;

    /**
     * A hash set, so adding the same listener twice registers it once, and listeners are notified
     * in no fixed order.
     */
    private final Set<CaptionSettingsManager.SettingsChangeListener> mSettingsChangeListeners   = Sets.newHashSet();

    public DefaultCaptionSettingsManager(@NonNull CaptioningManager captioningManager) {
        mCaptioningManager = captioningManager;
        mCaptioningManager.addCaptioningChangeListener(this);
        // Reading the style here gives the resume poll a baseline, so the first resume notifies
        // only if the style changed since construction.
        mPreviousCaptionStyle = mCaptioningManager.getUserStyle();
    }

    @Override
    public boolean isEnabled() {
        return mCaptioningManager.isEnabled();
    }

    @Override
    public float getFontScale() {
        return mCaptioningManager.getFontScale();
    }

    @Override
    @Nullable
    public Locale getLocale() {
        return mCaptioningManager.getLocale();
    }

    @Override
    @NonNull
    public CaptioningManager.CaptionStyle getUserStyle() {
        return mCaptioningManager.getUserStyle();
    }

    @Override
    public void addSettingsChangeListener(@NonNull CaptionSettingsManager.SettingsChangeListener listener) {
        mSettingsChangeListeners.add(listener);
    }

    @Override
    public void removeSettingsChangeListener(@NonNull CaptionSettingsManager.SettingsChangeListener listener) {
        mSettingsChangeListeners.remove(listener);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        notifyEnabledChanged(enabled);
    }

    @Override
    public void onUserStyleChanged(@NonNull CaptioningManager.CaptionStyle userStyle) {
        // Routed through notifyUserStyleChanged so the stored previous style is also updated and a
        // later resume poll does not report the same change again.
        notifyUserStyleChanged(userStyle);
    }

    @Override
    public void onLocaleChanged(@Nullable Locale locale) {
        notifyLocaleChanged(locale);
    }

    @Override
    public void onFontScaleChanged(float fontScale) {
        notifyFontScaleChanged(fontScale);
    }

    private void notifyEnabledChanged(boolean enabled) {
        for (final CaptionSettingsManager.SettingsChangeListener settingsChangeListener : mSettingsChangeListeners) {
            settingsChangeListener.onEnabledChanged(enabled);
        }
    }

    private void notifyUserStyleChanged(@NonNull CaptioningManager.CaptionStyle userStyle) {
        // The snapshot is updated before any listener runs, so it stays current even if a listener
        // throws.
        mPreviousCaptionStyle = userStyle;
        for (final CaptionSettingsManager.SettingsChangeListener settingsChangeListener : mSettingsChangeListeners) {
            settingsChangeListener.onUserStyleChanged(userStyle);
        }
    }

    private void notifyLocaleChanged(@Nullable Locale locale) {
        for (final CaptionSettingsManager.SettingsChangeListener settingsChangeListener : mSettingsChangeListeners) {
            settingsChangeListener.onLocaleChanged(locale);
        }
    }

    private void notifyFontScaleChanged(float fontScale) {
        for (final CaptionSettingsManager.SettingsChangeListener settingsChangeListener : mSettingsChangeListeners) {
            settingsChangeListener.onFontScaleChanged(fontScale);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Polling runs only below Lollipop; on newer versions, style changes reach listeners only
        // through the platform callback.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Timber.d("[onActivityResumed] Polling for caption styles.");
            final CaptioningManager.CaptionStyle userStyle = mCaptioningManager.getUserStyle();
            // Only the four fields compared in isStylesEqual count, so a change to another
            // property, such as the typeface alone, triggers no notification on this path.
            if(!isStylesEqual(mPreviousCaptionStyle, userStyle)) {
                notifyUserStyleChanged(userStyle);
            }
        }

    }

    /**
     * True only when edge color, edge type, foreground color and background color match.
     */
    private boolean isStylesEqual(@NonNull CaptioningManager.CaptionStyle previousCaptionStyle, @NonNull CaptioningManager.CaptionStyle newStyle) {
        return previousCaptionStyle.edgeColor       == newStyle.edgeColor
            && previousCaptionStyle.edgeType        == newStyle.edgeType
            && previousCaptionStyle.foregroundColor == newStyle.foregroundColor
            && previousCaptionStyle.backgroundColor == newStyle.backgroundColor;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
