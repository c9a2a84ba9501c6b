/*
 * Carries a title and a URL for a web page to display, and getId returns one fixed ID for every
 * instance.
 */
package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

public class WebNavigationAction extends NavigationAction {
    public static final long ID = 1441353769L;

    private String mTitle;
    private String mUrl;

    /**
     * Both values are stored as given, without null or format checks.
     */
    public WebNavigationAction(Context context, String title, String url){
        super(context);
        mTitle = title;
        mUrl = url;
    }

    public String getTitle(){
        return mTitle;
    }

    public String getUrl(){
        return mUrl;
    }

    @Override
    public long getId() {
        return ID;
    }
}
