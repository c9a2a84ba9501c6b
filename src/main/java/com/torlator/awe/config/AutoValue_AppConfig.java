/*
 * Immutable value implementation of AppConfig with a builder that collects properties, rejects
 * nulls as they are set and refuses to build until every required property is present. Since every
 * property except the optional one is non-null after build(), equals, hashCode and toString can
 * use the fields directly, and two configs are equal exactly when all eleven properties are equal.
 */
package com.torlator.awe.config;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.torlator.awe.notification.urban.UrbanAirshipConfig;
import com.syladex.awe.atc.v5.legacy.DeviceClass;

final class AutoValue_AppConfig extends AppConfig {

  /**
   * Primitive fields hold the values unboxed from the builder; the reference fields are all
   * non-null except urbanAirshipConfig.
   */
  private final int apiVersion;
  private final String brand;
  private final String bragAppId;
  private final DeviceClass deviceClass;
  private final boolean isDebugModeEnabled;
  private final String baseUrl;
  private final String feedPickerUrl;
  private final Class<? extends Activity> feedPickerActivity;
  private final Class<? extends AppCompatActivity> startActivity;
  private final Class<? extends Activity> homeActivity;
  private final UrbanAirshipConfig urbanAirshipConfig;

  /**
   * Private, so the builder is the only way to create one; urbanAirshipConfig is the only argument
   * that may arrive as null.
   */
  private AutoValue_AppConfig(
      int apiVersion,
      String brand,
      String bragAppId,
      DeviceClass deviceClass,
      boolean isDebugModeEnabled,
      String baseUrl,
      String feedPickerUrl,
      Class<? extends Activity> feedPickerActivity,
      Class<? extends AppCompatActivity> startActivity,
      Class<? extends Activity> homeActivity,
      @Nullable UrbanAirshipConfig urbanAirshipConfig) {
    this.apiVersion = apiVersion;
    this.brand = brand;
    this.bragAppId = bragAppId;
    this.deviceClass = deviceClass;
    this.isDebugModeEnabled = isDebugModeEnabled;
    this.baseUrl = baseUrl;
    this.feedPickerUrl = feedPickerUrl;
    this.feedPickerActivity = feedPickerActivity;
    this.startActivity = startActivity;
    this.homeActivity = homeActivity;
    this.urbanAirshipConfig = urbanAirshipConfig;
  }

  /**
   * Kept deprecated to match the abstract accessor it overrides.
   */
  @Deprecated
  @Override
  public int apiVersion() {
    return apiVersion;
  }

  @Override
  public String brand() {
    return brand;
  }

  @Override
  public String bragAppId() {
    return bragAppId;
  }

  @Override
  public DeviceClass deviceClass() {
    return deviceClass;
  }

