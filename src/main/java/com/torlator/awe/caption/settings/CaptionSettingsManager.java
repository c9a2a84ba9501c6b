package com.torlator.awe.caption.settings;

import android.app.Application;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.accessibility.CaptioningManager;

import java.util.Locale;

/**
 * Facade over the platform captioning preferences. It exposes the user's current choices and
 * passes their changes on to SettingsChangeListener instances. It also extends
 * ActivityLifecycleCallbacks, so an implementation can be registered on the Application and do
 * work on activity events. Implementations that only forward platform callbacks can leave those
 * lifecycle methods empty.
 */
public interface CaptionSettingsManager extends Application.ActivityLifecycleCallbacks {

    /**
     * Font scale presets, as multipliers of the base caption text size. Applied to a 20px base,
     * SCALE_SMALL gives 10px, SCALE_LARGE gives 30px and SCALE_VERY_LARGE gives 40px.
     */
    float SCALE_NORMAL      = 1.0f;
    float SCALE_SMALL       = 0.5f;
    float SCALE_LARGE       = 1.5f;
    /**
     * Quarter size, the smallest preset. A 20px base becomes 5px.
     */
    float SCALE_VERY_SMALL  = 0.25f;
    float SCALE_VERY_LARGE  = 2.0f;

    /**
     * Returns whether the caption is enabled or disabled by the user.
     *
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_ENABLED
     */
    boolean isEnabled();

    /**
     * Returns the current scaling factor for caption text as per the user's preference.
     *
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_FONT_SCALE
     */
    float getFontScale();

    /**
     * Returns a representation of the user's preferred locale for captions. Caters to
     * languages that may be written differently depending on the region.
     *
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_LOCALE
     */
    @Nullable
    Locale getLocale();

    /**
     * Returns a set of user preferences related to styling closed captions.
     *
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_PRESET
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_FOREGROUND_COLOR
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_FOREGROUND_OPACITY
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_BACKGROUND_COLOR
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_BACKGROUND_OPACITY
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_WINDOW_COLOR
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_WINDOW_OPACITY
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_EDGE_TYPE
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_EDGE_COLOR
     * @see android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_TYPEFACE
     */
    @NonNull
    CaptioningManager.CaptionStyle getUserStyle();

    /**
     * Interface definition for a callback to be invoked when any of the ACCESSIBILITY_CAPTIONING settings has changed.
     * @see android.view.accessibility.CaptioningManager.CaptioningChangeListener
     */
    interface SettingsChangeListener {

        /**
         * Called when {@link android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_ENABLED} has changed.
         * @see android.view.accessibility.CaptioningManager.CaptioningChangeListener#onEnabledChanged(boolean)
         */
        void onEnabledChanged(boolean enabled);

        /**
         * Called when {@link android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_PRESET} has changed.
         * @see android.view.accessibility.CaptioningManager.CaptioningChangeListener#onUserStyleChanged(CaptioningManager.CaptionStyle)
         */
        void onUserStyleChanged(@NonNull CaptioningManager.CaptionStyle userStyle);

        /**
         * Called when {@link android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_LOCALE} has changed.
         * @see android.view.accessibility.CaptioningManager.CaptioningChangeListener#onLocaleChanged(Locale)
         */
        void onLocaleChanged(@Nullable Locale locale);

        /**
         * Called when {@link android.provider.Settings.Secure#ACCESSIBILITY_CAPTIONING_FONT_SCALE} has changed.
         * @see android.view.accessibility.CaptioningManager.CaptioningChangeListener#onFontScaleChanged(float)
         */
        void onFontScaleChanged(float fontScale);
    }

    /**
     * Adds a listener that will be called when the accessibility settings change.
     *
     * @param listener The listener to add.
     */
    void addSettingsChangeListener(@NonNull SettingsChangeListener listener);

    /**
     * Reverses a previous call to {@link #addSettingsChangeListener(SettingsChangeListener)}.
     * <p>
     * If the listener was not previously added, this method does nothing.
     * </p>
     *
     * @param listener The listener to remove.
     */
    void removeSettingsChangeListener(@NonNull SettingsChangeListener listener);
}
