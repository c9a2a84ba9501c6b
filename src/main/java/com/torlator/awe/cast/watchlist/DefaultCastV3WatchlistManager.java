/*
 * Records how far the user has played each cast video and reports it to a WatchlistAgent. After
 * initialize() registers this object with the cast SessionManager, each application connection
 * attaches a progress listener and a status listener to the session's RemoteMediaClient. The
 * progress listener overwrites one shared State with the current asset id, position and duration.
 * That state is sent as a progress update when metadata for different media arrives or the
 * application disconnects, and sent as a deletion when playback finishes; each send resets it.
 */
package com.torlator.awe.cast.watchlist;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torlator.awe.cast.listener.CastApplicationConnectionListener;
import com.torlator.awe.cast.listener.SimpleRemoteMediaClientListener;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import timber.log.Timber;

/**
 * This class manages watchlist creation and update of {@code state} while the user is playing media
 * via Google Cast.
 *
 * @see #initialize()
 */
public class DefaultCastV3WatchlistManager extends CastApplicationConnectionListener implements CastV3WatchlistManager {

    /**
     * Interval handed to addProgressListener, so the State sample is refreshed about twice per
     * second and a flush can lag real progress by roughly that much.
     */
    private static final long UPDATE_FREQUENCY_MS = 500L;
    private final Context mContext;
    private final WatchlistAgent mWatchlistAgent;
    /**
     * Written only by the progress listener and read and cleared only by the flush and delete
     * helpers; it tracks one media item at a time.
     */
    private final State mState = new State();
    /**
     * Null before the first connection and after a disconnection; every listener callback checks
     * it before use.
     */
    @Nullable private CastSession mCastSession;
    private final RemoteMediaClient.Listener mRemoteMediaListener = new SimpleRemoteMediaClientListener() {

        @Override
        public void onMetadataUpdated() {
            Timber.d("[onMetadataUpdated]");
            if (mCastSession == null || mCastSession.getRemoteMediaClient() == null) {
                return;
            }
            final MediaStatus mediaStatus = mCastSession.getRemoteMediaClient().getMediaStatus();
            if (mediaStatus == null) {
                return;
            }

            final MediaInfo mediaInfo = mediaStatus.getMediaInfo();
            // A content id equal to the stored one means a repeated update for the media already
            // tracked. Example: state holds asset A at 30000 of 60000 ms and metadata arrives for
            // B, so A's progress is flushed; if the state was already reset, the flush finds it
            // invalid and does nothing.
            if (mediaInfo == null || Objects.equal(mediaInfo.getContentId(), mState.assetId)) {
                // Ensure we only update watchlist if we have fresh metadata, NOT on a repeated metadata
                // update
                return;
            }

            // At this point, a new media is going to be loaded into the receiver
            // so it's time to flush the mState data for previous media to the watchlist service
            updateWatchlistHistory();
        }

        @Override
        public void onStatusUpdated() {
            Timber.d("[onStatusUpdated]");
            if (mCastSession == null || mCastSession.getRemoteMediaClient() == null) {
                return;
            }
            final MediaStatus mediaStatus = mCastSession.getRemoteMediaClient().getMediaStatus();
            if (mediaStatus == null) {
                return;
            }

            // Only an idle player whose reason is FINISHED counts as watched to the end; the reset
            // inside the delete makes a later disconnect flush a no-op.
            if (mediaStatus.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE &&
                    mediaStatus.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                deleteWatchlistHistory();
            }
        }
    };

    private final RemoteMediaClient.ProgressListener mProgressListener = new RemoteMediaClient.ProgressListener() {
        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            // Zero values are skipped, so a sample taken before playback starts or before the
            // duration is known never overwrites the last good one.
            if (progressMs > 0 && durationMs > 0 && mCastSession != null && mCastSession.getRemoteMediaClient() != null) {
                final MediaInfo mediaInfo = mCastSession.getRemoteMediaClient().getMediaInfo();
                mState.update(getAssetId(mediaInfo), progressMs, durationMs);
            }
        }
    };

    public DefaultCastV3WatchlistManager(Context context, WatchlistAgent watchlistAgent) {
        mContext = context;
        mWatchlistAgent = watchlistAgent;
    }

    @Override
    public void initialize() {
        final CastContext castContext = CastContext.getSharedInstance(mContext);
        final SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(this, CastSession.class);
    }

    @Override
    public void onApplicationConnected(final CastSession castSession) {
        Timber.v("[onApplicationConnected]: cast session: %s", castSession);

        // Stored before the listeners are attached because their callbacks read the session
        // through this field.
        mCastSession = castSession;

        // Without a remote media client no listener is attached, so nothing is recorded for this
        // session.
        if (castSession.getRemoteMediaClient() != null) {
            final RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            remoteMediaClient.addProgressListener(mProgressListener, UPDATE_FREQUENCY_MS);
            remoteMediaClient.addListener(mRemoteMediaListener);
        }
    }

    @Override
    public void onApplicationDisconnected(final CastSession castSession) {
        Timber.v("[onApplicationDisconnected]: cast session: %s", castSession);

        if (castSession != null && castSession.getRemoteMediaClient() != null) {
            castSession.getRemoteMediaClient().removeProgressListener(mProgressListener);
            castSession.getRemoteMediaClient().removeListener(mRemoteMediaListener);
        }
        // Cleared before the flush, which relies only on the saved State and not on the session.
        mCastSession = null;

        // Flush the last known progress so the user can resume from where they stopped
        updateWatchlistHistory();
    }

    private void updateWatchlistHistory() {
        if (mState.isValid()) {
            // The subscription is started without waiting for its result, and the reset right
            // after keeps the same sample from being sent again on a later metadata change or
            // disconnect.
            mWatchlistAgent.updateVideoProgress(mState.assetId, mState.progressMs, mState.durationMs, mState.progressMs).subscribe();
            mState.reset();
        }
    }


    private void deleteWatchlistHistory() {
        if (mState.isValid()) {
            mWatchlistAgent.deleteVideoProgress(mState.assetId).subscribe();
            mState.reset();
        }
    }

    @Nullable
    private String getAssetId(@Nullable MediaInfo mediaInfo) {
        return mediaInfo != null ? mediaInfo.getContentId() : null;
    }

    private static class State {
        private String assetId;
        private long progressMs;
        private long durationMs;

        public void update(@Nullable String assetId, long progressMs, long durationMs) {
            this.assetId = assetId;
            this.progressMs = progressMs;
            this.durationMs = durationMs;
            Timber.d("update: %s", this);
        }

        public void reset() {
            assetId = null;
            progressMs = 0;
            durationMs = 0;
        }

        public boolean isValid() {
            // Progress is not checked; a reset state, or one updated with a null content id, is
            // invalid and both helpers then skip the agent call.
            return !Strings.isNullOrEmpty(assetId) && durationMs > 0;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("assetId", assetId)
                    .add("progressMs", progressMs)
                    .add("durationMs", durationMs)
                    .toString();
        }
    }
}