  @Override
  public boolean isDebugModeEnabled() {
    return isDebugModeEnabled;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Deprecated
  @Override
  public String feedPickerUrl() {
    return feedPickerUrl;
  }

  @Override
  public Class<? extends Activity> feedPickerActivity() {
    return feedPickerActivity;
  }

  @Override
  public Class<? extends AppCompatActivity> startActivity() {
    return startActivity;
  }

  @Override
  public Class<? extends Activity> homeActivity() {
    return homeActivity;
  }

  @Nullable
  @Override
  public UrbanAirshipConfig urbanAirshipConfig() {
    return urbanAirshipConfig;
  }

  /**
   * Lists every property in declaration order; an absent optional config prints as null.
   */
  @Override
  public String toString() {
    return "AppConfig{"
        + "apiVersion=" + apiVersion
        + ", brand=" + brand
        + ", bragAppId=" + bragAppId
        + ", deviceClass=" + deviceClass
        + ", isDebugModeEnabled=" + isDebugModeEnabled
        + ", baseUrl=" + baseUrl
        + ", feedPickerUrl=" + feedPickerUrl
        + ", feedPickerActivity=" + feedPickerActivity
        + ", startActivity=" + startActivity
        + ", homeActivity=" + homeActivity
        + ", urbanAirshipConfig=" + urbanAirshipConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before comparing eleven properties.
    if (o == this) {
      return true;
    }
    // Any AppConfig can match, compared through its accessors rather than its fields, so a
    // different AppConfig subclass with the same values is equal too.
    if (o instanceof AppConfig) {
      AppConfig that = (AppConfig) o;
      // Plain equals calls need no null guard because the builder never accepts null for these;
      // only the optional config is compared null-aware.
      return (this.apiVersion == that.apiVersion())
          && (this.brand.equals(that.brand()))
          && (this.bragAppId.equals(that.bragAppId()))
          && (this.deviceClass.equals(that.deviceClass()))
          && (this.isDebugModeEnabled == that.isDebugModeEnabled())
          && (this.baseUrl.equals(that.baseUrl()))
          && (this.feedPickerUrl.equals(that.feedPickerUrl()))
          && (this.feedPickerActivity.equals(that.feedPickerActivity()))
          && (this.startActivity.equals(that.startActivity()))
          && (this.homeActivity.equals(that.homeActivity()))
          && ((this.urbanAirshipConfig == null) ? (that.urbanAirshipConfig() == null) : this.urbanAirshipConfig.equals(that.urbanAirshipConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each property in the same order as equals by multiplying by 1000003 and XOR-ing in the
    // property's hash, so equal configs give equal hashes; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.apiVersion;
    h *= 1000003;
    h ^= this.brand.hashCode();
    h *= 1000003;
    h ^= this.bragAppId.hashCode();
    h *= 1000003;
    h ^= this.deviceClass.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= this.isDebugModeEnabled ? 1231 : 1237;
    h *= 1000003;
    h ^= this.baseUrl.hashCode();
    h *= 1000003;
    h ^= this.feedPickerUrl.hashCode();
    h *= 1000003;
    h ^= this.feedPickerActivity.hashCode();
    h *= 1000003;
    h ^= this.startActivity.hashCode();
    h *= 1000003;
    h ^= this.homeActivity.hashCode();
    h *= 1000003;
    // An absent optional config contributes 0.
    h ^= (urbanAirshipConfig == null) ? 0 : this.urbanAirshipConfig.hashCode();
    return h;
  }

  /**
   * Holds properties until build(); setters return this so calls chain, and AppConfig.builder()
   * presets apiVersion, isDebugModeEnabled, the three activities and feedPickerUrl, leaving brand,
   * bragAppId, deviceClass and baseUrl for the caller.
   */
  static final class Builder extends AppConfig.Builder {
    /**
     * Boxed types let null mean not yet set, which build() checks for the primitive properties
     * too.
     */
    private Integer apiVersion;
    private String brand;
    private String bragAppId;
    private DeviceClass deviceClass;
    private Boolean isDebugModeEnabled;
    private String baseUrl;
    private String feedPickerUrl;
    private Class<? extends Activity> feedPickerActivity;
    private Class<? extends AppCompatActivity> startActivity;
    private Class<? extends Activity> homeActivity;
    private UrbanAirshipConfig urbanAirshipConfig;
    /**
     * Package-private; callers obtain it through AppConfig.builder(), which applies the defaults.
     */
    Builder() {
    }
    @Override
    public AppConfig.Builder apiVersion(int apiVersion) {
      this.apiVersion = apiVersion;
      return this;
    }
    @Override
    public AppConfig.Builder brand(String brand) {
      // Nulls fail at the setter with the property name in the message, rather than later at
      // build().
      if (brand == null) {
        throw new NullPointerException("Null brand");
      }
      this.brand = brand;
      return this;
    }
    @Override
    public AppConfig.Builder bragAppId(String bragAppId) {
      if (bragAppId == null) {
        throw new NullPointerException("Null bragAppId");
      }
      this.bragAppId = bragAppId;
      return this;
    }
    @Override
    public AppConfig.Builder deviceClass(DeviceClass deviceClass) {
      if (deviceClass == null) {
        throw new NullPointerException("Null deviceClass");
      }
      this.deviceClass = deviceClass;
      return this;
    }
    /**
     * Stored boxed, so calling it with false still counts as set.
     */
    @Override
    public AppConfig.Builder isDebugModeEnabled(boolean isDebugModeEnabled) {
      this.isDebugModeEnabled = isDebugModeEnabled;
      return this;
    }
    @Override
    public AppConfig.Builder baseUrl(String baseUrl) {
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }
    @Override
    public AppConfig.Builder feedPickerUrl(String feedPickerUrl) {
      if (feedPickerUrl == null) {
        throw new NullPointerException("Null feedPickerUrl");
      }
      this.feedPickerUrl = feedPickerUrl;
      return this;
    }
    @Override
    public AppConfig.Builder feedPickerActivity(Class<? extends Activity> feedPickerActivity) {
      if (feedPickerActivity == null) {
        throw new NullPointerException("Null feedPickerActivity");
      }
      this.feedPickerActivity = feedPickerActivity;
      return this;
    }
    @Override
    public AppConfig.Builder startActivity(Class<? extends AppCompatActivity> startActivity) {
      if (startActivity == null) {
        throw new NullPointerException("Null startActivity");
      }
      this.startActivity = startActivity;
      return this;
    }
    @Override
    public AppConfig.Builder homeActivity(Class<? extends Activity> homeActivity) {
      if (homeActivity == null) {
        throw new NullPointerException("Null homeActivity");
      }
      this.homeActivity = homeActivity;
      return this;
    }
    @Override
    public AppConfig.Builder urbanAirshipConfig(@Nullable UrbanAirshipConfig urbanAirshipConfig) {
      // Accepts null and is not checked in build(), so leaving it unset yields a config without
      // it.
      this.urbanAirshipConfig = urbanAirshipConfig;
      return this;
    }
    @Override
    public AppConfig build() {
      // Collects the name of every unset required property so one exception reports them all; for
      // example, a builder from AppConfig.builder() given only a brand fails with "Missing
      // required properties: bragAppId deviceClass baseUrl".
      String missing = "";
      if (apiVersion == null) {
        missing += " apiVersion";
      }
      if (brand == null) {
        missing += " brand";
      }
      if (bragAppId == null) {
        missing += " bragAppId";
      }
      if (deviceClass == null) {
        missing += " deviceClass";
      }
      if (isDebugModeEnabled == null) {
        missing += " isDebugModeEnabled";
      }
      if (baseUrl == null) {
        missing += " baseUrl";
      }
      if (feedPickerUrl == null) {
        missing += " feedPickerUrl";
      }
      if (feedPickerActivity == null) {
        missing += " feedPickerActivity";
      }
      if (startActivity == null) {
        missing += " startActivity";
      }
      if (homeActivity == null) {
        missing += " homeActivity";
      }
      // An empty string means nothing was missing.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing apiVersion and isDebugModeEnabled cannot fail here, since the checks above
      // ensured both were set.
      return new AutoValue_AppConfig(
          this.apiVersion,
          this.brand,
          this.bragAppId,
          this.deviceClass,
          this.isDebugModeEnabled,
          this.baseUrl,
          this.feedPickerUrl,
          this.feedPickerActivity,
          this.startActivity,
          this.homeActivity,
          this.urbanAirshipConfig);
    }
  }

}
