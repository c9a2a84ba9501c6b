/*
 * Builds one of a few stock Android widgets for a tag name, using the given context and
 * attributes, and returns null for any other name. Toolbar matches only its fully qualified
 * support-library class name. The three layouts and ProgressBar match only their bare simple
 * names, such as "LinearLayout".
 */
package com.syladex.awe.core.uic.defaults.creator;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.syladex.awe.core.uic.UicViewCreator;

public class AndroidGenericViewCreator implements UicViewCreator<View> {

    @Nullable
    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        // Only the name decides the result, and the parent view is ignored.
        if (TextUtils.equals(name, Toolbar.class.getCanonicalName())) {
            return new Toolbar(context, attrs);
        } else if (TextUtils.equals(name, RelativeLayout.class.getSimpleName())) {
            return new RelativeLayout(context, attrs);
        } else if (TextUtils.equals(name, LinearLayout.class.getSimpleName())) {
            return new LinearLayout(context, attrs);
        } else if (TextUtils.equals(name, FrameLayout.class.getSimpleName())) {
            return new FrameLayout(context, attrs);
        } else if (TextUtils.equals(name, ProgressBar.class.getSimpleName())) {
            return new ProgressBar(context, attrs);
        }
        return null;
    }
}
