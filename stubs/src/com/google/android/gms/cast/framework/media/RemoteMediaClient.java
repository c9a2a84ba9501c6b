// Stand-in for the Cast framework's RemoteMediaClient (not served by any registry here): the media
// control of a cast session. No device is ever found here, so no session ever creates one; its
// members describe a client with no media loaded.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Media control with no receiver: its status is never set, so it reports no media and an idle
 * player, listeners never fire, and load fails at once with APPLICATION_NOT_RUNNING, whereas the
 * library sends the load to a receiver; setTextTrackStyle does nothing and addProgressListener
 * ignores its interval, both of which the library applies.
 */
public class RemoteMediaClient {
    private final CopyOnWriteArrayList<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<ProgressListener> mProgressListeners = new CopyOnWriteArrayList<>();
    private ParseAdsInfoCallback mParseAdsInfoCallback;
    private MediaStatus mMediaStatus;

    RemoteMediaClient() {
    }

    /**
     * No receiver application is running to take the load, so it fails.
     */
    public PendingResult<MediaChannelResult> load(MediaInfo mediaInfo, MediaLoadOptions mediaLoadOptions) {
        final Status status = new Status(CastStatusCodes.APPLICATION_NOT_RUNNING);
        return PendingResults.immediateFailedResult(() -> status, null);
    }

    public MediaStatus getMediaStatus() {
        return mMediaStatus;
    }

    public MediaInfo getMediaInfo() {
        return mMediaStatus == null ? null : mMediaStatus.getMediaInfo();
    }

    public int getPlayerState() {
        return mMediaStatus == null ? MediaStatus.PLAYER_STATE_IDLE : mMediaStatus.getPlayerState();
    }

    public boolean isPlayingAd() {
        return mMediaStatus != null && mParseAdsInfoCallback != null
                && mParseAdsInfoCallback.parseIsPlayingAdFromMediaStatus(mMediaStatus);
    }

    public boolean hasMediaSession() {
        return mMediaStatus != null;
    }

    public void setTextTrackStyle(TextTrackStyle textTrackStyle) {
    }

    public void setParseAdsInfoCallback(ParseAdsInfoCallback parseAdsInfoCallback) {
        mParseAdsInfoCallback = parseAdsInfoCallback;
    }

    public void addListener(Listener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public void addProgressListener(ProgressListener listener, long updateIntervalMs) {
        mProgressListeners.addIfAbsent(listener);
    }

    public void removeProgressListener(ProgressListener listener) {
        mProgressListeners.remove(listener);
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }

    public interface ParseAdsInfoCallback {
        boolean parseIsPlayingAdFromMediaStatus(MediaStatus mediaStatus);

        List<AdBreakInfo> parseAdBreaksFromMediaStatus(MediaStatus mediaStatus);
    }

    public interface MediaChannelResult extends Result {
    }
}
