/*
 * Tints the contextual action bar's close button with the configured foreground color.
 * isApplicable matches views by resource name; applyStyles loads the check drawable, wraps it,
 * sets the foreground color list as its tint, then puts it into the ImageView that
 * findIconImageView locates and clears that view's background. getUicId reports the same drawable
 * name for every view.
 */
package com.torlator.awe.uic;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.syladex.awe.core.uic.CustomTypeFaceFactory;
import com.syladex.awe.core.uic.ResourceIdBasedUicViewStyler;
import com.syladex.awe.core.uic.UicAndroidColorFactory;
import com.syladex.awe.core.uic.model.aggregated.UicConfig;
import com.syladex.awe.core.uic.utils.UicColorUtils;

import timber.log.Timber;

/**
 * Find the OK icon for the Contextual Action Bar and tint it to the right foreground color.
 */
public class ContextualActionBarDoneIconStyler implements ResourceIdBasedUicViewStyler {
    @Override
    public boolean isApplicable(@NonNull View view, @NonNull String resourceName) {
        // Matching ignores case, so the close button name in any casing qualifies.
        return resourceName.equalsIgnoreCase("action_mode_close_button");
    }

    @Override
    public void applyStyles(@NonNull View view, @NonNull UicConfig uicConfig, @NonNull UicAndroidColorFactory colorFactory, @NonNull CustomTypeFaceFactory customFontFactory) {
        Drawable normaDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ab_check_normal);
        ColorStateList foregroundColorList = UicColorUtils.getRightForegroundColor(colorFactory, uicConfig);

        // DrawableCompat.wrap gives a drawable whose tint can be set across API levels, and using
        // a tint list lets each view state resolve its own color from it.
        Drawable tintedDrawable = DrawableCompat.wrap(normaDrawable);
        DrawableCompat.setTintList(tintedDrawable, foregroundColorList);

        // If no ImageView is found, the tinted drawable is dropped and the view keeps its original
        // look.
        ImageView iconImageView = findIconImageView(view);
        if (null != iconImageView) {
            iconImageView.setImageDrawable(tintedDrawable);

            // Remove the native highlight
            iconImageView.setBackground(null);
        }
    }

    @Nullable
    protected ImageView findIconImageView(@NonNull View view) {
        ImageView iconImageView = null;

        if (view instanceof ImageView) {
            // The view itself is the ImageView.
            iconImageView = (ImageView) view;
        } else if (view instanceof ViewGroup) {
            // Otherwise look for the ImageView as the first child.
            ViewGroup viewGroup = (ViewGroup) view;
            if (viewGroup.getChildCount() > 0) {
                View constructedView = viewGroup.getChildAt(0);
                if (constructedView instanceof ImageView) {
                    iconImageView = (ImageView) constructedView;
                }
            }
        }

        if (null == iconImageView) {
            // Still haven't found our match.
            Timber.e("cannot find CAB close button (%s)", view);
        }

        return iconImageView;
    }

    @NonNull
    @Override
    public String getUicId(@NonNull View view, @NonNull String stringId) {
        return "ab_check_normal";
    }
}
