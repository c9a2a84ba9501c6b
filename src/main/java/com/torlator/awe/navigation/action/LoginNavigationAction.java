package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

/**
 * LoginNavigationAction used to initiate the Login Flow
 */
public class LoginNavigationAction extends NavigationAction {

    /**
     * Fixed per class and returned by getId. Must stay distinct from the other action IDs.
     */
    public static final long ID = 1441366129L;

    /**
     * Constructor
     *
     * @param context the application context
     */
    public LoginNavigationAction(Context context) {
        super(context);
    }

    @Override
    public long getId() {
        return ID;
    }
}
