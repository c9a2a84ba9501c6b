/*
 * Builds a StyleableImageView when the name is either that class's canonical name or the plain
 * "ImageView" simple name, and returns null otherwise. The name test sits in a protected method
 * that a subclass can override.
 */
package com.syladex.awe.core.uic.defaults.creator;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.syladex.awe.core.uic.UicViewCreator;
import com.syladex.awe.core.uic.styleable.StyleableImageView;
import com.google.common.base.Objects;

public class ImageViewCreator implements UicViewCreator<ImageView> {

    @Override
    @Nullable
    public ImageView createView(View parent, String name, Context context, AttributeSet attrs) {
        if (shouldReturnStyleableImageView(name)) {
            return new StyleableImageView(context, attrs);
        }
        return null;
    }

    /**
     * A null name matches neither string, because Objects.equal treats null as equal only to null.
     */
    protected boolean shouldReturnStyleableImageView(String name) {
        String canonicalName = StyleableImageView.class.getCanonicalName();
        String simpleName = ImageView.class.getSimpleName();
        return Objects.equal(name, canonicalName)
                || Objects.equal(name, simpleName);
    }
}
