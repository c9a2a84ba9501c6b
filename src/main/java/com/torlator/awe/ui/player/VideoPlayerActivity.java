/*
 * Hosts full-screen video playback for either an on-demand asset or the linear stream, chosen by
 * the playback-mode extra that the two intent builders set. onCreate pulls its collaborators from
 * the shared IoC container and picks mode-specific factories. It then adds each configured UI
 * component as a fragment, builds the player mediator, registers a playback orchestrator on the
 * event bus, and publishes a start request whose position comes from saved watch progress in VOD
 * mode. The event bus is the shared channel: the activity publishes lifecycle, start and
 * linear-info events, reacts to error, next-video and linear-info events, and hands the bus to
 * managers that get this activity as their controller. Instances such as the Video, auth provider,
 * captions and rating policies are served by a type-keyed resolver, and the video-dependent
 * providers are added once the Video loads.
 */
package com.torlator.awe.ui.player;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.OrientationEventListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.R;
import com.torlator.awe.analytics.AnalyticsVideoPlayerActivity;
import com.torlator.awe.analytics.event.AssetPageEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.brag.BragManager;
import com.torlator.awe.brag.VideoPlayerFinishedBragEvent;
import com.torlator.awe.caption.CaptionsList;
import com.torlator.awe.cast.helper.CastContextHelper;
import com.torlator.awe.cast.listener.CastApplicationConnectionListener;
import com.torlator.awe.cast.route.TintableIconMediaRouteActionProvider;
import com.torlator.awe.cast.route.VideoPlayerMediaRouteDialogFactory;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.navigation.BackPressDelegator;
import com.torlator.awe.navigation.KeyPressDelegator;
import com.torlator.awe.navigation.KeyPressDelegatorProvider;
import com.torlator.awe.navigation.action.LinearNavigationAction;
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.ui.TouchListenerFrameLayout;
import com.torlator.awe.ui.player.linearinfo.LinearInfo;
import com.torlator.awe.ui.player.linearinfo.LinearInfoActionProvider;
import com.torlator.awe.video.VideoPlayerHost;
import com.torlator.awe.video.ad.VideoAdManager;
import com.torlator.awe.video.analytics.VideoAnalyticsComponent;
import com.torlator.awe.video.caption.visibility.CaptionVisibilityController;
import com.torlator.awe.video.component.ComponentProvider;
import com.torlator.awe.video.component.UiComponent;
import com.torlator.awe.video.component.visibility.ComponentVisibilityController;
import com.torlator.awe.video.component.visibility.ComponentVisibilityStateList;
import com.torlator.awe.video.controller.AudioFocusController;
import com.torlator.awe.video.controller.AudioFocusManager;
import com.torlator.awe.video.controller.AudioManagerUtil;
import com.torlator.awe.video.controller.KeepScreenOnController;
import com.torlator.awe.video.controller.KeepScreenOnManager;
import com.torlator.awe.video.controller.OrientationChangeMonitorController;
import com.torlator.awe.video.controller.OrientationChangeMonitorManager;
import com.torlator.awe.video.controller.VideoCompletionController;
import com.torlator.awe.video.controller.VideoCompletionManager;
import com.torlator.awe.video.controller.ui.ImmersiveVisibilityManager;
import com.torlator.awe.video.events.Event;
import com.torlator.awe.video.events.EventBus;
import com.torlator.awe.video.events.Subscriber;
import com.torlator.awe.video.events.endcard.OnNextVideoLaunchedEvent;
import com.torlator.awe.video.events.handler.VideoPlaybackOrchestrator;
import com.torlator.awe.video.events.info.LinearInfoActionEvent;
import com.torlator.awe.video.events.info.LinearInfoEvent;
import com.torlator.awe.video.events.video.VideoErrorEvent;
import com.torlator.awe.video.events.video.VideoPlayerActivityLifeCycleEvent;
import com.torlator.awe.video.events.video.VideoStartRequestedEvent;
import com.torlator.awe.video.history.VideoHistoryComponent;
import com.torlator.awe.video.instanceprovider.AuthProviderInstanceProvider;
import com.torlator.awe.video.instanceprovider.CaptionsInstanceProvider;
import com.torlator.awe.video.instanceprovider.InstanceProvider;
import com.torlator.awe.video.instanceprovider.InstanceProviderFactory;
import com.torlator.awe.video.instanceprovider.InstanceProviderResolver;
import com.torlator.awe.video.instanceprovider.TvRatingPolicyListInstanceProvider;
import com.torlator.awe.video.instanceprovider.VideoInstanceProvider;
import com.torlator.awe.video.ioc.ComponentConfig;
import com.torlator.awe.video.ioc.VideoPlaybackOrchestratorFactory;
import com.torlator.awe.video.ioc.VideoPlayerComponentsFactory;
import com.torlator.awe.video.ioc.VideoPlayerUiComponentsFactory;
import com.torlator.awe.video.ioc.VideoPlayerUiComponentsFactoryProvider;
import com.torlator.awe.video.network.WifiStatePresenter;
import com.torlator.awe.video.player.VideoPlayerComponent;
import com.torlator.awe.video.player.VideoPlayerMediator;
import com.torlator.awe.video.player.VideoPlayerMediatorSupplier;
import com.torlator.awe.video.player.VideoPlayerPlaybackMode;
import com.torlator.awe.view.toasts.builder.StyledToastBuilder;
import com.syladex.awe.android.util.NetworkTools;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicyList;
import com.syladex.awe.core.auth.AuthProvider;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.options.dev.DevOptions;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

/**
 * Video Player Screen that plays either VOD or Linear.
 */
