/*
 * A fluent wrapper around a possibly null View: ifIsTrue runs an Action only when a Condition
 * holds, action runs it unconditionally, and both pass the view as an Optional and return this
 * editor for chaining.
 */
package com.torlator.awe.view.editor;

import android.view.View;

import com.google.common.base.Optional;

public final class ViewEditor {

    public static ViewEditor edit(View view) {
        return new ViewEditor(view);
    }

    private View mView;

    protected ViewEditor(View view) {
        mView = view;
    }

    public Optional<View> getView() {
        return Optional.fromNullable(mView);
    }

    public ViewEditor ifIsTrue(Condition condition, Action action) {
        if (condition.isTrue(getView())) {
            action.action(getView());
        }
        return this;
    }

    public ViewEditor action(Action action) {
        action.action(getView());
        return this;
    }
}
