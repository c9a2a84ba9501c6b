package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

/**
 * SettingsDetailNavigationAction used to handle navigation to the settings details.
 */
public class SettingsDetailNavigationAction extends NavigationAction {

    /**
     * Fixed per class and returned by getId. It identifies this action apart from the others.
     */
    public static final long ID = 1457104281L;

    private String mTitle;
    private String mUrl;
    private String mAnalyticsFlag;

    /**
     * Constructor
     * @param context the application context
     * @param title the title to display
     * @param url the URL to display
     * @param analyticsFlag the analytics flag for this page
     */
    public SettingsDetailNavigationAction(Context context, String title, String url, String analyticsFlag) {
        // Title, URL and analytics flag are stored exactly as passed. None are checked for null or
        // empty values.
        super(context);
        mTitle = title;
        mUrl = url;
        mAnalyticsFlag = analyticsFlag;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getAnalyticsFlag() {
        return mAnalyticsFlag;
    }

    @Override
    public long getId() {
        return ID;
    }
}
