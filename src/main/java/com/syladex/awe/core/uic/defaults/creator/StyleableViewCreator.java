/*
 * Builds one of the library's own view classes listed in the imports when the name equals that
 * class's fully qualified canonical name, using the given context and attributes. Unlike the other
 * creators, no simple name is accepted, so a bare name such as "FrameLayout" never matches here.
 * Any unmatched name, null included, returns null.
 */
package com.syladex.awe.core.uic.defaults.creator;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.syladex.awe.core.uic.UicViewCreator;
import com.syladex.awe.core.uic.aspectratio.AspectRatio16by9ConstraintLayout;
import com.syladex.awe.core.uic.aspectratio.AspectRatio16by9ForegroundOverlayFrameLayout;
import com.syladex.awe.core.uic.aspectratio.AspectRatio16by9FrameLayout;
import com.syladex.awe.core.uic.styleable.ForegroundOverlayFrameLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientConstraintLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientFrameLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientLinearLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientRelativeLayout;
import com.syladex.awe.core.uic.styleable.StyleableGradientView;
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar;
import com.google.common.base.Objects;

/**
 * This implements the raw UicViewCreator type, so createView is typed to return plain View rather
 * than a narrower type.
 */
public class StyleableViewCreator implements UicViewCreator {

    @Nullable
    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        // Each branch compares against getCanonicalName(), so the name must be exactly the fully
        // qualified class name. The first equal branch wins, and the order has no effect because
        // every compared name is distinct.
        if (Objects.equal(name, StyleableGradientView.class.getCanonicalName())) {
            return new StyleableGradientView(context, attrs);
        } else if (Objects.equal(name, StyleableGradientLinearLayout.class.getCanonicalName())) {
            return new StyleableGradientLinearLayout(context, attrs);
        } else if (Objects.equal(name, StyleableGradientFrameLayout.class.getCanonicalName())) {
            return new StyleableGradientFrameLayout(context, attrs);
        } else if (Objects.equal(name, StyleableGradientRelativeLayout.class.getCanonicalName())) {
            return new StyleableGradientRelativeLayout(context, attrs);
        } else if (Objects.equal(name, StyleableGradientConstraintLayout.class.getCanonicalName())) {
            return new StyleableGradientConstraintLayout(context, attrs);
        } else if (Objects.equal(name, StyledHorizontalProgressBar.class.getCanonicalName())) {
            return new StyledHorizontalProgressBar(context, attrs);
        } else if (Objects.equal(name, ForegroundOverlayFrameLayout.class.getCanonicalName())) {
            return new ForegroundOverlayFrameLayout(context, attrs);
        } else if (Objects.equal(name, AspectRatio16by9ForegroundOverlayFrameLayout.class.getCanonicalName())) {
            return new AspectRatio16by9ForegroundOverlayFrameLayout(context, attrs);
        } else if (Objects.equal(name, AspectRatio16by9ConstraintLayout.class.getCanonicalName())) {
            return new AspectRatio16by9ConstraintLayout(context, attrs);
        } else if (Objects.equal(name, AspectRatio16by9FrameLayout.class.getCanonicalName())) {
            return new AspectRatio16by9FrameLayout(context, attrs);
        }
        return null;
    }
}
