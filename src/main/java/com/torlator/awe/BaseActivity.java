/*
 * Base screen that adds injected services, Cast setup, toolbar and menu handling, a logout check,
 * dialog callbacks and page analytics on top of CoreActivity. onInject pulls every collaborator
 * from the container first. onStart then checks Play Services and, the first time it succeeds,
 * initializes Cast, which later lets onPostCreate add the persistent controller fragment and
 * onCreateOptionsMenu attach the media route button. onStart also subscribes to the auth provider
 * and forces a logout on a missing provider, and onStop drops that subscription. onResume and
 * onPause add and remove the cast state listener, and provide maps dialog tags to their listeners.
 */
package com.torlator.awe;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ActionProvider;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.torlator.awe.analytics.event.GenericPageEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.cast.channel.CastV3CustomChannel;
import com.torlator.awe.cast.channel.responder.CastChannelResponder;
import com.torlator.awe.cast.helper.CastConfigHelper;
import com.torlator.awe.cast.helper.CastContextHelper;
import com.torlator.awe.cast.ui.CastV3PersistentControllerFragment;
import com.torlator.awe.cast.watchlist.CastV3WatchlistManager;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.dialogs.DialogListenerProvider;
import com.torlator.awe.navigation.action.LinearNavigationAction;
import com.torlator.awe.navigation.action.LogoutNavigationAction;
import com.torlator.awe.services.PlayServicesVersionCheck;
import com.torlator.awe.ui.LifeCycleAwareActionProvider;
import com.torlator.awe.widget.ActionExpandCallback;
import com.torlator.base.CoreActivity;
import com.torlator.base.ToolbarTitleUpdater;
import com.syladex.awe.core.auth.authentication.AuthProviderRequestException;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.gating.GatingConfig;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.utils.AuthUtilsKt;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.base.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Base class where app specific Activities can extend from in order to consume common
 * {@link CoreActivity} functionality.
 *
 * Application specific features such as user authentication and chromecasting may also
 * be managed from this layer.
 *
 */
