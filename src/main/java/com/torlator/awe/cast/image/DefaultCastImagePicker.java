/*
 * Chooses which of a media item's WebImages the cast UI shows for an image type, by matching width
 * and height exactly against an ImageHints size. The int overload sends dialog (0) and type 3
 * through the hints overload using CastImagePicker presets, and passes other types to the
 * superclass. The hints overload uses fixed presets for dialog, notification, type 3 and unknown
 * types, and uses the caller's own hints for mini (2) and expanded (4). It returns null when the
 * metadata has no images or no image has exactly that size.
 */
package com.torlator.awe.cast.image;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.common.images.WebImage;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.Since;

import java.util.List;

import timber.log.Timber;

/**
 * Selects the WebImages for {@link ImagePicker} with interface
 * {@link #onPickImage(MediaMetadata, ImageHints)} and does not rely on the deprecated
 * {@link #onPickImage(MediaMetadata, int)} method.
 */
@Since(2017.3)
public class DefaultCastImagePicker extends ImagePicker {
    
    /**
     * These labels are used only in log messages, through getImageTypeName.
     */
    private static final String TYPE_UNKNOWN = "Unknown";
    private static final String TYPE_DIALOG = "Dialog";
    private static final String TYPE_NOTIFICATION = "Notification";
    private static final String TYPE_MINI = "Mini Controller";
    private static final String TYPE_LOCK = "Lock Screen Background";
    private static final String TYPE_EXPANDED = "Expanded Controller";
    
    @Override
    public WebImage onPickImage(MediaMetadata mediaMetadata, int type) {
        Timber.d("[onPickImage] Deprecated function being called for %s", getImageTypeName(type));
        WebImage image;
        // Only types 0 and 3 are redirected here; for every other type the result comes from the
        // superclass's own choice.
        switch(type) {
            case 0:
                image = onPickImage(mediaMetadata, CastImagePicker.CAST_DIALOG);
                break;
            case 3:
                image = onPickImage(mediaMetadata, CastImagePicker.CAST_EXPANDED_CONTROLLER_LANDSCAPE);
                break;
            default:
                image = super.onPickImage(mediaMetadata, type);
                break;
        }
        return image;
    }
    
    @Override
    public WebImage onPickImage(@NonNull MediaMetadata mediaMetadata, @NonNull ImageHints hints) {
        WebImage image;
        // Both checks are needed before the list is used, because getImages may still return null.
        if (mediaMetadata.hasImages() && mediaMetadata.getImages() != null) {
            List<WebImage> images = mediaMetadata.getImages();
            final int type = hints.getType();
            Timber.d("[onPickImage] Retrieving image for type %s", getImageTypeName(type));
            switch (type) {
                case 0:
                    image = getWebImage(CastImagePicker.CAST_DIALOG, images);
                    break;
                case 1:
                    image = getWebImage(CastImagePicker.CAST_NOTIFICATION, images);
                    break;
                case 2:
                // Example: hints of type 2 sized 1100x620 select only an image that is exactly
                // 1100 by 620; no other size counts as a match.
                case 4:
                    // use the size requested by the hints
                    image = getWebImage(hints, images);
                    break;
                case 3:
                // Type 3 and any unrecognised type both use the landscape expanded preset, so a
                // new type added by the framework still gets an image lookup.
                default:
                    image = getWebImage(CastImagePicker.CAST_EXPANDED_CONTROLLER_LANDSCAPE, images);
                    break;
            }
        } else {
            Timber.w("[onPickImage] No images present, could not retrieve images needed for chromecast.");
            image = null;
        }
        return image;
    }

    /**
     * Loops through list of images for a match for the given ImageHints
     * @param imageHints the size to match
     * @param images the images to search
     * @return the first image with matching width and height, or null
     */
    @Nullable
    private WebImage getWebImage(@NonNull final ImageHints imageHints, @NonNull List<WebImage> images) {
        // The first image in list order wins when several share the size, and orNull turns the
        // absent Optional into null, since there is no nearest-size fallback.
        return FluentIterable.from(images).firstMatch(new Predicate<WebImage>() {
            @Override
            public boolean apply(WebImage webImage) {
                return webImage.getWidth() == imageHints.getWidthInPixels()
                        && webImage.getHeight() == imageHints.getHeightInPixels();
            }
        }).orNull();
    }
    
    @NonNull
    private String getImageTypeName(int type) {
        String name;
        switch(type) {
            case 4:
                name = TYPE_EXPANDED;
                break;
            case 0:
                name = TYPE_DIALOG;
                break;
            case 3:
                name = TYPE_LOCK;
                break;
            case 2:
                name = TYPE_MINI;
                break;
            case 1:
                name = TYPE_NOTIFICATION;
                break;
            // -1 and any other value not listed above are logged as Unknown.
            case -1:
            default:
                name = TYPE_UNKNOWN;
        }
        return name;
    }
}
