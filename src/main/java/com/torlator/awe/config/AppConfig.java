package com.torlator.awe.config;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.torlator.awe.FeaturedGridTapeActivity;
import com.torlator.awe.StartActivity;
import com.torlator.awe.feed.FeedPickerActivity;
import com.torlator.awe.notification.urban.UrbanAirshipConfig;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.google.auto.value.AutoValue;

/**
 * Immutable value type; the implementation, equals and hashCode are in AutoValue_AppConfig.
 */
@SuppressWarnings("unused")
@AutoValue
public abstract class AppConfig {

    /**
     * Defaults cover apiVersion 5, debug off, the three activities and an empty feedPickerUrl.
     * brand, bragAppId, deviceClass and baseUrl have no default, so build() throws
     * IllegalStateException unless they are set.
     */
    public static Builder builder() {
        return new AutoValue_AppConfig.Builder()
            .apiVersion(5)
            .isDebugModeEnabled(false)
            .homeActivity(FeaturedGridTapeActivity.class)
            .startActivity(StartActivity.class)
            .feedPickerActivity(FeedPickerActivity.class)
            .feedPickerUrl("");
    }

    /**
     * API version
     *
     * @deprecated
     */
    @Deprecated
    public abstract int apiVersion();

    /**
     * The brand tied to the app.
     */
    public abstract String brand();

    /**
     * Brag app id.
     */
    public abstract String bragAppId();

    /**
     * The device class tied to the app.
     */
    public abstract DeviceClass deviceClass();

    /**
     * Optional flag to toggle on/off extra logging for development
     */
    public abstract boolean isDebugModeEnabled();

    /**
     * Base URL for retrieving the feed
     */
    public abstract String baseUrl();

    /**
     * Feed url to provide to FeedPickerActivity.
     *
     * @deprecated
     */
    @Deprecated
    public abstract String feedPickerUrl();

    /**
     * Activity that allows the end user to choose different feeds to test.
     */
    public abstract Class<? extends Activity> feedPickerActivity();

    /**
     * The starting activity of the app.
     */
    public abstract Class<? extends AppCompatActivity> startActivity();

    /**
     * The home activity of the app.
     */
    public abstract Class<? extends Activity> homeActivity();

    /**
     * Optional UrbanAirship config
     *
     * @see <a href="https://urbanairship.com/"> https://urbanairship.com/ </a>
     */
    @Nullable
    public abstract UrbanAirshipConfig urbanAirshipConfig();

    /**
     * Setters for non-null properties throw NullPointerException on null; calling a setter twice
     * keeps the last value.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * @deprecated See {@link #apiVersion()} for more details
         */
        @Deprecated
        public abstract Builder apiVersion(int apiVersion);

        public abstract Builder brand(String brand);

        public abstract Builder bragAppId(String bragAppId);

        public abstract Builder deviceClass(DeviceClass deviceClass);

        public abstract Builder isDebugModeEnabled(boolean isDebugModeEnabled);

        public abstract Builder baseUrl(String baseUrl);

        /**
         * @deprecated See {@link #feedPickerUrl()} for more details
         */
        @Deprecated
        public abstract Builder feedPickerUrl(String feedPickerUrl);

        public abstract Builder feedPickerActivity(Class<? extends Activity> feedPickerActivity);

        public abstract Builder startActivity(Class<? extends AppCompatActivity> startActivity);

        public abstract Builder homeActivity(Class<? extends Activity> homeActivity);

        /**
         * The only optional property; leaving it unset builds a config with null here.
         */
        public abstract Builder urbanAirshipConfig(@Nullable UrbanAirshipConfig urbanAirshipConfig);

        public abstract AppConfig build();
    }
}
