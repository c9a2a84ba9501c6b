/*
 * Turns a video asset id delivered in an Intent into something playable. It fetches the asset,
 * rejects one with an empty URL, combines it with the user's authentication state and signs the
 * URL, or skips signing through a dev option. It then hands the result to a Cast device, an
 * external viewer or the in-app player. onCreate must run before onStart, because it fills in the
 * collaborators and Intent values that onStart and the chain read. onStart goes straight to the
 * cast screen when the same asset is already playing remotely and otherwise subscribes the chain,
 * while onStop cancels anything pending.
 */
package com.torlator.awe.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torlator.awe.R;
import com.torlator.awe.analytics.event.AuthorizationFailedEvent;
import com.torlator.awe.analytics.event.AuthorizationSuccessEvent;
import com.torlator.awe.analytics.event.ContentViewEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.cast.helper.CastContextHelper;
import com.torlator.awe.navigation.action.ChromecastNavigationAction;
import com.torlator.awe.ui.player.VideoPlayerActivity;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.auth.authorization.AuthorizationException;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.options.Option;
import com.syladex.awe.core.options.dev.DevOptions;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.auto.value.AutoValue;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import timber.log.Timber;

/**
 * Request handler activity that takes video id, performs fetch, and opens player.
 */
public class VideoRequestHandlerActivity extends BaseRequestHandlerActivity {
    /**
     * Keys shared by newIntent and onCreate; both boolean extras default to false when absent.
     */
    protected static final String EXTRA_VIDEO_ASSET_ID = "extra_video_asset_id";
    protected static final String EXTRA_IS_LAUNCHED_BY_AUTO_PLAY = "extra_is_launched_by_auto_play";
    protected static final String EXTRA_SHOULD_START_PLAYER_PAUSED = "EXTRA_SHOULD_START_PLAYER_PAUSED";

    /**
     * Filled once in onCreate from the launching Intent and read by onStart and the chain.
     */
    private String mVideoAssetId;
    private boolean mStartPaused;
    private boolean mIsLaunchedByAutoPlay;
    private NavigationAgent mNavigationAgent;
    private ApplicationAnalyticsEventBus mApplicationAnalyticsEventBus;
    private CastContextHelper mCastContextHelper;
    private DevOptions mDevOptions;
    private View mProgressBarView;
    /**
     * Holds the fetch chain and any cast playback subscription; cleared in onStop so that no
     * callback starts an activity after the screen is hidden.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Set only after a fetched video passes the empty URL check, so it is still null in the
     * failure event when the fetch or that check fails.
     */
    @Nullable
    protected Video mVideoAsset = null;

    @NonNull
    public static Intent newIntent(@NonNull Context ctx, @NonNull String videoId,
                                   boolean isLaunchedByAutoPlay, boolean startPaused) {
        Intent intent = new Intent(ctx, VideoRequestHandlerActivity.class);
        intent.putExtra(EXTRA_VIDEO_ASSET_ID, videoId);
        intent.putExtra(EXTRA_IS_LAUNCHED_BY_AUTO_PLAY, isLaunchedByAutoPlay);
        intent.putExtra(EXTRA_SHOULD_START_PLAYER_PAUSED, startPaused);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awe_activity_video_request_handler);
        mProgressBarView = findViewById(R.id.awe_player_activitywaiting);

        // Collaborators come from the shared IoC container and must be resolved here, because
        // onStart uses mCastContextHelper and the chain uses the others.
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        mCastContextHelper = iocContainer.get(CastContextHelper.class);
        mDevOptions = iocContainer.get(DevOptions.class);
        mApplicationAnalyticsEventBus = iocContainer.get(ApplicationAnalyticsEventBus.class);
        mVideoAssetId = getIntent().getStringExtra(EXTRA_VIDEO_ASSET_ID);
        mStartPaused = getIntent().getBooleanExtra(EXTRA_SHOULD_START_PLAYER_PAUSED, false);
        mIsLaunchedByAutoPlay = getIntent().getBooleanExtra(EXTRA_IS_LAUNCHED_BY_AUTO_PLAY, false);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // When the same asset is already playing on a Cast device, no fetch or authorization is
        // done; the activity jumps to the cast screen and finishes.
        if (assetAlreadyCasting(mVideoAssetId)) {
            Timber.d("[onStart] Bypassing auth and opening cast activity as the asset is already being cast.");
            startCastActivity();
            return;
        }

