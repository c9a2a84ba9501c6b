package com.torlator.awe.ui.populator;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.ui.ImageUtils;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

/**
 * A collection of utilities to help in the population process
 */
public class PopulatorUtils {

    private PopulatorUtils() {
        // Private constructor
    }


    private static final Predicate<String> STRING_NOT_EMPTY = new Predicate<String>() {
        @Override
        public boolean apply(final String input) {
            return !Strings.isNullOrEmpty(input);
        }
    };

    @NonNull
    public static String trimEmptyAndJoin(@NonNull String[] array, @NonNull String delimiter) {
        // Only null and "" are dropped. Whitespace-only strings are kept. For example, {"A", "",
        // null, "B"} joined with " | " gives "A | B", and an array with no non-empty entries gives
        // "".
        ImmutableList<String> nonEmpty = FluentIterable.from(array).filter(STRING_NOT_EMPTY).toList();
        return Joiner.on(delimiter).join(nonEmpty);
    }


    /**
     * Hides the view when the text is null or empty.
     */
    public static void setText(@Nullable TextView textView, @Nullable String text) {
        setText(textView, text, true);
    }

    /**
     * Sets the text of the given {@link TextView}.
     *
     * @param textView   The text view to set the text for.
     * @param text       The text to set, or <code>null</code> to clear.
     * @param setGoneIfNullOrEmpty If true, sets the visibility of the passed {@link TextView} to GONE if the text
     *                          is null or empty.
     */
    public static void setText(@Nullable TextView textView, @Nullable String text, boolean setGoneIfNullOrEmpty) {

        if (textView != null) {
            // The text is always set before visibility, so a hidden view is also cleared.
            textView.setText(text);
            boolean gone = setGoneIfNullOrEmpty && Strings.isNullOrEmpty(text);
            textView.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Appends {@code separator} to {@code builder} if {@code builder} length is greater than 0
     */
    @NonNull
    public static StringBuilder appendIfNotEmpty(@NonNull StringBuilder builder, @NonNull String separator) {
        if (builder.length() > 0) {
            builder.append(separator);
        }
        return builder;
    }


    /**
     * Sets the appropriate visibility on the given {@link View} based on the video's
     * authorization requirements and the user's logged-in status. The view is shown only
     * when the video requires auth and the user is not logged in.
     *
     * @param viewToModify The {@link View} to modify visibility of.
     * @param video        The video in question.
     * @param loggedIn     The logged-in status of the current user.
     */
    public static void setLockIconVisibility(@Nullable View viewToModify, @Nullable Video video, boolean loggedIn) {
        if (viewToModify != null && video != null) {
            boolean visible = video.getAuthInfo().requiresAuth() && !loggedIn;
            viewToModify.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Loads the appropriate image from the given {@link ImageSet} onto the given {@link ImageView}.
     *
     * @param imageView     The {@link ImageView} to load the image onto.
     * @param imageSet      The set of images to select from.
     * @param desiredSize   The desired {@link ImageType} to use when selecting a specific image.
     */
    public static void loadImage(@Nullable ImageView imageView, @NonNull ImageSet imageSet, @NonNull ImageType desiredSize) {
        // An absent image becomes a null URL, which is passed on to ImageUtils.loadUrl unchanged.
        String url = imageSet.get(desiredSize).orNull();
        loadImage(imageView, url);
    }


    /**
     * Loads the given image url onto the given {@link ImageView}.
     *
     * @param imageView The {@link ImageView} to load the image onto.
     * @param imageUrl  The image url to load.
     */
    public static void loadImage(@Nullable ImageView imageView, @Nullable String imageUrl) {
        ImageUtils.loadUrl(imageView, imageUrl);
    }


    /**
     * Null entries are skipped, so optional views from a holder can be passed directly.
     */
    public static void setViewsVisible(@NonNull View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }


    public static void setViewsGone(@NonNull View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

}
