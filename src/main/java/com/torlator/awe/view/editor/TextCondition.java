/*
 * A predicate on an optional view and a piece of text; the EMPTY instance ignores the view and is
 * true when the text is null or zero-length.
 */
package com.torlator.awe.view.editor;

import android.text.TextUtils;
import android.view.View;

import com.google.common.base.Optional;

public interface TextCondition {

    public static final TextCondition EMPTY = new TextCondition() {

        @Override
        public boolean isTrue(Optional<? extends View> view, CharSequence text) {
            return TextUtils.isEmpty(text);
        }
    };

    public boolean isTrue(Optional<? extends View> view, CharSequence text);
}
