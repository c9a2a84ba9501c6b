package com.syladex.awe.atc.v5.legacy.model.tape.cta;

/**
 * Contains string text and an action.
 *
 */
public class CallToAction {

    private String mText;
    private Action mAction;

    /**
     * Constructor.
     * @param text - Text to display.
     * @param action - Action that will be executed
     */
    public CallToAction(String text, Action action) {
        // Neither value is checked for null. Clients dispatch on getAction().getActionType(), so a
        // null action leaves nothing to dispatch on.
        mText = text;
        mAction = action;
    }

    /**
     * Get the Text
     * @return
     */
    public String getText() {
        return mText;
    }

    /**
     * Get the action
     * @return
     */
    public Action getAction() {
        return mAction;
    }
}
