/*
 * A fluent wrapper around a possibly null TextView that runs an Action when a Condition holds,
 * returning itself so calls can be chained. setText writes the text to the view when one is
 * present and moves the chain to the nested TextViewEditorWithText, which keeps that text so
 * TextCondition checks can test it. The view is handed to conditions and actions as an Optional;
 * the shared instances above do nothing with an absent view.
 */
package com.torlator.awe.view.editor;

import android.widget.TextView;

import com.google.common.base.Optional;

public class TextViewEditor {

    private TextView mTextView;

    /**
     * Protected so instances come from the static edit factory or from the nested subclass.
     */
    protected TextViewEditor(TextView textView) {
        mTextView = textView;
    }

    public static TextViewEditor edit(TextView textView) {
        return new TextViewEditor(textView);
    }

    public Optional<TextView> getTextView() {
        return Optional.fromNullable(mTextView);
    }

    public TextViewEditorWithText setText(CharSequence text) {
        if (getTextView().isPresent()) {
            getTextView().get().setText(text);
        }
        // A new editor is returned even when the view is absent, so text conditions are still
        // evaluated against the given text.
        return new TextViewEditorWithText(mTextView, text);
    }

    public TextViewEditor ifTrue(Condition condition, Action action) {
        if (condition.isTrue(getTextView())) {
            action.action(getTextView());
        }
        return this;
    }

    public TextViewEditor ifTrueElse(Condition condition,
                                     Action ifTrueAction,
                                     Action elseAction) {

        if (condition.isTrue(getTextView())) {
            ifTrueAction.action(getTextView());
        } else {
            elseAction.action(getTextView());
        }
        return this;
    }

    public static class TextViewEditorWithText extends TextViewEditor {

        private CharSequence mText;

        protected TextViewEditorWithText(TextView textView, CharSequence text) {
            super(textView);
            mText = text;
        }

        public Optional<CharSequence> getText() {
            return Optional.fromNullable(mText);
        }

        /**
         * Overloads on the parameter type: a TextCondition sees the stored text, while the
         * inherited Condition version sees only the view.
         */
        public TextViewEditorWithText ifTrue(TextCondition condition, Action action) {
            if (condition.isTrue(getTextView(), mText)) {
                action.action(getTextView());
            }
            return this;
        }

        public TextViewEditor ifTrueElse(TextCondition condition,
                                         Action ifTrueAction,
                                         Action elseAction) {

            if (condition.isTrue(getTextView(), mText)) {
                ifTrueAction.action(getTextView());
            } else {
                elseAction.action(getTextView());
            }
            return this;
        }
    }
}