        // Each onStart subscribes a fresh chain, so coming back to the screen after onStop repeats
        // the fetch and authorization.
        mDisposables.add(startTaskChain());

        // Show the progress bar
        if (mProgressBarView != null) {
            mProgressBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Hide the progress bar
        if (mProgressBarView != null) {
            mProgressBarView.setVisibility(View.GONE);
        }
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // usable, which the next onStart depends on.
        mDisposables.clear();
    }

    @NonNull
    @Override
    protected Disposable startTaskChain() {
        // Fetch the asset, validate its URL, zip it with the authentication state, resolve auth
        // and sign, then switch to the main thread, because both the success and error paths start
        // activities or show dialogs.
        return retrieveVideoAsset(mVideoAssetId)
                .doOnSuccess(video -> {
                    if (Strings.isNullOrEmpty(video.getVideoURL())) {
                        // A throw inside doOnSuccess is caught by RxJava and routed to the error
                        // consumer; Exceptions.propagate wraps a checked exception in a
                        // RuntimeException, which is why the consumer looks at getCause().
                        throw Exceptions.propagate(new VideoUrlEmptyException());
                    } else {
                        mVideoAsset = video;
                    }
                })
                .zipWith(retrieveAuthenticationState(), (video, authState) -> VideoAuthenticationState.create(video, authState.isAuthenticated()))
                .flatMap(this::handleVideoAuthenticationState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signedVideo -> startPlayerActivity(signedVideo.signedUrl(), signedVideo.video()), (error) -> {
                    // For a not-logged-in cause nothing more is done here because
                    // startAuthActivity already ran before the throw; an empty URL shows a dialog;
                    // any other runtime error becomes an internal AuthorizationException.
                    if(error instanceof RuntimeException) {
                        Throwable baseError = error.getCause();
                        if (baseError instanceof UserNotAuthenticatedException) {
                            Timber.d(baseError, "[startTaskChain] User not logged in.");
                            // Do nothing.  Specifics is already handled.
                        } else if (baseError instanceof VideoUrlEmptyException) {
                            Timber.d(baseError, "[startTaskChain] Video Url Empty.");
                            showVideoUrlErrorDialog();
                        } else {
                            // Should not really get here, but log it anyways and go through the standard error flow.
                            Timber.e(error, "Fatal Error");
                            AuthorizationException.Builder runtimeBuilder = AuthorizationException.builder();
                            runtimeBuilder.source(AuthorizationException.Source.AWE_INTERNAL);
                            onAuthorizationException(runtimeBuilder.build());
                        }
                    } else if (error instanceof AuthorizationException) {
                        // Only this branch posts an AuthorizationFailedEvent, and it uses
                        // mVideoAsset, which is null if no video passed validation.
                        Timber.d(error,"[startTaskChain] Auth Error.");
                        AuthorizationException authorizationException = (AuthorizationException) error;
                        onAuthorizationException(authorizationException);
                        AuthProvider authProvider = getAuthProvider();
                        AuthorizationFailedEvent event = new AuthorizationFailedEvent(
                                authProvider, getAuthUserId(), mVideoAsset, authorizationException);
                        mApplicationAnalyticsEventBus.post(event);
                    } else {
                        // Unknown.  Should not get here.  We will log the error and build a generic AWE Authorization exception
                        // to go through the standard error flow.
                        Timber.d(error,"[startTaskChain] Unknown Error.");
                        // Any error that is neither a RuntimeException nor an
                        // AuthorizationException gets the same internal-source fallback, with no
                        // analytics event.
                        AuthorizationException.Builder builder = AuthorizationException.builder();
                        builder.source(AuthorizationException.Source.AWE_INTERNAL);
                        onAuthorizationException(builder.build());
                    }

                });
    }

