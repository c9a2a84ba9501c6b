package com.syladex.awe.atc.v5.legacy.model.tape.cta;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

/**
 * Model class containing the actions for a given Asset.
 *
 */
public class Actions {

    /**
     * Owned list: the constructor copies the caller's elements, so later changes to the caller's
     * list are not seen here.
     */
    private List<CallToAction> secondaryActions = Lists.newArrayList();
    private Action primaryAction;

    /**
     * Constrcutor.
     * @param primaryAction - Primary action.
     * @param callToActions - List of secondary CallsToAction
     */
    public Actions(Action primaryAction, List<CallToAction> callToActions) {
        // Stored without a null check; a null primary action is kept as is.
        this.primaryAction = primaryAction;
        // A null list makes addAll throw NullPointerException.
        this.secondaryActions.addAll(callToActions);
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }

    public List<CallToAction> getSecondaryActions() {
        // Read-only view of the internal list; callers cannot add or remove secondary actions
        // through it.
        return Collections.unmodifiableList(secondaryActions);
    }
}
