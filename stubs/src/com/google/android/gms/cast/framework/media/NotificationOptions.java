// Stand-in for the Cast framework's NotificationOptions (not served by any registry here): the
// media notification options; it keeps what its builder is given.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {
    private String mTargetActivityClassName;

    private NotificationOptions() {
    }

    public String getTargetActivityClassName() {
        return mTargetActivityClassName;
    }

    public static class Builder {
        private final NotificationOptions mOptions = new NotificationOptions();

        public Builder setTargetActivityClassName(String targetActivityClassName) {
            mOptions.mTargetActivityClassName = targetActivityClassName;
            return this;
        }

        public NotificationOptions build() {
            return mOptions;
        }
    }
}
