// Stand-in for the Cast framework's CastMediaOptions (not served by any registry here): the media
// notification and image picker options; it keeps what its builder is given.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private NotificationOptions mNotificationOptions;
    private ImagePicker mImagePicker;

    private CastMediaOptions() {
    }

    public NotificationOptions getNotificationOptions() {
        return mNotificationOptions;
    }

    public ImagePicker getImagePicker() {
        return mImagePicker;
    }

    public static class Builder {
        private final CastMediaOptions mOptions = new CastMediaOptions();

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            mOptions.mNotificationOptions = notificationOptions;
            return this;
        }

        public Builder setImagePicker(ImagePicker imagePicker) {
            mOptions.mImagePicker = imagePicker;
            return this;
        }

        public CastMediaOptions build() {
            return mOptions;
        }
    }
}
