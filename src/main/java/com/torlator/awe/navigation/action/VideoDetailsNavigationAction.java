/*
 * Carries the asset id of the video whose details should be shown, under a fixed ID that getId
 * returns for every instance.
 */
package com.torlator.awe.navigation.action;

import android.content.Context;

import com.syladex.awe.core.navigation.NavigationAction;

public class VideoDetailsNavigationAction extends NavigationAction {
    public static final long ID = 1441353746L;
    private String mVideoAssetId;

    /**
     * The id is stored as given, and no null check is made.
     */
    public VideoDetailsNavigationAction(Context context, String mediaViewModelAssetId){
        super(context);
        mVideoAssetId = mediaViewModelAssetId;
    }

    public String getVideoAssetId(){
        return mVideoAssetId;
    }

    @Override
    public long getId() {
        return ID;
    }
}
