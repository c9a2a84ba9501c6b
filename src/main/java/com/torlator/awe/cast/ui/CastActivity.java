/*
 * Screen shown while media plays on a Cast device; it hosts the expanded controller fragment. A
 * session listener, added in onCreate and removed in onDestroy, reacts when the receiver
 * disconnects. A media client listener, attached in onResume and detached in onPause, keeps
 * mContentId at the receiver's current content. On disconnect, if a content ID is known and the
 * screen is in the foreground, playback moves to the local video player. The finish method also
 * opens the home activity when this is the only activity in the task.
 */
package com.torlator.awe.cast.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.R;
import com.torlator.awe.cast.helper.CastContextHelper;
import com.torlator.awe.cast.listener.CastApplicationConnectionListener;
import com.torlator.awe.cast.listener.SimpleRemoteMediaClientListener;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import timber.log.Timber;

public class CastActivity extends BaseActivity {
    /**
     * The fragment manager restores the controller fragment under this tag after recreation.
     */
    private static final String FRAG_CHROMECAST_TAG = "fragChromecast";

    private NavigationAgent mNavigationAgent;
    private AppConfig mAppConfig;
    private CastContextHelper castContextHelper;

    /**
     * True between onPause and onResume; the disconnect handler starts the local player only while
     * this is false.
     */
    private boolean mIsPaused = false;
    /**
     * Content ID of the media last read from the receiver, and null until one has been read.
     */
    @Nullable
    private String mContentId = null;

    private final CastApplicationConnectionListener mCastApplicationConnectionListener = new CastApplicationConnectionListener() {
        @Override
        public void onApplicationConnected(CastSession castSession) {
            Timber.d("[onApplicationConnected]: CASTSESSION: %s", castSession);
        }

        @Override
        public void onApplicationDisconnected(CastSession castSession) {
            Timber.d("[onApplicationDisconnected]: CASTSESSION: %s", castSession);
            // Example: the receiver disconnects while the screen is visible and an ID was read, so
            // the VOD action starts the local player for that ID. If the screen is paused or no ID
            // was read, only finish runs.
            if (mContentId != null && !mIsPaused) {
                Timber.d("[onApplicationDisconnected] Starting Video player in paused mode for content %s.", mContentId);
                mNavigationAgent.navigate(new VodNavigationAction(CastActivity.this, mContentId, false, true));
            }

            // Runs on every disconnect, since the screen has no session left to control.
            CastActivity.this.finish();
        }
    };

    /**
     * Only attached while resumed. Each status update walks session, then client, then media info,
     * and leaves mContentId unchanged if any of them is null.
     */
    private final RemoteMediaClient.Listener mMediaClientListener = new SimpleRemoteMediaClientListener() {
        @Override
        public void onStatusUpdated() {
            Timber.d("[onStatusUpdated]");
            CastSession castSession = castContextHelper.getCurrentCastSession();
            if (castSession != null) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
                    if (mediaInfo != null) {
                        mContentId = mediaInfo.getContentId();
                    }
                }
            }
        }
    };

    /**
     * Explicit intent with no extras; the activity takes its state from the current Cast session
     * instead.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CastActivity.class);
    }

    @Override
    protected void onInject(@NonNull IocContainer container) {
        super.onInject(container);
        mNavigationAgent = container.get(NavigationAgent.class);
        mAppConfig = container.get(AppConfig.class);
        castContextHelper = container.get(CastContextHelper.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awe_activity_chromecast);
        onPrepareToolbar();

        // If finish was already called during creation, skip adding the fragment and registering
        // the session listener.
        if (isFinishing()) {
            Timber.w("[onCreate] Finishing. Skipping creation.");
            return;
        }

        updateToolbarTitle(R.string.chromecast_activity_title, true);

        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second controller.
        if (savedInstanceState == null) {
            CastV3ExpandedControllerFragment castV3ExpandedControllerFragment = new CastV3ExpandedControllerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.awe_cast_fragmentcontent,
                    castV3ExpandedControllerFragment, FRAG_CHROMECAST_TAG).commit();
        }

        // Registered here rather than in onResume, so a disconnect is still seen while paused; in
        // that case the activity just finishes.
        castContextHelper.addSessionManagerListener(mCastApplicationConnectionListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The status listener was detached while paused, so the content ID is read directly here
        // to catch changes made in the meantime. With no session there is nothing to control, so
        // the screen closes.
        CastSession castSession = castContextHelper.getCurrentCastSession();
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.addListener(mMediaClientListener);
                MediaInfo mediaInfo = remoteMediaClient.getMediaInfo();
                if (mediaInfo != null) {
                    mContentId = mediaInfo.getContentId();
                }
            }
        } else {
            finish();
        }

        mIsPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Detaches the same listener instance added in onResume; if the session has ended in the
        // meantime, nothing is removed.
        CastSession castSession = castContextHelper.getCurrentCastSession();
        if (castSession != null) {
            RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
            if (remoteMediaClient != null) {
                remoteMediaClient.removeListener(mMediaClientListener);
            }
        }

        mIsPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        castContextHelper.removeSessionManagerListener(mCastApplicationConnectionListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_global, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void finish() {
        // As task root, finishing would empty the task, so the home activity from AppConfig is
        // started first. With CLEAR_TOP, an existing instance of it in the task has the activities
        // above it cleared.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(CastActivity.this, mAppConfig.homeActivity());
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            CastActivity.this.startActivity(mainIntent);
        }

        super.finish();
    }
}
