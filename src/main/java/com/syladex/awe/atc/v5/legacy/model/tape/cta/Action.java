package com.syladex.awe.atc.v5.legacy.model.tape.cta;

/**
 * Action is executed when the user interacts with a CTA.  Each type of action will have it's own specification to allow
 * the client to unwrap the action and execute in a type specific way.
 *
 */
public interface Action {
    /**
     * Return the type for this action.
     *
     * @return
     */
    public ActionType getActionType();
}
