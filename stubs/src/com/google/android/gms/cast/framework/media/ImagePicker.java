// Stand-in for the Cast framework's ImagePicker (not served by any registry here): picks the image
// of a media item that a cast UI shows. By default the first image, if there is one.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public class ImagePicker {

    public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
        if (mediaMetadata == null || !mediaMetadata.hasImages()) {
            return null;
        }
        return mediaMetadata.getImages().get(0);
    }

    public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints hints) {
        return onPickImage(mediaMetadata, hints.getType());
    }
}
