// Stand-in for the Cast SDK's MediaStatus (the Cast framework is not served by any registry here):
// a receiver's playback status. No receiver is ever connected here, so none is ever created.
package com.google.android.gms.cast;

import org.json.JSONObject;

public class MediaStatus {
    public static final int PLAYER_STATE_IDLE = 1;
    public static final int IDLE_REASON_FINISHED = 1;

    private final int mPlayerState;
    private final int mIdleReason;
    private final MediaInfo mMediaInfo;
    private final JSONObject mCustomData;

    MediaStatus(int playerState, int idleReason, MediaInfo mediaInfo, JSONObject customData) {
        mPlayerState = playerState;
        mIdleReason = idleReason;
        mMediaInfo = mediaInfo;
        mCustomData = customData;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    public int getIdleReason() {
        return mIdleReason;
    }

    public MediaInfo getMediaInfo() {
        return mMediaInfo;
    }

    public JSONObject getCustomData() {
        return mCustomData;
    }
}