public abstract class BaseActivity extends CoreActivity
        implements ActionExpandCallback, ToolbarTitleUpdater, DialogListenerProvider {

    /**
     * Dialog tags are passed to showWithActivity and matched again in provide to return that
     * dialog's listener, so the two places must use the same constant.
     */
    private static final String DIALOG_CONFIRM_LOGOUT = "DIALOG_CONFIRM_LOGOUT";
    private static final String DIALOG_VIDEO_WIFI_ONLY = "DIALOG_VIDEO_WIFI_ONLY";
    private static final String DIALOG_VIDEO_WITHOUT_CAST = "DIALOG_VIDEO_WITHOUT_CAST";

    /**
     * Lets onPostCreate find an existing controller fragment, for example one restored after
     * recreation, so a second one is not added.
     */
    private static final String FRAGMENT_PERSISTENT_CONTROL = "FRAGMENT_PERSISTENT_CONTROL";

    /**
     * Last menu seen by onPrepareOptionsMenu; its LifeCycleAwareActionProvider items are destroyed
     * when a different menu replaces it or when invalidateOptionsMenu runs.
     */
    private Menu mMenu;

    private NavigationAgent mNavigationAgent;
    private AuthenticationAgent mAuthenticationAgent;
    private TintHelper mTintHelper;
    
    private ApplicationAnalyticsEventBus mApplicationAnalyticsEventBus;

    /**
     * Holds the subscriptions made in onStart; cleared in onStop so each start adds one fresh auth
     * subscription rather than piling them up.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    //chromecast
    private static final int REQUEST_CODE_GPS_DIALOG = 980;
    /**
     * Overwritten from CastConfigHelper in onInject; the true default only applies before
     * injection.
     */
    private boolean mIsChromecastEnabled = true;
    /**
     * Stays null unless Cast is enabled and a Play Services check has succeeded, so every use
     * checks for null.
     */
    @Nullable
    private CastContext mCastContext;
    /**
     * Any state other than NO_DEVICES_AVAILABLE means a device can be seen, so the overlay is
     * offered; registered only between onResume and onPause.
     */
    private final CastStateListener mCastStateListener = newState -> {
        if (newState != CastState.NO_DEVICES_AVAILABLE) {
            showIntroductoryOverlay();
        }
    };
    /**
     * Current overlay, removed before a new one is built and reset to null by its dismiss
     * listener.
     */
    private IntroductoryOverlay mIntroductoryOverlay;
    private CastContextHelper mCastContextHelper;
    /**
     * When false, onStart skips the Play Services check entirely, so
     * mPlayServicesDependenciesInitialized stays false and Cast is never initialized.
     */
    private boolean mShouldCheckForPlayServices;
    /**
     * Set once by the first successful check so Cast is not initialized twice across start cycles;
     * it also gates the controller fragment and the media route button.
     */
    private boolean mPlayServicesDependenciesInitialized = false;
    /**
     * Media route item returned by CastButtonFactory; the introductory overlay anchors to it.
     */
    private MenuItem mMediaRouteMenuItem;
    private CastV3CustomChannel mCastV3CustomChannel;
    private CastV3WatchlistManager mCastV3WatchlistManager;
    private CastChannelResponder mCastChannelResponder;
    private GatingConfig mGatingConfig;

    @Override
    @CallSuper
    protected void onInject(@NonNull IocContainer container) {
        super.onInject(container);

        mNavigationAgent = container.get(NavigationAgent.class);
        mTintHelper = container.get(TintHelper.class);
        mIsChromecastEnabled = container.get(CastConfigHelper.class).isEnabled();
        mGatingConfig = container.get(GatingConfig.class);
        mAuthenticationAgent = container.get(AuthenticationAgent.class);
        
        mApplicationAnalyticsEventBus = container.get(ApplicationAnalyticsEventBus.class);

        mCastContextHelper = container.get(CastContextHelper.class);
        mShouldCheckForPlayServices = container.get(PlayServicesVersionCheck.class).shouldPerformCheck();

        mCastV3CustomChannel = container.get(CastV3CustomChannel.class);
        mCastV3WatchlistManager = container.get(CastV3WatchlistManager.class);
        mCastChannelResponder = container.get(CastChannelResponder.class);

        getSupportLoaderManager();
    }

    /**
     * The custom channel is initialized before it is handed to the context helper, and the
     * CastContext is read only afterwards. The final invalidateOptionsMenu makes
     * onCreateOptionsMenu run again, which can now attach the media route button because onStart
     * set the initialized flag before calling this.
     */
    private void initializeChromecast() {
        if (mIsChromecastEnabled) {
            mCastV3CustomChannel.initialize();
            mCastContextHelper.initialize(this.getApplicationContext(), mCastV3CustomChannel);
            mCastContext = mCastContextHelper.getCastContext();
            mCastV3WatchlistManager.initialize();
            mCastChannelResponder.initialize();
            invalidateOptionsMenu();
        }
    }

    /**
     * {@inheritDoc}
     *
     * If chromecast is enabled, the persistent playback controls view will be added
     * at this point to the view hierarchy.
     */
    @Override
    protected void onPostCreate(@Nullable final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onPostCreate runs after onStart, so on the first start the Play Services check has
        // already decided whether Cast was initialized.
        if (mIsChromecastEnabled && mPlayServicesDependenciesInitialized) {
            final Fragment controllerFragment =
                    getSupportFragmentManager().findFragmentByTag(FRAGMENT_PERSISTENT_CONTROL);

            // Added only when the layout has the controls container and no fragment with the tag
            // is present yet.
            if (findViewById(R.id.awe_cast_persistentcontrols) != null && controllerFragment == null) {
                final CastV3PersistentControllerFragment persistentControllerFragment =
                        new CastV3PersistentControllerFragment();

                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.awe_cast_persistentcontrols, persistentControllerFragment,
                                FRAGMENT_PERSISTENT_CONTROL)
                        .commit();
            }
        }
    }

    /**
     * Template override method. App specific screens should implement this to define
     * and prepare the app's toolbar.
     */
    @Nullable
    protected Toolbar onPrepareToolbar() {
        // Defaults to not fitting system windows and showing the up arrow.
        return onPrepareToolbar(false, true);
    }

    @Nullable
    protected Toolbar onPrepareToolbar(final boolean fitSystemWindows,
                                       final boolean showUpNavigationEnabled) {
        Timber.v("[onPrepareToolbar] -> fitsSystemWindows: %s, displayHomeAsUpEnabled: %s",
                fitSystemWindows, showUpNavigationEnabled);

        // Returns null when the activity is finishing or when the layout has no toolbar, so
        // callers must handle null.
        if (isFinishing()) {
            Timber.d("activity is finishing, skip toolbar setup");
            return null;
        }

        final Toolbar toolbar = findViewById(R.id.awe_toolbar_container);
        if (toolbar != null) {
            toolbar.setFitsSystemWindows(fitSystemWindows);
            setSupportActionBar(toolbar);
            toolbar.setLogo(R.drawable.ab_logo);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showUpNavigationEnabled);
            // A zero start inset when a navigation icon is shown puts the logo and title right
            // after the up arrow.
            toolbar.setContentInsetStartWithNavigation(0);
            toolbar.setOverflowIcon(mTintHelper.getTintedDrawableFromResource(R.drawable.ab_overflow_normal));
        }

        return toolbar;
    }

    /**
     * Any overlay already shown is removed first, so at most one is held. A new one is built only
     * when the media route item exists and is visible. runOnUiThread makes the build and show
     * happen on the main thread whichever thread calls this.
     */
    private void showIntroductoryOverlay() {
        if (mIntroductoryOverlay != null) {
            mIntroductoryOverlay.remove();
        }
        if ((mMediaRouteMenuItem != null) && mMediaRouteMenuItem.isVisible()) {
            runOnUiThread(() -> {
                IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(BaseActivity.this, mMediaRouteMenuItem);
                builder.setTitleText(R.string.chromecast_introductory_overlay_title)
                        .setSingleTime()
                        .setOverlayColor(R.color.introduction_overlay_background)
                        .setOnOverlayDismissedListener(() -> mIntroductoryOverlay = null);
                mIntroductoryOverlay = builder.build();
                mIntroductoryOverlay.show();
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start. On success Cast is initialized only the first time. A
        // user-resolvable failure shows Google's error dialog with REQUEST_CODE_GPS_DIALOG, and
        // any other failure is only logged.
        if (mShouldCheckForPlayServices) {
            int connectionResultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            if (connectionResultCode == ConnectionResult.SUCCESS) {
                if (!mPlayServicesDependenciesInitialized) {
                    mPlayServicesDependenciesInitialized = true;
                    initializeChromecast();
                }
            } else {
                handleConnectionResultFailure(connectionResultCode);
            }
        }

        // A successful lookup does nothing. Only an AuthProviderRequestException with error code 1
        // triggers a logout, and all other errors are ignored. Results are observed on the main
        // thread, so the logout navigation starts there.
        final Disposable disposable = AuthUtilsKt.getAuthProvider(mAuthenticationAgent)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authProvider -> { /*hook method*/ },
                        error -> {
                            // error code 1: the requested mvpd does not exist
                            boolean mvpdNonExistent = error instanceof AuthProviderRequestException &&
                                    ((AuthProviderRequestException) error).getErrorCode() == 1;
                            if (mvpdNonExistent) {
                                Timber.e("[onError] mvpd doesn't exist in ATC, force logout");
                                requestLogout();
                            }
                        });
        // Disposed by mDisposables.clear() in onStop, so a late result cannot trigger a logout on
        // a stopped screen.
        mDisposables.add(disposable);
    }

    private void handleConnectionResultFailure(int connectionResultCode) {
        if (GoogleApiAvailability.getInstance().isUserResolvableError(connectionResultCode)) {
            GoogleApiAvailability.getInstance().showErrorDialogFragment(this, connectionResultCode, REQUEST_CODE_GPS_DIALOG);
        } else {
            Timber.d("[handleConnectionResultFailure] The error is not resolvable by google.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, so coming back to a screen records another page event.
        postPageEvent();
        // The listener is only added when a CastContext exists; onPause removes it under the same
        // null check.
        if (mIsChromecastEnabled && mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
        }
    }

    /**
     * Template override method. When chromecast capabilities are enabled, the appropriate {@link MenuItem}
     * is set up as a media route button in the {@link Menu} parameter object.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Removes the share item from whatever menu the subclass has already inflated, so
        // subclasses must inflate their menus before calling this.
        if (mGatingConfig.isGatingEnabled()) {
            menu.removeItem(R.id.menu_share);
        }
        if (menu.findItem(R.id.menu_chromecast) != null) {
            // The media route button needs the chromecast item in the menu and Cast already
            // initialized. The overlay is shown right after so it can anchor to the new item.
            if (mIsChromecastEnabled && mPlayServicesDependenciesInitialized) {
                mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(this.getApplicationContext(),
                        menu, R.id.menu_chromecast);
                showIntroductoryOverlay();
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Tints the icons of whichever of these four items the menu contains and skips the rest; it
     * runs on every onPrepareOptionsMenu call.
     */
    private void initActionBar(Menu menu) {
        final MenuItem menuItemBlog = menu.findItem(R.id.menu_blog);
        if (menuItemBlog != null) {
            menuItemBlog.setIcon(mTintHelper.getTintedDrawableFromResource(R.drawable.ic_blog_normal));
        }
        final MenuItem menuItemShare = menu.findItem(R.id.menu_share);
        if (menuItemShare != null) {
            menuItemShare.setIcon(mTintHelper.getTintedDrawableFromResource(R.drawable.ab_share_normal));
        }
        final MenuItem menuItemSearch = menu.findItem(R.id.awe_menu_search);
        if (menuItemSearch != null) {
            menuItemSearch.setIcon(mTintHelper.getTintedDrawableFromResource(R.drawable.ab_search_normal));
        }
        final MenuItem menuItemEdit = menu.findItem(R.id.awe_menu_edit);
        if (menuItemEdit != null) {
            menuItemEdit.setIcon(mTintHelper.getTintedDrawableFromResource(R.drawable.ab_edit_normal));
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The framework can hand over a different Menu instance; the old one's providers are
        // destroyed before it is replaced. On the first call mMenu is null and
        // destroyActionProvider ignores it.
        if (!Objects.equal(mMenu, menu)) {
            destroyActionProvider(mMenu);
            mMenu = menu;
        }
        initActionBar(menu);
        // Returns true whatever super returned, so the menu is always displayed.
        return true;
    }

    /**
     * Selecting the Up/home item finishes the activity, returning to the previous screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes this activity rather than navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // clear() disposes the subscriptions but leaves the container usable for the next onStart.
        mDisposables.clear();
    }

    @Override
    public void invalidateOptionsMenu() {
        // Destroys the providers and hides every item of the current menu before the rebuild, so
        // old items do not stay visible until the new menu is built. Both initializeChromecast and
        // onCollapse rely on this path.
        destroyActionProvider(mMenu);
        if (mMenu != null) {
            for (int i = 0; i < mMenu.size(); i++) {
                MenuItem item = mMenu.getItem(i);
                item.setVisible(false);
            }
        }
        super.supportInvalidateOptionsMenu();
    }

    /**
     * Helper method which cycles through all menu items, retrieves each menu item's action provider.
     * If the action provider is {@link LifeCycleAwareActionProvider} the appropriate call to destroy is generated.
     *
     * @param menu Reference to the activity's menu
     */
    protected void destroyActionProvider(@Nullable Menu menu) {
        if (menu != null) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                ActionProvider actionProvider = MenuItemCompat.getActionProvider(item);
                if (actionProvider instanceof LifeCycleAwareActionProvider) {
                    LifeCycleAwareActionProvider lifeCycleAwareActionProvider = (LifeCycleAwareActionProvider) actionProvider;
                    Timber.d("[destroyActionProvider] destroy action provider: %s", actionProvider);
                    lifeCycleAwareActionProvider.onDestroy();
                }
            }
        }
    }

    @Override
    public void onCollapse() {
        // Rebuilds the menu once an expanded action view collapses, which also destroys any
        // lifecycle-aware providers.
        invalidateOptionsMenu();
    }

    @Override
    public void onExpand() {
        // Hook method
    }

    /**
     * Helper method for default updating of the toolbar's title.
     */
    public void updateToolbarTitle(@StringRes int titleResId, boolean isUpEnabled) {
        updateToolbarTitle(getString(titleResId), isUpEnabled);
    }

    @Override
    public void updateToolbarTitle(String title, boolean isUpEnabled) {
        // Does nothing until an action bar is set, for example by onPrepareToolbar. Each call
        // inflates a new TextView and replaces the custom view, hiding the native title. The
        // custom view is shown only when the R.bool.set_ab_title_display resource is true.
        if (getSupportActionBar() != null) {
            TextView mCustomActionbarTextView = (TextView) LayoutInflater.from(this).
                    inflate(R.layout.awe_actionbar_title, null, false);
            mCustomActionbarTextView.setText(title);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(getResources().getBoolean(R.bool.set_ab_title_display));
            getSupportActionBar().setCustomView(mCustomActionbarTextView);
            getSupportActionBar().setDisplayHomeAsUpEnabled(isUpEnabled);
        }
    }

    /**
     * The dialog's buttons are routed back through provide by DIALOG_CONFIRM_LOGOUT, which returns
     * mLogoutDialogListener.
     */
    public void showLogoutConfirmationDialog() {
        new DefaultDialogFragment
                .Builder(this)
                .title(R.string.awe_logout_dialog_title)
                .message(R.string.awe_logout_dialog_message)
                .positiveText(R.string.awe_logout_dialog_ok)
                .negativeText(R.string.awe_logout_dialog_cancel)
                .build()
                .showWithActivity(this, DIALOG_CONFIRM_LOGOUT);
    }

    public void showVideoOverWifiOnlyDialog() {
        new DefaultDialogFragment
                .Builder(this)
                .title(R.string.awe_video_over_wifi_only_title)
                .message(R.string.awe_video_over_wifi_only_message)
                .positiveText(R.string.ok)
                .build()
                .showWithActivity(this, DIALOG_VIDEO_WIFI_ONLY);
    }

    /**
     * A positive click ends any Cast session and starts linear playback on this device through
     * mVideoWithoutCastDialogListener.
     */
    public void showContinueVideoWithoutCastDialog() {
        new DefaultDialogFragment
                .Builder(this)
                .message(R.string.dialog_start_linear_when_cast_connected)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .build()
                .showWithActivity(this, DIALOG_VIDEO_WITHOUT_CAST);
    }

    /**
     * Only the positive button starts a logout; other callbacks keep BaseDialogListener's
     * behaviour.
     */
    private final DefaultDialogListener mLogoutDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull final DefaultDialogFragment dialog) {
            requestLogout();
        }
    };

    private final DefaultDialogListener mVideoWithoutCastDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull final DefaultDialogFragment dialog) {
            // End current session
            if (mCastContext != null) {
                // endCurrentSession(false) ends the session on this device without asking the
                // receiver to stop casting.
                mCastContext.getSessionManager().endCurrentSession(false);
            }

            mNavigationAgent.navigate(new LinearNavigationAction(BaseActivity.this, false, false));
        }
    };

    /**
     * Provides various dialog listeners based on the supplied tag used to identify the dialog being
     * passed back to this activity.
     */
    @Override
    @CallSuper
    @Nullable
    public DefaultDialogListener provide(@NonNull final String dialogTag) {
        // Unknown tags return null. Subclass overrides must call super, as @CallSuper requires, to
        // keep these three tags working. The wifi-only dialog gets the shared no-op listener, so
        // its button triggers no action here.
        switch (dialogTag) {
            case DIALOG_CONFIRM_LOGOUT:
                return mLogoutDialogListener;
            case DIALOG_VIDEO_WITHOUT_CAST:
                return mVideoWithoutCastDialogListener;
            case DIALOG_VIDEO_WIFI_ONLY:
                return BaseDialogListener.NO_OPS_INSTANCE;
            default:
                return null;
        }
    }

    private void requestLogout() {
        // Shared by the logout dialog and the missing-provider case in onStart.
        mNavigationAgent.navigate(new LogoutNavigationAction(this));
    }
    
    private void postPageEvent() {
        final String pageId = getPageId();
        // Nothing is posted while getPageId returns null, which is the default.
        if (pageId != null) {
            mApplicationAnalyticsEventBus.post(new GenericPageEvent(pageId));
        }
    }
    
    @Nullable
    protected String getPageId() {
        // No page event by default; subclasses return their page id.
        return null;
    }
}