    /**
     * Take a given video and authenticate it against the user's current state.
     * @param state
     * @return Single producing a new signed video.  can throw RuntimeException from this Single with a cause of {@link BaseRequestHandlerActivity.UserNotAuthenticatedException}
     */
    @NonNull
    private Single<SignedVideo> handleVideoAuthenticationState(@NonNull VideoAuthenticationState state) {
        Video video = state.video();

        // Dev option that skips signing: the raw video URL is returned as though it were signed,
        // so locked assets play and no success event is posted.
        if (mDevOptions.getValueOr(DevOptions.VIDEO_BYPASS_AUTHORIZATION, false)) {
            // Fake signing of video so that player can play any asset even locked ones.
            return Single.just(SignedVideo.create(video, video.getVideoURL()));
        }

        // Free assets are signed with a null provider and user id, so signVideoDelegate posts no
        // success event for them.
        if (!video.getAuthInfo().requiresAuth()) {
            // Auth isn't required, but doesn't check against authentication state (meaning any video in free mode)
            return signVideoDelegate(video, AuthInformation.create(null, null));
        } else {
            // Authentication is required, so we will check against the authentication state.  If it isn't
            // authenticated, we will launch the login screen.
            // Otherwise we will proceed to authorize the auth information and signing the video.
            if (!state.isAuthenticated()) {
                // The login screen is started before the throw; throwing inside the flatMap mapper
                // ends the chain through the error consumer.
                startAuthActivity();
                throw Exceptions.propagate(new UserNotAuthenticatedException());
            } else {
                // Provider and user id are fetched together and stored through setAuthProvider and
                // setUserId before signing starts.
                Single<AuthInformation> authInfo = Single.zip(retrieveAuthProvider(), retrieveUserId(), AuthInformation::create);
                return authInfo.flatMap(retrievedAuthInfo -> {
                    setAuthProvider(retrievedAuthInfo.authProvider());
                    setUserId(retrievedAuthInfo.userId());
                    return signVideoDelegate(video, retrievedAuthInfo);
                });
            }
        }
    }

    /**
     * Sign the video and post the success authorization if everything was good.
     */
    @NonNull
    private Single<SignedVideo> signVideoDelegate(@NonNull Video video, @NonNull AuthInformation authInformation) {
        // Maps the signed URL into a SignedVideo; the success event is posted only when both
        // provider and user id are non-null, so the free-asset path, which passes (null, null),
        // posts nothing.
        return signVideo(video).map(signedUrl -> {
            AuthProvider authProvider = authInformation.authProvider();
            String userId = authInformation.userId();
            if(authProvider != null && userId != null) {
                AuthorizationSuccessEvent event = new AuthorizationSuccessEvent(
                        authProvider, userId, video);
                mApplicationAnalyticsEventBus.post(event);
            }
            return SignedVideo.create(video, signedUrl);
        });
    }

