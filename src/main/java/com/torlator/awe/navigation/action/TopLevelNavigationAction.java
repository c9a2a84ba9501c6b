package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

/**
 * Use TopLevelNavigationAction to navigate to the desired top level route
 */
public class TopLevelNavigationAction extends NavigationAction {

    /**
     * Fixed per class and returned by getId. Every top-level action shares it, whatever the tag.
     */
    public static final long ID = 1441353716L;

    private String mTag;

    /**
     * Constructor
     * @param context the application context
     * @param tag the string name of the route to navigate to
     */
    public TopLevelNavigationAction(Context context, String tag) {
        // The tag is stored unchecked, so a null tag is kept as null.
        super(context);
        mTag = tag;
    }

    public String getTag() {
        return mTag;
    }

    @Override
    public long getId() {
        return ID;
    }
}