public class VideoPlayerActivity extends BaseActivity implements KeyPressDelegatorProvider, Subscriber, VideoPlayerHost,
        VideoCompletionController, KeepScreenOnController, OrientationChangeMonitorController, AudioFocusController,
        AnalyticsVideoPlayerActivity {

    /**
     * Intent extra keys. newVodIntent sets all five, but newLinearIntent sets only the mode and
     * the start-paused flag, so in linear mode the asset id is read as null and the autoplay flag
     * as false.
     */
    public static final String EXTRA_VIDEO_ASSET_ID = "EXTRA_VIDEO_ASSET_ID";
    public static final String EXTRA_VIDEO_SIGNED_URL = "EXTRA_VIDEO_SIGNED_URL";
    public static final String EXTRA_PLAYBACK_TYPE = "EXTRA_PLAYBACK_TYPE";
    public static final String EXTRA_START_VIDEO_PAUSED = "EXTRA_START_VIDEO_PAUSED";
    public static final String EXTRA_IS_LAUNCHED_BY_AUTOPLAY = "EXTRA_IS_LAUNCHED_BY_AUTO_PLAY";

    /**
     * Bundle key under which onSaveInstanceState stores the component visibility map, which
     * readVisibilityStateList reads back when the activity is recreated.
     */
    public static final String SAVED_VISIBILITY_STATE_LIST = "SAVED_VISIBILITY_STATE_LIST";

    /**
     * Dialog tags; provide(tag) maps each one to its listener, so a dialog shown under one of
     * these tags gets its callbacks from this activity.
     */
    private static final String DIALOG_LOST_WIFI = "DIALOG_LOST_WIFI";
    private static final String DIALOG_LINEAR_INFO = "DIALOG_LINEAR_INFO";

    /**
     * Shared player bus, set in injectDependencies and nulled at the end of onDestroy; callbacks
     * that can run after teardown check it for null. It is also still null in onDestroy when
     * onCreate finished before injection.
     */
    private EventBus mEventBus;
    private StyledToastBuilder mToaster;
    private BragManager mBragManager;
    private ComponentVisibilityController mComponentVisibilityController;
    private VideoHistoryComponent mVideoHistoryComponent;
    private AuthenticationAgent mAuthenticationAgent;
    private WatchlistAgent mWatchlistAgent;
    /**
     * Turns the registered VideoPlayerComponent into mVideoPlayerMediator; the mediator stays null
     * when no such component was registered.
     */
    private VideoPlayerMediatorSupplier mVideoPlayerMediatorSupplier;
    private VideoPlayerMediator mVideoPlayerMediator;
    private WifiStatePresenter mWifiStatePresenter;
    private VideoAdManager mVideoAdManager;
    private ApplicationAnalyticsEventBus mApplicationAnalyticsEventBus;

    /**
     * These three factories are chosen by mPlaybackMode in setVideoPlayerComponents, so the mode
     * has to be read from the intent before injection.
     */
    private VideoPlayerUiComponentsFactoryProvider mVideoPlayerUiComponentsFactoryProvider;
    private VideoPlaybackOrchestratorFactory mVideoPlaybackOrchestratorFactory;
    private InstanceProviderFactory mInstanceProviderFactory;
    private VideoAnalyticsComponent mVideoAnalyticsComponent;

    private DevOptions mDevOptions;

    /**
     * Holds the start-request subscription, so onDestroy can dispose it together with anything
     * else added later.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Maps a requested type such as Video, AuthProvider, CaptionsList or TvRatingPolicyList to the
     * provider that loads it. The same final instance goes to the orchestrator while it is still
     * empty and gains providers afterwards.
     */
    private final InstanceProviderResolver mInstanceProviderResolver = new InstanceProviderResolver();
    /**
     * Maps each UiComponent class to the fragment registered for it in initVideoSubComponent; it
     * is queried for VideoPlayerComponent when building the mediator and when sending lifecycle
     * events.
     */
    private final ComponentProvider mComponentProvider = new ComponentProvider();
    /**
     * onBackPressed asks this delegator first; the visibility controller attaches to it in
     * onCreate. Key presses go the same way through mKeyPressDelegator, which getKeyPressDelegator
     * exposes.
     */
    private final BackPressDelegator mBackPressDelegator = new BackPressDelegator();
    private final KeyPressDelegator mKeyPressDelegator = new KeyPressDelegator();
    private CaptionVisibilityController mCaptionVisibilityController;

    /**
     * Read from the intent before super.onCreate. It selects factories, orchestrator, menu items,
     * the cast target, the toolbar title and the analytics setup.
     */
    private VideoPlayerPlaybackMode mPlaybackMode;
    /**
     * Required in VOD mode, where onCreate finishes at once if it is missing; null in linear mode.
     */
    private String mVideoId;
    private boolean mIsLaunchedByAutoplay;

    private TintHelper mTintHelper;

    /**
     * Handed to the orchestrator factory together with the mode when the orchestrator is provided.
     */
    private boolean mStartVideoPaused;

    private KeepScreenOnManager mKeepScreenOnManager;

    /** Used to listen for Cast session changes. */
    private CastContextHelper mCastContextHelper;

    /**
     * Used by the cast listener to hand playback over to the cast flow.
     */
    private NavigationAgent mNavigationAgent;

    /** Listens for dispatched events to navigate on successful connection to Cast session. */
    private final SessionManagerListener<CastSession> mCastConnectionListener =
            new CastApplicationConnectionListener() {
                @Override
                public void onApplicationConnected(final CastSession castSession) {
                    // Playback moves to the cast flow: VOD navigates with the same asset id, and
                    // any other mode navigates to linear. The cast flag is then set for the brag
                    // event in onDestroy, and this activity finishes. The listener is only
                    // registered between onStart and onStop.
                    Timber.d("[onApplicationConnected]");
                    //player is casting, shift control of player to cast device now
                    if (mPlaybackMode == VideoPlayerPlaybackMode.VOD) {
                        mNavigationAgent.navigate(new VodNavigationAction(VideoPlayerActivity.this, mVideoId));
                    } else {
                        mNavigationAgent.navigate(new LinearNavigationAction(VideoPlayerActivity.this, true, false));
                    }
                    mIsCastRequested = true;

                    finish();
                }

                @Override
                public void onApplicationDisconnected(CastSession castSession) {
                    //no need to navigate
                }
            };

    // Leveraged by the Brag Manager.
    private boolean mIsCastRequested;

    // Leveraged by the Brag Manager.
    private boolean mIsAutoPlayRequested;

    /**
     * Built in onCreate around the video root view and the bus; onDestroy destroys it and nulls
     * it.
     */
    private ImmersiveVisibilityManager mSystemUiVisibilityManager;

    // Handle audio focus
    private AudioFocusManager mAudioFocusManager;
    /**
     * requestAudioFocus and abandonAudioFocus must pass the same listener instance, because the
     * platform matches an abandon call to its request by listener.
     */
    private AudioManager mAudioManager;

    private VideoCompletionManager mVideoCompletionManager;
    private OrientationChangeMonitorManager mOrientationChangeMonitorManager;
    /**
     * Built in onCreate and switched only through enableOrientationChangeListener and
     * disableOrientationChangeListener.
     */
    private OrientationEventListener mOrientationListener;

    private PlayerControlsConfigurationProvider mPlayerControlsConfigurationProvider;

    /**
     * Linear info action callback that pairs with mLinearInfoDialogListener: this side shows the
     * dialog and publishes SHOW_EVENT, and the dialog listener publishes HIDE_EVENT when the
     * dialog is confirmed or cancelled.
     */
    private final LinearInfoActionProvider.LinearInfoCallback mLinearInfoCallback =
            new LinearInfoActionProvider.LinearInfoCallback() {
                @Override
                public void onDisplayDialog(@NonNull LinearInfo linearInfo) {
                    Timber.d("[onDisplayDialog]: LINEARINFO: %s", linearInfo);

                    // The dialog shows the episode title and description with a single OK button.
                    final DefaultDialogFragment dialog = new DefaultDialogFragment.Builder(VideoPlayerActivity.this)
                            .title(linearInfo.getEpisodeTitle())
                            .message(linearInfo.getEpisodeDescription())
                            .positiveText(R.string.ok)
                            .build();

                    // Showing it under DIALOG_LINEAR_INFO makes provide(tag) hand back
                    // mLinearInfoDialogListener for its buttons.
                    dialog.showWithActivity(VideoPlayerActivity.this, DIALOG_LINEAR_INFO);

                    // The bus is null after onDestroy, so the show event is skipped in that case.
                    if (mEventBus != null) {
                        mEventBus.publish(LinearInfoActionEvent.SHOW_EVENT);
                    }
                }
            };

    /**
     * create an intent for launching this activity to play a VOD asset
     */
    public static Intent newVodIntent(@NonNull Context context, @NonNull String videoId, @NonNull String signedUrl,
            boolean isLaunchedByAutoplay, boolean startVideoPaused) {
        final Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_VIDEO_ASSET_ID, videoId);
        intent.putExtra(EXTRA_IS_LAUNCHED_BY_AUTOPLAY, isLaunchedByAutoplay);
        intent.putExtra(EXTRA_VIDEO_SIGNED_URL, signedUrl);
        // The mode is stored as a Serializable, and onCreate reads it back with
        // getSerializableExtra and a cast.
        intent.putExtra(EXTRA_PLAYBACK_TYPE, VideoPlayerPlaybackMode.VOD);
        intent.putExtra(EXTRA_START_VIDEO_PAUSED, startVideoPaused);
        return intent;
    }

    /**
     * create an intent for launching this activity to play LINEAR
     */
    public static Intent newLinearIntent(@NonNull Context context, boolean startVideoPaused) {
        // No asset id is put here; onCreate accepts a null id outside VOD mode.
        final Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_PLAYBACK_TYPE, VideoPlayerPlaybackMode.LINEAR);
        intent.putExtra(EXTRA_START_VIDEO_PAUSED, startVideoPaused);
        return intent;
    }

    /**
     * The window features must be requested before setContentView, which is a platform rule. The
     * steps below run in a fixed order: injection, then bus subscription and managers, then
     * visibility state, components and mediator, then the orchestrator, and finally instance
     * providers and the start request.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //The action bar overlays the fullscreen video content instead of resizing it.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        //Action modes overlay the content as well.
        getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        //No transition animation for this activity.
        overridePendingTransition(0, 0);

        // The mode must be known before injectDependencies runs, because that method picks the
        // mode-specific factories.
        mPlaybackMode = (VideoPlayerPlaybackMode) getIntent().getSerializableExtra(EXTRA_PLAYBACK_TYPE);
        mStartVideoPaused = getIntent().getBooleanExtra(EXTRA_START_VIDEO_PAUSED, false);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.awe_activity_video_player);

        mVideoId = getIntent().getStringExtra(EXTRA_VIDEO_ASSET_ID);
        // A VOD launch without an id finishes before injection. Because finish() is called inside
        // onCreate, the platform goes straight to onDestroy, which returns early on the null bus.
        if(mPlaybackMode == VideoPlayerPlaybackMode.VOD && mVideoId == null) {
            Timber.w("VideoId is required for VOD mode!");
            finish();
            return;
        }

        mIsLaunchedByAutoplay = getIntent().getBooleanExtra(EXTRA_IS_LAUNCHED_BY_AUTOPLAY, false);

        final IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        // Everything below depends on the injected fields; injection also builds the three
        // mode-specific factories.
        injectDependencies(iocContainer);

        // Analytics receives the bus before this activity publishes its first event.
        initVideoAnalyticsComponent();

        // Subscribing routes bus events into onEvent.
        mEventBus.subscribe(this);
        mVideoHistoryComponent.setEventBus(mEventBus);

        // Each manager gets this activity as its controller plus the bus, and is released in
        // onDestroy.
        mKeepScreenOnManager.onControllerCreated(this, mEventBus);
        mAudioFocusManager.onControllerCreated(this, mEventBus);
        mVideoCompletionManager.onControllerCreated(this, mEventBus);

        // An OrientationEventListener starts out disabled, so no readings reach the monitor
        // manager until enableOrientationChangeListener runs. Each reading is in degrees, or
        // ORIENTATION_UNKNOWN.
        mOrientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                mOrientationChangeMonitorManager.onOrientationChange(rotation);
            }
        };

        mOrientationChangeMonitorManager.onControllerCreated(this, mEventBus);

        final VideoPlayerUiComponentsFactory videoPlayerUiComponentsFactory = mVideoPlayerUiComponentsFactoryProvider
                .provide(mPlaybackMode);

        // The visibility state is set before initVideoComponents, because that method asks this
        // controller whether each component should show.
        final ComponentVisibilityStateList componentVisibilityStateList = readVisibilityStateList(savedInstanceState);
        mComponentVisibilityController.setVisibilityStateList(componentVisibilityStateList);
        mComponentVisibilityController.setFragmentManager(getSupportFragmentManager());
        mComponentVisibilityController.setComponentProvider(mComponentProvider);
        mComponentVisibilityController.setEventBus(mEventBus);
        // Attaching here lets the controller claim a back press before the default handling
        // finishes the activity.
        mComponentVisibilityController.attachToBackPressDelegator(mBackPressDelegator);

        // Components and the mediator must exist before registerOrchestrator, which receives the
        // component provider and mVideoPlayerMediator.
        initVideoComponents(videoPlayerUiComponentsFactory);

        registerOrchestrator();

        onPrepareToolbar();
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayUseLogoEnabled(getResources().getBoolean(R.bool.set_ab_logo_display));
        }
        // Linear gets a fixed title here; the VOD title is set only after the Video loads, in
        // onVideoLoaded.
        if (mPlaybackMode == VideoPlayerPlaybackMode.LINEAR) {
            updateToolbarTitle(R.string.menu_linear, true);
        }

        final TouchListenerFrameLayout videoRoot = (TouchListenerFrameLayout) findViewById(R.id.awe_player_videoroot);
        mSystemUiVisibilityManager = new ImmersiveVisibilityManager(videoRoot, this, mEventBus);

        // The factory is initialised before any of its new...InstanceProvider methods is used; the
        // auth provider is the first one, on the next line.
        mInstanceProviderFactory.init(this, mEventBus);
        registerAuthProviderInstanceProvider();
        mCaptionVisibilityController.init(this, mEventBus, mPlaybackMode);

        //Init cast
        mCastContextHelper = iocContainer.get(CastContextHelper.class);

        // CREATED is published after components are registered, so the event can carry the player
        // component's class.
        sendVideoPlayerActivityLifecycleEvent(VideoPlayerActivityLifeCycleEvent.LifeCycleType.CREATED);
        prepareAndSendStartRequestEvent();

        // The Video provider is registered before retrieveInstance so the resolver has a source
        // for Video; the result arrives in mVideoInstanceListener. Linear mode posts its asset
        // page event at once, with no asset.
        if(mPlaybackMode == VideoPlayerPlaybackMode.VOD) {
            registerVideoInstanceProvider();
            retrieveInstance(Video.class, mVideoInstanceListener);
        } else {
            postAssetPageEvent("LINEAR_PLAYER", null);
        }
    }

    private void prepareAndSendStartRequestEvent() {

        Single<VideoStartRequestedEvent> videoStartRequestSingle;

        if(mPlaybackMode == VideoPlayerPlaybackMode.VOD) {
            // onCreate already finishes on a missing id in VOD mode; this check throws
            // NullPointerException if that guarantee is ever broken.
            Preconditions.checkNotNull(mVideoId);
            videoStartRequestSingle = mWatchlistAgent.getWatchProgressOrDefault(mVideoId).map(watchedProgress -> {
                // Below 97 percent, playback resumes at the stored video and ad positions; at 97
                // or more it restarts. For example, 40 percent resumes at the saved positions,
                // while 98 percent gives a start request of 0, 0. Linear mode always starts at 0,
                // 0.
                if(watchedProgress.videoPercentage() < 97) {
                    return VideoStartRequestedEvent.create(watchedProgress.videoPositionMs(), watchedProgress.adPositionMs());
                }
                return VideoStartRequestedEvent.create(0, 0);
            });
        } else {
            videoStartRequestSingle = Single.just(VideoStartRequestedEvent.create(0, 0));
        }

        // The watch progress lookup runs on the io scheduler, so the start request event is
        // published from that background thread. An error is logged, and then a start request
        // event from position 0, 0 is published.
        Disposable disposable = videoStartRequestSingle.subscribeOn(Schedulers.io())
            .subscribe(
                videoStartRequestedEvent -> mEventBus.publish(videoStartRequestedEvent),
                throwable -> {
                    Timber.d(throwable);
                    mEventBus.publish(VideoStartRequestedEvent.create(0, 0));
                });

        // Added so that mDisposables.clear() in onDestroy disposes it and a late progress result
        // is not delivered after teardown.
        mDisposables.add(disposable);
    }

    /**
     * Makes the layout's toolbar the support action bar, with logo, up button, zero navigation
     * inset and a tinted overflow icon. It returns null while finishing or when the layout has no
     * toolbar. It reads mTintHelper, so injection must have run first.
     */
    @Override
    protected Toolbar onPrepareToolbar(boolean fitsSystemWindows, boolean displayHomeAsUpEnabled) {
        Timber.v("[onPrepareToolbar] -> fitsSystemWindows: %s, displayHomeAsUpEnabled: %s",
                fitsSystemWindows, displayHomeAsUpEnabled);
        if (isFinishing()) {
            Timber.d("activity is finishing, skip toolbar setup");
            return null;
        }
        final Toolbar toolbar = (Toolbar) findViewById(R.id.awe_player_toolbar_container);
        if (toolbar != null) {
            toolbar.setFitsSystemWindows(fitsSystemWindows);
            setSupportActionBar(toolbar);
            toolbar.setLogo(R.drawable.ab_logo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled);

            //Remove the content inset next to the navigation icon
            toolbar.setContentInsetStartWithNavigation(0);

            // Use a fixed, tinted overflow icon
            toolbar.setOverflowIcon(mTintHelper.getTintedDrawableFromResource(R.drawable.ab_overflow_normal));
        }
        return toolbar;
    }

    /**
     * Each collaborator is resolved from the container by its class key. The last step reads
     * mPlaybackMode, so the mode must be set before this is called.
     */
    protected void injectDependencies(IocContainer iocContainer) {
        mApplicationAnalyticsEventBus = iocContainer.get(ApplicationAnalyticsEventBus.class);
        mTintHelper = iocContainer.get(TintHelper.class);
        mToaster = iocContainer.get(StyledToastBuilder.class);
        mBragManager = iocContainer.get(BragManager.class);
        mEventBus = iocContainer.get(EventBus.class);
        mDevOptions = iocContainer.get(DevOptions.class);
        mComponentVisibilityController = iocContainer.get(ComponentVisibilityController.class);
        mVideoHistoryComponent = iocContainer.get(VideoHistoryComponent.class);
        mAuthenticationAgent = iocContainer.get(AuthenticationAgent.class);
        mWatchlistAgent = iocContainer.get(WatchlistAgent.class);
        mVideoPlayerMediatorSupplier = iocContainer.get(VideoPlayerMediatorSupplier.class);
        mWifiStatePresenter = iocContainer.get(WifiStatePresenter.class);
        mVideoAdManager = iocContainer.get((VideoAdManager.class));
        mVideoAnalyticsComponent = iocContainer.get(VideoAnalyticsComponent.class);
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        mCaptionVisibilityController = iocContainer.get(CaptionVisibilityController.class);
        mKeepScreenOnManager = iocContainer.get(KeepScreenOnManager.class);
        mAudioFocusManager = iocContainer.get(AudioFocusManager.class);
        mVideoCompletionManager = iocContainer.get(VideoCompletionManager.class);
        mOrientationChangeMonitorManager = iocContainer.get(OrientationChangeMonitorManager.class);
        mAudioManager = iocContainer.get(AudioManager.class);
        mPlayerControlsConfigurationProvider = iocContainer.get(PlayerControlsConfigurationProvider.class);

        VideoPlayerComponentsFactory videoPlayerComponentsFactory = iocContainer.get(VideoPlayerComponentsFactory.class);
        setVideoPlayerComponents(videoPlayerComponentsFactory);
    }

    /**
     * Each of the three factories is chosen by the current playback mode.
     */
    private void setVideoPlayerComponents(VideoPlayerComponentsFactory videoPlayerComponentsFactory) {
        mVideoPlayerUiComponentsFactoryProvider = videoPlayerComponentsFactory.provideVideoPlayerUiComponentsFactoryProvider(mPlaybackMode);
        mVideoPlaybackOrchestratorFactory = videoPlayerComponentsFactory.provideVideoPlaybackOrchestratorFactory(mPlaybackMode);
        mInstanceProviderFactory = videoPlayerComponentsFactory.provideInstanceProviderFactory(mPlaybackMode);
    }

    /**
     * Iterates the component map of the mode's factory. For each entry it decides visibility
     * through the controller and adds or reuses the fragment, then builds the mediator from
     * whatever got registered.
     */
    private void initVideoComponents(VideoPlayerUiComponentsFactory videoPlayerUiComponentsFactory) {
        for(Map.Entry<Class<? extends UiComponent>, ComponentConfig> entry : videoPlayerUiComponentsFactory.getComponents().entrySet()) {
            final Class<? extends UiComponent> uiComponent = entry.getKey();
            final ComponentConfig componentConfig = entry.getValue();

            final boolean isVisible = mComponentVisibilityController.shouldShowComponent(uiComponent,
                    componentConfig.isVisibleInitially());

            // The canonical class name is the fragment tag, so after recreation the same fragment
            // is found again by tag.
            initVideoSubComponent(videoPlayerUiComponentsFactory, uiComponent.getCanonicalName(), componentConfig.getContainerId(), uiComponent, isVisible);
        }

        initVideoPlayerMediator(mComponentProvider, mEventBus);
    }

    private <T extends UiComponent> void initVideoSubComponent(VideoPlayerUiComponentsFactory videoPlayerUiComponentsFactory,
                                                               String tag,
                                                               @IdRes int containerId,
                                                               Class<T> uiComponent,
                                                               boolean isVisible) {

        Timber.d("[initVideoSubComponent] class: %s, visible? %b", uiComponent.getCanonicalName(), isVisible);

        // After recreation the fragment manager restores its fragments, so looking up by tag
        // reuses them instead of adding duplicates.
        Fragment component = getSupportFragmentManager().findFragmentByTag(tag);

        if (component == null) {
            try {
                component = (Fragment) videoPlayerUiComponentsFactory.build(uiComponent);
            } catch (ClassCastException cce) {
                // The exception is rethrown after logging, so a component that is not a support
                // Fragment aborts onCreate.
                Timber.w("Only (support) fragments are supported as components at the moment! %s", uiComponent);
                throw cce;
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (component != null) {

            // A restored fragment is already added and is left as it is; the isVisible flag is
            // applied only to newly added fragments.
            if (!component.isAdded()) {
                transaction.add(containerId, component, tag);
                // Hiding in the same transaction as the add keeps an initially hidden component
                // from ever appearing.
                if (!isVisible) {
                    transaction.hide(component);
                }
                transaction.commit();
            } else {
                Timber.v("The fragment was already added %s", component.getClass().getSimpleName());
            }

            // Registered whether it was built now or restored, so the provider knows every
            // configured component.
            final T uiPart = uiComponent.cast(component);
            mComponentProvider.register(uiComponent, uiPart);
        }
    }

    /**
     * Returns an empty list on first launch, or when the bundle lacks the key. Otherwise it copies
     * the map that onSaveInstanceState stored, keyed by component class with a visible flag.
     */
    private ComponentVisibilityStateList readVisibilityStateList(Bundle savedInstanceState) {
        ComponentVisibilityStateList visibilityStateList = new ComponentVisibilityStateList();

        if (savedInstanceState != null
                && savedInstanceState.containsKey(SAVED_VISIBILITY_STATE_LIST)) {

            // noinspection unchecked
            visibilityStateList.putAll((Map<Class<? extends UiComponent>, Boolean>) savedInstanceState
                    .getSerializable(SAVED_VISIBILITY_STATE_LIST));
        }

        return visibilityStateList;
    }

    /**
     * Without a registered VideoPlayerComponent the mediator stays null. The warning wraps a
     * RuntimeException so the log carries a stack trace.
     */
    protected void initVideoPlayerMediator(ComponentProvider componentProvider, EventBus eventBus) {
        final Optional<VideoPlayerComponent> optionalComponent = componentProvider.get(VideoPlayerComponent.class);

        if (optionalComponent.isPresent()) {
            VideoPlayerComponent videoPlayerComponent = optionalComponent.get();
            mVideoPlayerMediator = mVideoPlayerMediatorSupplier
                    .supplyVideoPlayerMediator(videoPlayerComponent, eventBus);
        } else {
            Timber.w(new RuntimeException("VideoPlayerComponent is missing"));
        }
    }

    /**
     * Initialises the mode's orchestrator factory with the shared dependencies, then asks it for
     * an orchestrator for this mode and start-paused flag. checkState throws IllegalStateException
     * if none is offered. Adding it to the bus handler chain lets it handle the events published
     * later, starting with the start request.
     */
    protected void registerOrchestrator() {
        mVideoPlaybackOrchestratorFactory.init(mDevOptions, mVideoAdManager, mComponentProvider, mInstanceProviderResolver,
                mVideoPlayerMediator, mEventBus);

        final Optional<? extends VideoPlaybackOrchestrator> optionalOrchestrator = mVideoPlaybackOrchestratorFactory
                .provide(mPlaybackMode, mStartVideoPaused);

        Preconditions.checkState(optionalOrchestrator.isPresent());
        mEventBus.getHandlerChain().registerHandler(optionalOrchestrator.get());
    }

    /**
     * The key delegator gets first refusal; returning true consumes the key, and otherwise the
     * platform default runs. onKeyUp below follows the same rule.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mKeyPressDelegator.onKeyDown(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mKeyPressDelegator.onKeyUp(keyCode, event)) {
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * The default back handling, which finishes the activity, runs only when no delegate consumed
     * the press.
     */
    @Override
    public void onBackPressed() {
        if (!mBackPressDelegator.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Saves the controller's current visibility map under SAVED_VISIBILITY_STATE_LIST;
     * readVisibilityStateList casts it back to a map of component class to Boolean.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(SAVED_VISIBILITY_STATE_LIST,
                mComponentVisibilityController.getVisibilityStateList());
    }

    /**
     * The cast listener is active only between onStart and onStop, which pair up the add and
     * remove. The isInitialized check skips cast entirely when the helper is not ready.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mCastContextHelper.isInitialized()) {
            mCastContextHelper.addSessionManagerListener(mCastConnectionListener);
        }
        mCaptionVisibilityController.onStart();
    }

    /**
     * Publishes RESUME, then starts Wi-Fi monitoring, which needs the bus; onPause stops it again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sendVideoPlayerActivityLifecycleEvent(VideoPlayerActivityLifeCycleEvent.LifeCycleType.RESUME);
        if (mEventBus != null) {
            mWifiStatePresenter.startMonitorConnection(mEventBus);
        }
    }

    /**
     * Publishes PAUSE, stops Wi-Fi monitoring and updates the watch history each time the player
     * leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        sendVideoPlayerActivityLifecycleEvent(VideoPlayerActivityLifeCycleEvent.LifeCycleType.PAUSE);
        mWifiStatePresenter.stopMonitorConnection();
        mVideoHistoryComponent.updateHistory();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCastContextHelper.isInitialized()) {
            mCastContextHelper.removeSessionManagerListener(mCastConnectionListener);
        }
        mCaptionVisibilityController.onStop();
    }

    /**
     * Teardown order matters: the start request is disposed and the Video request cancelled, then
     * DESTROYED and the brag event are sent while the bus is still set. Managers are then
     * released, and the bus is unsubscribed and nulled before analytics and the remaining managers
     * shut down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // onCreate finished early, so nothing was set up
        if (mEventBus == null) {
            return;
        }

        mDisposables.clear();
        // The cancel uses the same listener instance that retrieveInstance got in onCreate.
        cancelRequest(Video.class, mVideoInstanceListener);

        // The event carries isFinishing(), so listeners can tell a real exit from a configuration
        // change.
        sendVideoPlayerActivityLifecycleEvent(VideoPlayerActivityLifeCycleEvent.LifeCycleType.DESTROYED);

        if (mSystemUiVisibilityManager != null) {
            mSystemUiVisibilityManager.destroy();
            mSystemUiVisibilityManager = null;
        }

        // The brag event reports whether this session ended because of a cast handoff or an
        // autoplay launch of the next video.
        final VideoPlayerFinishedBragEvent bragEvent = new VideoPlayerFinishedBragEvent(mIsCastRequested,
                mIsAutoPlayRequested);

        mBragManager.onEvent(bragEvent);

        mKeepScreenOnManager.onControllerDestroyed();
        mAudioFocusManager.onControllerDestroyed();

        mEventBus.unsubscribe(this);

        // Nulling the bus makes the null checks in the linear info callback and the dialog
        // listeners skip publishing after teardown.
        mEventBus = null;

        mVideoAnalyticsComponent.deInitialize();

        mVideoCompletionManager.onControllerDestroyed();
        mOrientationChangeMonitorManager.onControllerDestroyed();
    }

    @Override
    public KeyPressDelegator getKeyPressDelegator() {
        return mKeyPressDelegator;
    }

    /**
     * Registered for both modes during onCreate, so any component can request AuthProvider through
     * the resolver.
     */
    protected void registerAuthProviderInstanceProvider(){
        final AuthProviderInstanceProvider authProviderInstanceProvider =
                mInstanceProviderFactory.newAuthProviderInstanceProvider(mAuthenticationAgent);
        mInstanceProviderResolver.registerProvider(AuthProvider.class, authProviderInstanceProvider);
    }

    /**
     * Captions and TV rating policies are both derived from the loaded Video, so their providers
     * can only be registered once it arrives.
     */
    private void registerVideoRelatedInstanceProviders(@NonNull Video video) {
        final CaptionsInstanceProvider captionsInstanceProvider =
                mInstanceProviderFactory.newCaptionsInstanceProvider(video);
        mInstanceProviderResolver.registerProvider(CaptionsList.class, captionsInstanceProvider);

        final TvRatingPolicyListInstanceProvider tvRatingPolicyListInstanceProvider =
                mInstanceProviderFactory.newTvRatingPolicyListInstanceProvider(video);
        mInstanceProviderResolver.registerProvider(TvRatingPolicyList.class, tvRatingPolicyListInstanceProvider);
    }

    protected void initVideoAnalyticsComponent() {
        mVideoAnalyticsComponent.initialize(mEventBus, mPlaybackMode,  mIsLaunchedByAutoplay);
    }

    /**
     * Sets the bus again together with the Video, the same bus onCreate already set.
     */
    protected void initVideoHistoryComponent(Video video) {
        mVideoHistoryComponent.setVideo(video);
        mVideoHistoryComponent.setEventBus(mEventBus);
    }

    /**
     * Builds a provider for the current mVideoId, which is non-null in VOD mode, the only mode
     * that calls this.
     */
    private void registerVideoInstanceProvider() {
        final VideoInstanceProvider provider = mInstanceProviderFactory.newVideoInstanceProvider(mVideoId);
        mInstanceProviderResolver.registerProvider(Video.class, provider);
    }

    /**
     * A single instance, shared by the retrieve in onCreate and the cancel in onDestroy. On
     * failure it only logs, so the title, history and video-related providers are never set up.
     */
    private InstanceProvider.InstanceProviderListener<Video> mVideoInstanceListener = new InstanceProvider.InstanceProviderListener<Video>() {
        @Override
        public void onInstanceLoaded(Video video) {
            onVideoLoaded(video);
            mVideoAnalyticsComponent.setVideo(video);
        }

        @Override
        public void onFailed() {
            Timber.w("[onDeliveryFailed] for Video");
        }
    };

    /**
     * Called once the video has been loaded; subclasses may extend it.
     */
    protected void onVideoLoaded(Video video) {
        // Posts the VOD asset page event with the loaded Video.
        postAssetPageEvent("VIDEO_PLAYER", video);

        final String videoTitle = video.getGeneralInfo().getTitle();
        // An empty title leaves the toolbar as it was.
        if (!TextUtils.isEmpty(videoTitle)) {
            updateToolbarTitle(videoTitle, true);
        }
        initVideoHistoryComponent(video);
        registerVideoRelatedInstanceProviders(video);
    }

    /**
     * Event types not listed here are ignored.
     */
    @Override
    public void onEvent(@NonNull Event event) {
        switch (event.getEventType()) {
            case VideoErrorEvent.EVENT_TYPE:
                // Leave the player when there is no network connection
                if (!NetworkTools.isNetworkConnected(this)) {
                    mToaster.build(R.string.awe_connection_error, Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            case OnNextVideoLaunchedEvent.EVENT_TYPE:
                // Records that the next video was launched, for the brag event sent in onDestroy.
                mIsAutoPlayRequested = true;
                break;
            case LinearInfoEvent.EVENT_TYPE:
                final String title = ((LinearInfoEvent) event).getLinearInfo().getEpisodeTitle();
                // A null or empty episode title leaves the current toolbar title unchanged.
                if (!Strings.isNullOrEmpty(title)) {
                    updateToolbarTitle(title, true);
                }
                break;
        }
    }

    /**
     * Sends the asset page event on the application analytics bus; linear mode passes a null
     * asset.
     */
    protected void postAssetPageEvent(@NonNull String playerType, @Nullable BaseAsset asset) {
        mApplicationAnalyticsEventBus.post(new AssetPageEvent(playerType, asset));
    }

    /**
     * Inflates the global menu, then the player menu, and in linear mode the linear menu as well.
     * The cast button's provider gets a dialog factory bound to the bus and the playback type, and
     * the linear info provider gets the callback and the bus.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_global, menu);

        // Now inflate the video player specific menu.
        inflater.inflate(R.menu.menu_media_container_video_player, menu);

        final MenuItem mediaRouteMenuItem = menu.findItem(R.id.menu_chromecast);

        if (mediaRouteMenuItem != null) {
            final ActionProvider actionProvider = MenuItemCompat.getActionProvider(mediaRouteMenuItem);

            if (actionProvider instanceof TintableIconMediaRouteActionProvider) {
                final TintableIconMediaRouteActionProvider tintableIconMediaRouteActionProvider =
                        (TintableIconMediaRouteActionProvider) actionProvider;

                tintableIconMediaRouteActionProvider.setDialogFactory(new VideoPlayerMediaRouteDialogFactory(mEventBus));
                tintableIconMediaRouteActionProvider.setPlaybackType(mPlaybackMode);
            }
        }

        if (mPlaybackMode == VideoPlayerPlaybackMode.LINEAR) {
            inflater.inflate(R.menu.menu_video_player_linear, menu);

            final MenuItem linearInfoMenuItem = menu.findItem(R.id.menu_linearinfo);
            if (linearInfoMenuItem != null) {
                final ActionProvider actionProvider = MenuItemCompat.getActionProvider(linearInfoMenuItem);
                if (actionProvider instanceof LinearInfoActionProvider) {
                    final LinearInfoActionProvider linearInfoActionProvider = (LinearInfoActionProvider) actionProvider;
                    linearInfoActionProvider.onAttachPlayer(mLinearInfoCallback, mEventBus);
                }
            }
        }

        // The base result is ignored, and true is returned so the menu is always shown.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    /**
     * The accessors below are the VideoPlayerHost side, through which hosted components reach the
     * shared bus, mediator, visibility controller and mode.
     */
    @Override
    @NonNull
    public EventBus provideEventBus() {
        return mEventBus;
    }

    @Override
    @NonNull
    public VideoPlayerMediator getVideoPlayerMediator() {
        return mVideoPlayerMediator;
    }

    @Override
    @NonNull
    public ComponentVisibilityController getComponentVisibilityController() {
        return mComponentVisibilityController;
    }

    @NonNull
    @Override
    public PlayerControlsConfiguration providePlayerControlsConfiguration() {
        return mPlayerControlsConfigurationProvider.provide(mPlaybackMode);
    }

    @NonNull
    @Override
    public VideoPlayerPlaybackMode getVideoPlayerPlaybackMode() {
        return mPlaybackMode;
    }

    @Override
    public boolean isLaunchedByAutoPlay() {
        return mIsLaunchedByAutoplay;
    }

    /**
     * Both methods delegate to the shared resolver; a cancel only matches when the same listener
     * instance is passed as for the retrieve.
     */
    @Override
    public <D> void retrieveInstance(Class<D> type, InstanceProvider.InstanceProviderListener<D> listener) {
        mInstanceProviderResolver.retrieveInstance(type, listener);
    }

    @Override
    public <D> void cancelRequest(Class<D> type, InstanceProvider.InstanceProviderListener<D> listener) {
        mInstanceProviderResolver.cancelRequest(type, listener);
    }

    /**
     * This flag and the one cleared below are set on the window, so the screen stays on only while
     * the activity's window is showing.
     */
    @Override
    public void enableKeepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void disableKeepScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The event carries the registered player component's class, or null if none was registered.
     * It publishes on mEventBus, so it must run before onDestroy nulls the bus.
     */
    private void sendVideoPlayerActivityLifecycleEvent(
            VideoPlayerActivityLifeCycleEvent.LifeCycleType lifeCycleType) {

        final Optional<VideoPlayerComponent> optionalPlayerComponent =
                mComponentProvider.get(VideoPlayerComponent.class);

        Class<? extends VideoPlayerComponent> videoPlayerComponentClass;

        if (optionalPlayerComponent.isPresent()) {
            videoPlayerComponentClass = optionalPlayerComponent.get().getClass();
        } else {
            videoPlayerComponentClass = null;
            Timber.w("[sendVideoPlayerActivityLifecycleEvent] VideoPlayerComponent is missing");
        }

        final VideoPlayerActivityLifeCycleEvent event = new VideoPlayerActivityLifeCycleEvent(
                isFinishing(),
                mIsLaunchedByAutoplay,
                videoPlayerComponentClass,
                mPlaybackMode,
                lifeCycleType);

        mEventBus.publish(event);
    }

    /**
     * Called through the completion controller; the isFinishing guard avoids a second finish()
     * when the activity is already closing.
     */
    @Override
    public void finishVideoPlayerActivity() {
        Timber.v("[onAllPlaybackComplete]: ACTIVITY: %s, VIDEOID: %s", this, mVideoId);

        //If at any point the activity is already moved to finished state, then there's no need to call finish() again.
        if (!isFinishing()) {
            finish();
        }
    }

    @Nullable
    @Override
    @CallSuper
    public DefaultDialogListener provide(@NonNull String tag) {
        switch (tag) {
            case DIALOG_LOST_WIFI:
                return mWifiLostDialogListener;
            case DIALOG_LINEAR_INFO:
                return mLinearInfoDialogListener;
            default:
                return super.provide(tag);
        }
    }

    /**
     * Forwards a positive click on the lost-Wi-Fi dialog to the Wi-Fi presenter.
     */
    private final DefaultDialogListener mWifiLostDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog) {
            if (mWifiStatePresenter != null) {
                mWifiStatePresenter.onDialogConfirmed();
            }
        }
    };

    /**
     * Both confirm and cancel publish HIDE_EVENT, so every SHOW_EVENT from the linear info
     * callback is followed by a hide, unless the bus is already gone.
     */
    private final DefaultDialogListener mLinearInfoDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog) {
            Timber.v("[onDialogPositiveClicked]: DIALOG: %s", dialog);
            if (mEventBus != null) {
                mEventBus.publish(LinearInfoActionEvent.HIDE_EVENT);
            }
        }

        @Override
        public void onDialogCancelled(@NonNull DefaultDialogFragment dialog) {
            Timber.v("[onDialogCancelled]: DIALOG: %s", dialog);
            if (mEventBus != null) {
                mEventBus.publish(LinearInfoActionEvent.HIDE_EVENT);
            }
        }
    };

    @Override
    public void enableOrientationChangeListener() {
        mOrientationListener.enable();
    }

    @Override
    public void disableOrientationChangeListener() {
        mOrientationListener.disable();
    }

    /**
     * Returns the default display's Surface rotation constant rather than degrees, unlike the
     * readings from the orientation listener.
     */
    @Override
    public int getDisplayRotation() {
        return getWindowManager().getDefaultDisplay().getRotation();
    }

    @Override
    public void requestAudioFocus() {
        // Requests lasting focus on the music stream; the result code is only logged, and playback
        // goes on whether or not it was granted.
        int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        Timber.v("[requestAudioFocus] result=(%s %s)", result, AudioManagerUtil.lookupRequestResponseName(result));
    }

    @Override
    public void abandonAudioFocus() {
        // Uses the same listener as the request, so the platform releases that request.
        int result = mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);

        Timber.v("[abandonAudioFocus] result=(%s %s)", result, AudioManagerUtil.lookupRequestResponseName(result));
    }

    /**
     * Only logs focus changes; nothing in this listener pauses or ducks playback.
     */
    private final AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener =
            focusChange -> {
                String focusChangeName = AudioManagerUtil.lookupFocusChangeName(focusChange);

                Timber.v("[onAudioFocusChange] focusChange=(%s %s)", focusChange, focusChangeName);
            };
}