    /**
     * If Cast is connected or connecting then send the media info to the Cast device.
     * Else pass the required information to the Player Activity.
     */
    protected void startPlayerActivity(@NonNull String signedUrl, @NonNull final Video video) {
        // The content-view event is posted before routing, so it fires for cast, external and
        // in-app playback alike.
        mApplicationAnalyticsEventBus.post(new ContentViewEvent(video));
        if(mCastContextHelper.isCastConnectedOrConnecting()) {
            // On Cast, the Chromecast-specific override option can replace the signed URL that is
            // sent to the device.
            String videoUrl = getVideoUrlToPlay(signedUrl, DevOptions.CHROMECAST_OVERRIDE_VIDEO_URL, DevOptions.CHROMECAST_OVERRIDE_VIDEO_URL_VALUE);

            // The activity stays open until loading on the device either succeeds, which opens the
            // cast screen, or fails, which finishes it; onStop also cancels this subscription.
            Disposable disposable = mCastContextHelper.startCastPlayback(video, videoUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mediaChannelResult -> {
                        Timber.d("Cast: bindPendingResult [onSuccess]: MediaChannelResult: %s", mediaChannelResult);
                        // Launch cast activity since media loading was successful.
                        startCastActivity();
                    }, throwable -> {
                        Timber.d(throwable, "Cast: bindPendingResult [onError]: ERROR");
                        finish();
                    });
            mDisposables.add(disposable);
        } else {

            // The override URL picked here is used by the external viewer, while the in-app player
            // intent below gets signedUrl.
            String videoUrl = getVideoUrlToPlay(signedUrl, DevOptions.VIDEO_OVERRIDE_URL, DevOptions.VIDEO_OVERRIDE_URL_VALUE);

            if (mDevOptions.getValueOr(DevOptions.VIDEO_EXTERNAL_PLAYER, false)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoUrl), "video/*");
                Timber.d("[Start External Player]");
                startActivity(intent);
                finish();
            } else {
                // Passes the auto-play and start-paused flags from the launching Intent on to the
                // player.
                Intent intent = VideoPlayerActivity.newVodIntent(VideoRequestHandlerActivity.this, video.getAssetId(), signedUrl, mIsLaunchedByAutoPlay, mStartPaused);
                Timber.d("[Start Player Activity]");
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Navigates to the cast player and then finishes, so this handler does not stay on the back
     * stack.
     */
    private void startCastActivity() {
        mNavigationAgent.navigate(new ChromecastNavigationAction(VideoRequestHandlerActivity.this, "CHROMECAST_PLAYER"));
        finish();
    }

    private boolean assetAlreadyCasting(@NonNull String assetId) {
        if(mCastContextHelper.isCastConnectedOrConnecting()) {
            CastSession castSession = mCastContextHelper.getCurrentCastSession();
            if (castSession != null) {
                RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                if (remoteMediaClient != null) {
                    int playerState = remoteMediaClient.getPlayerState();
                    MediaInfo castMediaInfo = remoteMediaClient.getMediaInfo();
                    // True only when casting is connected or connecting, a session and remote
                    // client exist, the loaded media's content id equals assetId, and the player
                    // is not idle. For example, the same id with PLAYER_STATE_IDLE returns false,
                    // and the normal chain runs.
                    return castMediaInfo != null && Objects.equal(assetId, castMediaInfo.getContentId()) && playerState != MediaStatus.PLAYER_STATE_IDLE;
                }
            }
        }
        return false;
    }



    /**
     * Checks if the video url override dev option is enabled and returns the override url if so.  Otherwise the provided signed url is returned.
     *
     * @return The video url to be played by the player.
     */
    @NonNull
    private String getVideoUrlToPlay(@NonNull String signedUrl, @NonNull Option<Boolean> enabledOption, @NonNull Option<String> urlOption) {
        // An empty or null result, including the "" default, falls back to signedUrl.
        String videoUrl = mDevOptions.getValueDependsOther(enabledOption, urlOption, "");
        if (!Strings.isNullOrEmpty(videoUrl)) {
            Timber.d("[getVideoUrlToPlay] MOCK: Replacing signed url with: %s", videoUrl);
            return videoUrl;
        }
        return signedUrl;
    }


    /**
     * Value pair passed from the zip to handleVideoAuthenticationState; AutoValue generates the
     * constructor, accessors, equals and hashCode.
     */
    @AutoValue
    protected static abstract class VideoAuthenticationState {
        public abstract Video video();
        public abstract boolean isAuthenticated();
        public static VideoAuthenticationState create(@NonNull Video video, boolean isAuthenticated) {
            return new AutoValue_VideoRequestHandlerActivity_VideoAuthenticationState(video, isAuthenticated);
        }
    }

    /**
     * Result of signing, which carries the video together with the URL the player should receive.
     */
    @AutoValue
    protected static abstract class SignedVideo {
        public abstract Video video();
        public abstract String signedUrl();
        public static SignedVideo create(@NonNull Video video, @NonNull String signedUrl) {
            return new AutoValue_VideoRequestHandlerActivity_SignedVideo(video, signedUrl);
        }
    }
}
