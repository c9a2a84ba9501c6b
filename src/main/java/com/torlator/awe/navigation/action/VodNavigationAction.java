/*
 * Describes a request to play an on-demand video, identified by its asset id, with two playback
 * flags. The shorter constructors chain into the four-argument one and default the missing flags
 * to false. getId returns one fixed ID for every instance.
 */
package com.torlator.awe.navigation.action;

import android.content.Context;
import android.support.annotation.NonNull;

import com.syladex.awe.core.navigation.NavigationAction;
import com.google.common.base.MoreObjects;

public class VodNavigationAction extends NavigationAction {

    public static final long ID = 1441353756L;

    private String mVideoAssetId;
    private boolean mIsLaunchedByAutoPlay;
    private boolean mStartPaused;

    public VodNavigationAction(@NonNull Context context, @NonNull String videoAssetId) {
        this(context, videoAssetId, false);
    }

    /**
     * For example, the (context, id, true) form becomes (context, id, true, false): it is launched
     * by autoplay but starts playing rather than paused.
     */
    public VodNavigationAction(@NonNull Context context, @NonNull String videoAssetId, boolean isLaunchedByAutoPlay) {
        this(context, videoAssetId, isLaunchedByAutoPlay, false);
    }

    public VodNavigationAction(@NonNull Context context, @NonNull String videoAssetId, boolean isLaunchedByAutoPlay, boolean startPaused) {
        super(context);
        mVideoAssetId = videoAssetId;
        mIsLaunchedByAutoPlay = isLaunchedByAutoPlay;
        mStartPaused = startPaused;
    }

    public String getVideoAssetId() {
        return mVideoAssetId;
    }

    public boolean isLaunchedByAutoPlay() {
        return mIsLaunchedByAutoPlay;
    }

    public boolean shouldStartPaused() {
        return mStartPaused;
    }

    /**
     * Lists the asset id and both flags, which is what appears in the unhandled-action log line in
     * NavigationIocModule, since that message formats the action with %s.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mVideoAssetId", mVideoAssetId)
                .add("mIsLaunchedByAutoPlay", mIsLaunchedByAutoPlay)
                .add("mStartPaused", mStartPaused)
                .toString();
    }

    @Override
    public long getId() {
        return ID;
    }
}
