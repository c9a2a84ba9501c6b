package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

/**
 * LogoutNavigationAction used to initiate the Logout Flow
 */
public class LogoutNavigationAction extends NavigationAction {

    /**
     * Fixed per class and returned by getId. Must differ from the Login action's ID.
     */
    public static final long ID = 1441628429L;

    /**
     * Constructor
     *
     * @param context the application context
     */
    public LogoutNavigationAction(Context context) {
        super(context);
    }

    @Override
    public long getId() {
        return ID;
    }
}
