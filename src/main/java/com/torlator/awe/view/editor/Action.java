/*
 * A callback applied to an optional view; the VISIBLE and GONE instances set that visibility on
 * the view and do nothing when the view is absent. The editors pass their wrapped view to it.
 */
package com.torlator.awe.view.editor;

import android.view.View;

import com.google.common.base.Optional;

public interface Action {

    public static final Action VISIBLE = new Action() {
        @Override
        public void action(Optional<? extends View> view) {
            if (view.isPresent()) {
                view.get().setVisibility(View.VISIBLE);
            }
        }
    };

    public static final Action GONE = new Action() {
        @Override
        public void action(Optional<? extends View> view) {
            if (view.isPresent()) {
                view.get().setVisibility(View.GONE);
            }
        }
    };

    public void action(Optional<? extends View> optionalView);
}
