// Stand-in for Urban Airship's AirshipConfigOptions (Urban Airship is not served by any registry
// here): the app keys and settings that takeOff is given; it keeps what its builder is given.
package com.urbanairship;

/**
 * Each build() copies the builder's current values into a new object with public final fields, so
 * later setter calls never change options already built; fields never set stay null, false or 0,
 * including both log levels.
 */
public class AirshipConfigOptions {
    public final String productionAppKey;
    public final String productionAppSecret;
    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String fcmSenderId;
    public final boolean inProduction;
    public final int notificationIcon;
    public final int notificationAccentColor;
    public final int productionLogLevel;
    public final int developmentLogLevel;

    private AirshipConfigOptions(Builder builder) {
        productionAppKey = builder.productionAppKey;
        productionAppSecret = builder.productionAppSecret;
        developmentAppKey = builder.developmentAppKey;
        developmentAppSecret = builder.developmentAppSecret;
        fcmSenderId = builder.fcmSenderId;
        inProduction = builder.inProduction;
        notificationIcon = builder.notificationIcon;
        notificationAccentColor = builder.notificationAccentColor;
        productionLogLevel = builder.productionLogLevel;
        developmentLogLevel = builder.developmentLogLevel;
    }

    public static class Builder {
        private String productionAppKey;
        private String productionAppSecret;
        private String developmentAppKey;
        private String developmentAppSecret;
        private String fcmSenderId;
        private boolean inProduction;
        private int notificationIcon;
        private int notificationAccentColor;
        private int productionLogLevel;
        private int developmentLogLevel;

        public Builder setProductionAppKey(String productionAppKey) {
            this.productionAppKey = productionAppKey;
            return this;
        }

        public Builder setProductionAppSecret(String productionAppSecret) {
            this.productionAppSecret = productionAppSecret;
            return this;
        }

        public Builder setDevelopmentAppKey(String developmentAppKey) {
            this.developmentAppKey = developmentAppKey;
            return this;
        }

        public Builder setDevelopmentAppSecret(String developmentAppSecret) {
            this.developmentAppSecret = developmentAppSecret;
            return this;
        }

        public Builder setFcmSenderId(String fcmSenderId) {
            this.fcmSenderId = fcmSenderId;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            this.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public Builder setProductionLogLevel(int productionLogLevel) {
            this.productionLogLevel = productionLogLevel;
            return this;
        }

        public Builder setDevelopmentLogLevel(int developmentLogLevel) {
            this.developmentLogLevel = developmentLogLevel;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
