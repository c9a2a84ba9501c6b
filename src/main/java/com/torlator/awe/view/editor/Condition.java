/*
 * A predicate on an optional view; the VISIBLE instance is true only when a view is present and
 * its visibility is VISIBLE.
 */
package com.torlator.awe.view.editor;

import android.view.View;

import com.google.common.base.Optional;

public interface Condition {

    public static final Condition VISIBLE = new Condition() {
        @Override
        public boolean isTrue(Optional<? extends View> view) {
            return view.isPresent() && view.get().getVisibility() == View.VISIBLE;
        }
    };

    public boolean isTrue(Optional<? extends View> optionalView);
}
