/*
 * Static helper that shows an image from a URL in an ImageView through Glide. It always makes the
 * view visible and shows a placeholder drawable until the download finishes.
 */
package com.torlator.awe.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.common.base.Strings;

import timber.log.Timber;

public class ImageUtils {

    public static void loadUrl(@Nullable ImageView imageView, @Nullable String url) {
        if (imageView == null) {
            return;
        }

        // Hidden or gone views are forced visible so that the placeholder and the loaded image can
        // be seen.
        if (imageView.getVisibility() != View.VISIBLE) {
            Timber.d("force image view (%s) to be visible");
            imageView.setVisibility(View.VISIBLE);
        }

        // Set before the URL check, so a null or empty URL leaves the placeholder shown. Any pending
        // load is cleared first, so it cannot replace the placeholder later.
        Glide.with(imageView.getContext()).clear(imageView);
        setPlaceHolderImage(imageView);

        if (Strings.isNullOrEmpty(url)) {
            return;
        }

        // Glide ties this request to the view, so a later loadUrl on the same view cancels it
        // through the clear call above.
        Glide.with(imageView.getContext())
            .load(url)
            .into(new DrawableImageViewTarget(imageView) {
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    view.setImageDrawable(resource);
                }
            });
    }

    private static void setPlaceHolderImage(@NonNull ImageView imageView) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.getContext(),
                com.torlator.awe.R.drawable.image_placeholder
            )
        );
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private ImageUtils() {

    }

}
