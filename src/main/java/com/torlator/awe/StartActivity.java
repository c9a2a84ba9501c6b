/*
 * Splash screen that gates entry into the app: it settles runtime permissions, then downloads the
 * feed configuration once and shares it among parallel checks for the sponsor logo, the launch ad
 * pings and the update policy. The activities to open afterwards are chosen in onCreate from an
 * explicit array sent by this app, from a deep link, or as the home activity. Once permissions are
 * settled, setupSplashChecks starts a round of checks whose subscriptions all live in one
 * CompositeDisposable; onStop clears it and the next onStart rebuilds it. Every round ends in
 * onComplete, which either starts the chosen intents and finishes or shows a connection error
 * dialog. Dialogs find their listeners by tag through provide, and their buttons drive the version
 * relay, the store redirect or finishing.
 */
package com.torlator.awe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.torlator.awe.ads.AdCallbackHelper;
import com.torlator.awe.analytics.AnalyticsStartActivity;
import com.torlator.awe.analytics.event.GenericPageEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.config.ConfigAndBosManager;
import com.torlator.awe.config.ConfigAndBosResponse;
import com.torlator.awe.config.UpdatePolicyAgent;
import com.torlator.awe.deeplink.DeepLinkExtractor;
import com.torlator.awe.deeplink.DeepLinkFactory;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.dialogs.DialogListenerProvider;
import com.torlator.awe.splash.SplashTimerConfig;
import com.torlator.awe.start.PermissionsHelper;
import com.torlator.awe.version.AppInfoHelper;
import com.syladex.awe.atc.v5.legacy.model.config.AppStore;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;
import com.syladex.awe.atc.v5.legacy.model.config.UpdatePolicy;
import com.syladex.awe.atc.v5.legacy.model.config.ad.AppLocation;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This is an activity that will be used as the initial activity.
 * It runs the splash checks and then starts the completion intents.
 */
public class StartActivity extends AppCompatActivity implements DialogListenerProvider, AnalyticsStartActivity {
    /**
     * Key of a Parcelable array extra holding the intents to start when the checks succeed;
     * extractCompletionIntents accepts it only when the caller is this app's own package.
     */
    public static final String EXTRA_ON_COMPLETE_INTENTS = "EXTRA_ON_COMPLETE_INTENT";

    /**
     * Fragment tags for the four dialogs; provide maps each tag back to its listener, so a dialog
     * recreated by the system still reaches the right callback.
     */
    private static final String DIALOG_MIN_VERSION_REQUIRED = "DIALOG_MIN_VERSION_REQUIRED";
    private static final String DIALOG_MIN_VERSION_SUGGESTED = "DIALOG_MIN_VERSION_SUGGESTED";
    private static final String DIALOG_NO_NETWORK = "DIALOG_NO_NETWORK";
    private static final String DIALOG_PERMISSION_CHECK = "DIALOG_PERMISSION_CHECK";

    /**
     * Request code sent with the permission request; onRequestPermissionsResult handles only
     * results that carry it.
     */
    private static final int PERMISSION_CHECK_CODE = 15;
    /**
     * Bundle keys under which the two permission flags survive recreation, so a rotation while the
     * system prompt is showing neither requests again nor loses a delivered result.
     */
    private static final String STATE_PERMISSIONS_REQUESTED = "STATE_PERMISSIONS_REQUESTED";
    private static final String STATE_PERMISSIONS_RESULT_DELIVERED = "STATE_PERMISSIONS_RESULT_DELIVERED";

    /**
     * Replaced in onCreate by extractCompletionIntents, which never returns an empty array, so
     * onComplete always has at least one activity to start.
     */
    private Intent[] mOnCompleteIntents = new Intent[]{};
    private ConfigAndBosManager mConfigAndBosManager;
    /**
     * Holds every subscription of one round of splash checks, the version check included; it is
     * cleared in onStop and at the start of setupSplashChecks so only one round is live at a time.
     */
    private final CompositeDisposable mSplashCheckDisposable = new CompositeDisposable();

    /**
     * Signals that the version step is done: it emits when no dialog is needed or when the user
     * declines the suggested update. A PublishRelay keeps nothing, so its take(1) subscriber has
     * to exist before the config is published.
     */
    private final PublishRelay<Object> mVersionDialogRelay = PublishRelay.create();

    /**
     * Set by the version check and null when no policy applies; goToAppStore reads it to find the
     * store URL.
     */
    @Nullable
    private UpdatePolicy mUpdatePolicy;
    private ApplicationAnalyticsEventBus mApplicationAnalyticsEventBus;
    private UpdatePolicyAgent mUpdatePolicyAgent;
    private AppInfoHelper mAppInfoHelper;
    private SplashTimerConfig mSplashTimerConfig;
    private ImageView sponsorImageView;
    private View sponsorContainer;
    private PermissionsHelper mPermissionsHelper;
    /**
     * mPermissionsRequested marks that the system prompt was opened; mPermissionsResultDelivered
     * marks that its answer arrived, after which the checks run whether or not anything was
     * granted.
     */
    private boolean mPermissionsRequested;
    private boolean mPermissionsResultDelivered;

    // Dialog listeners.
    private final DefaultDialogListener mMinVersionRequiredDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialogFragment) {
            goToAppStore();
            finish();
        }
    };
    /**
     * Suggested update: the positive button behaves like the required one, while the negative
     * button fires the relay and lets the version step complete.
     */
    private final DefaultDialogListener mMinVersionSuggestedDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialogFragment) {
            goToAppStore();
            finish();
        }

        @Override
        public void onDialogNegativeClicked(@NonNull DefaultDialogFragment dialogFragment) {
            mVersionDialogRelay.accept(new Object());
        }
    };
    /**
     * Connection error: the only button closes the activity; no retry is offered.
     */
    private final DefaultDialogListener mNoNetworkErrorDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialogFragment) {
            finish();
        }
    };
    /**
     * Rationale dialog: its positive button opens the system permission prompt.
     */
    private DefaultDialogListener mPermissionCheckDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialogFragment) {
            requestPermissions();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The container is fetched first because the layout inflater factory must be installed
        // before super.onCreate and setContentView inflate any view.
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        // Intercept layout inflation
        iocContainer.get(UicLayoutInflaterFactory.class).install(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.awe_activity_start);

        sponsorImageView = findViewById(R.id.awe_splash_sponsorlogo);
        sponsorContainer = findViewById(R.id.awe_splash_sponsor_container);

        mApplicationAnalyticsEventBus = iocContainer.get(ApplicationAnalyticsEventBus.class);
        mUpdatePolicyAgent = iocContainer.get(UpdatePolicyAgent.class);
        mAppInfoHelper = iocContainer.get(AppInfoHelper.class);
        mPermissionsHelper = iocContainer.get(PermissionsHelper.class);
        mUpdatePolicyAgent = iocContainer.get(UpdatePolicyAgent.class);
        mAppInfoHelper = iocContainer.get(AppInfoHelper.class);
        mConfigAndBosManager = iocContainer.get(ConfigAndBosManager.class);
        mSplashTimerConfig = iocContainer.get(SplashTimerConfig.class);

        TintHelper tintHelper = iocContainer.get(TintHelper.class);
        ((ImageView)findViewById(R.id.awe_splash_brlogo)).setImageDrawable(tintHelper.getTintedDrawableFromResource(R.drawable.ddbr_logo));

        // Activities to start once the splash checks are done.
        AppConfig appConfig = iocContainer.get(AppConfig.class);
        // Resolved from the launching intent on every creation, so a recreated activity computes
        // the same targets again.
        mOnCompleteIntents = extractCompletionIntents(getIntent(), appConfig);

        // Only the permission flags are restored; the splash checks themselves start over from
        // onStart.
        if (savedInstanceState != null) {
            mPermissionsRequested = savedInstanceState.getBoolean(STATE_PERMISSIONS_REQUESTED, false);
            mPermissionsResultDelivered = savedInstanceState.getBoolean(STATE_PERMISSIONS_RESULT_DELIVERED, false);
        }
    }

    @NonNull
    protected Intent[] extractCompletionIntents(@Nullable Intent intent, @NonNull AppConfig appConfig) {
        Intent[] completionIntents = new Intent[]{};
        DeepLinkExtractor deepLinkExtractor = IocContainerManager.getInstance().getIocContainer().get(DeepLinkExtractor.class);

        // Only this app may hand in completion intents: another app's would start with this app's
        // identity and could reach its non-exported activities.
        if (intent != null && intent.hasExtra(EXTRA_ON_COMPLETE_INTENTS) && getPackageName().equals(getCallingPackage())) {
            Parcelable[] parcelableIntents = intent.getParcelableArrayExtra(EXTRA_ON_COMPLETE_INTENTS);
            // Copies the Parcelable array into an Intent array; Arrays.copyOf throws
            // ArrayStoreException if any element is not an Intent.
            completionIntents = Arrays.copyOf(parcelableIntents, parcelableIntents.length, Intent[].class);
        } else if (intent != null && deepLinkExtractor.isDeepLink(intent)) {
            completionIntents = IocContainerManager.getInstance().getIocContainer().get(DeepLinkFactory.class).buildIntent(this, deepLinkExtractor.extractUri(intent));
        }

        // Default the completion intent to the home activity.
        if (completionIntents.length == 0) {
            Intent homeActivityIntent = new Intent(this, appConfig.homeActivity());
            // CLEAR_TOP with SINGLE_TOP reuses a running home activity instead of stacking a
            // second one above it.
            homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            completionIntents = new Intent[]{homeActivityIntent};
        }

        Timber.d("[extractCompletionIntents] %s", Arrays.toString(completionIntents));
        return completionIntents;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_PERMISSIONS_REQUESTED, mPermissionsRequested);
        outState.putBoolean(STATE_PERMISSIONS_RESULT_DELIVERED, mPermissionsResultDelivered);
    }

    @Override
    protected void onStart() {
        super.onStart();

        Timber.v("[onStart]");

        // Every onStart passes through the permission gate, which restarts the checks that onStop
        // cancelled, unless the system prompt is still awaiting an answer.
        checkPermissions();

        // Posted on each start, so coming back to this screen posts the page event again.
        postAnalytics(); // Track the analytics for the splash screen itself.
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Disposes all running checks, including the pending timeout, so their results are no
        // longer delivered to this activity.
        mSplashCheckDisposable.clear();
    }

    protected void setupSplashChecks() {
        // Clearing first means a second call, for example from onStart right after
        // onRequestPermissionsResult, replaces the earlier round instead of running beside it.
        mSplashCheckDisposable.clear();

        // publish shares one download among the subscribers below, and nothing starts until
        // connect at the end; a subscriber attached after that would miss the single emission. The
        // doOnSuccess step hands the config to the application on the main thread before any check
        // sees it.
        ConnectableObservable<FeedConfig> feedConfigObservable = mConfigAndBosManager.download()
                .subscribeOn(Schedulers.io())
                .map(ConfigAndBosResponse::feedConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(feedConfig -> {
                    // Triggers post-config setup in Application.
                    ((Application) getApplication()).onApplicationConfigurationLoaded(feedConfig);
                })
                .toObservable()
                .publish();

        // Minimum and maximum splash time in milliseconds: the fixed delay keeps the screen up for
        // at least minWaitMillis, while the timeout fails the bounded group after maxWaitMillis.
        long minWaitMillis = mSplashTimerConfig.getMinimumDisplayTime();
        long maxWaitMillis = mSplashTimerConfig.getMaximumDisplayTime();

        // The outer merge completes only when both the timed group and the version step complete;
        // an error from either, the timeout included, disposes the other and ends in
        // onComplete(false). Example with min 2000 and max 8000: a config after 500 ms and a logo
        // shown at 1000 ms with a 2000 ms sponsor hold complete the group at 3000 ms, and startup
        // moves on once the version step is also done.
        Disposable splashChecksDisposable = Completable.mergeArray(
                // Merge 4 checks that must all complete within the timeout,
                // together with the version dialog check, which is not bound by the timeout.
                Single.merge(
                        // 1st - get the feed config downloaded
                        // the feed config is shared by all other checks
                        // we need to make sure the download succeeds
                        feedConfigObservable.ignoreElements().toSingleDefault("feed config fetched"),

                        // 2nd - make sure we take at least the minimum time passed from the user's perspective
                        // this is fixed wait
                        Single.just("minimal wait time passed").delay(minWaitMillis, TimeUnit.MILLISECONDS),
                        // 3rd - get the sponsor logo and display them
                        getSponsorDisplayCompletable(feedConfigObservable.singleOrError())
                                .doOnError(throwable -> Timber.d(throwable, "failed to complete sponsor display logic, ignore and complete anyways."))
                                .onErrorComplete()
                                .toSingleDefault("sponsor display completed"),
                        // 4th - All the pings for the splash screen
                        getAdPingCompletable(feedConfigObservable.singleOrError())
                                .doOnError(throwable -> Timber.d(throwable, "failed to complete ad ping logic, ignore and complete anyways."))
                                .toSingleDefault("ad ping completed"))

                        .doOnNext(s -> Timber.d("[SPLASH CHECK] -> message: %s", s))
                        .ignoreElements()
                        // force time out after max wait time
                        // the timeout will forcefully trigger the onError callback if the chain did not completed within the timeout
                        .timeout(maxWaitMillis, TimeUnit.MILLISECONDS),

                // Show the version update dialog - the timeout above does not apply to it.
                getVersionDialogCompletable(feedConfigObservable.singleOrError())
                        .doOnComplete(() -> Timber.d("[SPLASH CHECK] -> message: %s", "version dialog competed")))

                // make sure we're on the UI thread before we proceed
                .observeOn(AndroidSchedulers.mainThread())

                // now we're ready to wait for all checks to be completed, this is when the splash screen will be dismissed.
                .subscribe(() -> {
                    Timber.v("[mSplashCheckSubscriber.onCompleted]");
                    // Reached only after the timed group and the version step have both completed.
                    onComplete(true);
                }, throwable -> {
                    // Download failures and the timeout arrive here alike.
                    Timber.d(throwable, "failed to complete splash checks");
                    onComplete(false);
                });
        mSplashCheckDisposable.add(splashChecksDisposable);

        // Starts the single download only now, after the feed, sponsor, ad and version checks have
        // all subscribed to it.
        feedConfigObservable.connect();
    }

    /**
     * Subscribes at once to the shared config and decides on the main thread whether a dialog is
     * needed; the returned Completable only waits for the relay. The required check runs before
     * the suggested one, so a version below both shows only the required dialog. The subscription
     * joins mSplashCheckDisposable and is cleared with the rest of the round.
     */
    protected Completable getVersionDialogCompletable(@NonNull Single<FeedConfig> feedConfigSingle) {
        Disposable versionCheckDisposable = feedConfigSingle.map(feedConfig -> mUpdatePolicyAgent.getApplicableUpdatePolicy(feedConfig.getUpdates()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optionalUpdatePolicy -> {
                    Timber.v("[mVersionCheckSubscriber.onSuccess] -> updatePolicy: %s", optionalUpdatePolicy);

                    // Kept in the field so the store button can reach the policy later.
                    mUpdatePolicy = optionalUpdatePolicy.orNull();
                    if (mUpdatePolicy == null) {
                        // There is no update policy this time around, proceed.
                        Timber.v("no applicable update policy, skip");
                        mVersionDialogRelay.accept(new Object());
                        return;
                    }

                    // A negative versionDiff against the minimum version selects the required
                    // dialog; otherwise a negative versionDiff against the notification version
                    // selects the suggested one, and anything else completes the step at once.
                    if (mAppInfoHelper.versionDiff(mUpdatePolicy.getMinVersion()) < 0) {
                        showMinVersionRequiredDialog(mUpdatePolicyAgent.getAppStoreName());
                    } else if (mAppInfoHelper.versionDiff(mUpdatePolicy.getNotificationVersion()) < 0) {
                        showMinVersionSuggestedDialog(mUpdatePolicyAgent.getAppStoreName());
                    } else {
                        Timber.v("ignore update policy: %s", optionalUpdatePolicy);
                        mVersionDialogRelay.accept(new Object());
                    }
                }, throwable -> {
                    Timber.d(throwable, "failed to check update policy");
                    // The relay stays silent on this path, so the version step itself never
                    // completes.
                    onComplete(false);
                });
        mSplashCheckDisposable.add(versionCheckDisposable);

        // take(1) completes the step on the first signal; the outer merge subscribes to it before
        // connect, so no signal is lost.
        return mVersionDialogRelay.take(1).ignoreElements();
    }

    /**
     * Fires the launch ad pings once the config has arrived; the ping's completion is turned into
     * a placeholder value only to stay inside the Single chain. Unlike the sponsor check, its
     * caller logs an error here without swallowing it, so a failed ping fails the timed group.
     */
    protected Completable getAdPingCompletable(@NonNull Single<FeedConfig> feedConfigSingle) {
        return feedConfigSingle
                .flatMap(feedConfig -> IocContainerManager.getInstance()
                        .getIocContainer()
                        .get(AdCallbackHelper.class)
                        .pingAdStats(AppLocation.LAUNCH, null)
                        .toSingleDefault(""))
                .toCompletable();
    }

    /**
     * Chooses the first splash sponsor with a non-empty URL, loads its bitmap through Glide on the
     * io scheduler, shows it on the main thread and then holds completion for the sponsor's
     * minimum display time. With no usable sponsor an empty URL goes to the loader; failures here
     * are logged and swallowed by the caller, leaving the container as it was.
     */
    protected Completable getSponsorDisplayCompletable(@NonNull Single<FeedConfig> feedConfigSingle) {
        return feedConfigSingle.map(feedConfig -> {
            Optional<Sponsor> sponsorOptional = FluentIterable.from(feedConfig.getSplashSponsors())
                    .firstMatch(item -> !Strings.isNullOrEmpty(item.getUrl()));
            return sponsorOptional.isPresent() ? sponsorOptional.get().getUrl() : "";
        })
                .flatMap(sponsorUrl -> Single.fromFuture(getSponsorTarget(sponsorUrl), Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(logoBitmap -> {
                    // The container becomes visible only once a bitmap has actually loaded.
                    sponsorContainer.setVisibility(View.VISIBLE);
                    sponsorImageView.setImageBitmap(logoBitmap);
                })
                .toCompletable()
                .delay(mSplashTimerConfig.getMinimumDisplayTimeForSponsorLogo(), TimeUnit.MILLISECONDS);
    }


    /**
     * Uses Glide to load a sponsored logo as a bitmap.
     * @param logoUrl a url to the logo.
     */
    private FutureTarget<Bitmap> getSponsorTarget(@NonNull String logoUrl) {
        // Portrait: 1/5 of the screen.
        // Landscape: 1/10 of the screen.
        double scaleFactor = getScaleFactor();

        // Target size is a share of the screen width in a 16:9 box. A 1080 px portrait width gives
        // 216 by 121 (1944 / 16, truncated); a 1920 px landscape width gives 192 by 108.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * scaleFactor);
        int height = width * 9 / 16;

        return Glide.with(this)
                .asBitmap()
                .load(logoUrl)
                .submit(width, height);
    }

    /**
     * 0.2 in portrait, 0.1 for every other orientation value.
     */
    private double getScaleFactor() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 0.2 : 0.1;
    }

    /**
     * Single exit for every outcome of the checks. On failure the error dialog uses the
     * first-failure texts when the config manager has nothing cached in shared preferences.
     */
    protected void onComplete(boolean successful) {
        Timber.v("[onComplete] -> successful: %s", successful);

        // Recorded even when the activity is finishing, so the flag always holds the latest
        // outcome.
        Application.hasLoaded = successful;

        // A dialog button may already have called finish, for example after opening the store;
        // then no activity is started and no dialog is shown.
        if (isFinishing()) {
            // Something happened while in the flight.
            Timber.d("isFinishing() == true, skip");
            return;
        }

        // Everything is all good. Go to the home screen.
        if (successful) {
            // All intents start as one stack, in array order, before this activity finishes, so
            // the splash screen does not stay in the back stack.
            startActivities(mOnCompleteIntents);
            finish();
            return;
        }

        // Something must have timed out or an error of some sort occurred. Show the error dialog.
        showConnectionErrorDialog((!mConfigAndBosManager.getFromSharedPreferences().isPresent()));
    }

    /**
     * Non-cancellable with only a positive button, so the user can only go to the store and leave;
     * the store name fills both format strings.
     */
    protected void showMinVersionRequiredDialog(String appStoreName) {
        String messageText =  getString(R.string.min_version_required_dialog_message_format, appStoreName);
        String textDisplay = getString(R.string.min_version_positive_button_format, appStoreName);

        // Create the dialog.
        DefaultDialogFragment dialogFragment = new DefaultDialogFragment.Builder(this)
                .title(R.string.min_version_dialog_title)
                .message(messageText)
                .positiveText(textDisplay)
                .cancellable(false)
                .build();
        dialogFragment.showWithActivity(this, DIALOG_MIN_VERSION_REQUIRED);
    }

    /**
     * Like the required dialog plus a negative button, which lets startup continue.
     */
    protected void showMinVersionSuggestedDialog(String appStoreName) {
        String messageText =  getString(R.string.min_version_suggested_dialog_message_format, appStoreName);
        String positiveTextDisplay = getString(R.string.min_version_positive_button_format, appStoreName);
        String negativeTextDisplay = getString(R.string.min_version_negative_button);

        // Create the dialog.
        DefaultDialogFragment dialogFragment = new DefaultDialogFragment.Builder(this)
                .title(R.string.min_version_dialog_title)
                .message(messageText)
                .positiveText(positiveTextDisplay)
                .negativeText(negativeTextDisplay)
                .cancellable(false)
                .build();
        dialogFragment.showWithActivity(this, DIALOG_MIN_VERSION_SUGGESTED);
    }

    /**
     * isFirstFailure picks between the initial-failure and the repeat-failure title and message;
     * either way the dialog offers only OK, which finishes the activity.
     */
    protected void showConnectionErrorDialog(boolean isFirstFailure) {
        DefaultDialogFragment.Builder builder = new DefaultDialogFragment.Builder(this);

        // Use the initial-failure texts when no configuration has been cached yet.
        @StringRes int titleRes = (isFirstFailure) ? R.string.awe_start_initial_feed_failure_title : R.string.awe_start_feed_failure_title;
        @StringRes int messageRes = (isFirstFailure) ? R.string.awe_start_initial_feed_failure_message : R.string.awe_start_feed_failure_message;

        builder.title(titleRes)
                .message(messageRes)
                .positiveText(R.string.ok)
                .cancellable(false)
                .build()
                .showWithActivity(this, DIALOG_NO_NETWORK);
    }

    /**
     * Called with a dialog's tag to find its listener; tags not listed here get null.
     */
    @Nullable
    @Override
    public DefaultDialogListener provide(@NonNull String s) {
        switch(s) {
            case DIALOG_MIN_VERSION_REQUIRED:
                return mMinVersionRequiredDialogListener;
            case DIALOG_MIN_VERSION_SUGGESTED:
                return mMinVersionSuggestedDialogListener;
            case DIALOG_NO_NETWORK:
                return mNoNetworkErrorDialogListener;
            case DIALOG_PERMISSION_CHECK:
                return mPermissionCheckDialogListener;
            default:
                return null;
        }
    }

    /**
     * Does nothing when no update policy was stored. Otherwise it looks up the URL for this
     * build's store type in the policy's map and opens it with ACTION_VIEW; if no app can handle
     * it, the failure is only logged and the caller still finishes.
     */
    private void goToAppStore() {
        if (mUpdatePolicy != null) {
            AppStore appStore = mUpdatePolicyAgent.getAppStoreType();
            String storeUrl = mUpdatePolicy.getStores().get(appStore);

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                Timber.w(exception, "Error when trying to open activity to go to the play store. Is play: in the config updated?");
            }
        }
    }

    /**
     * Posts the page event for the splash screen.
     */
    protected void postAnalytics() {
        mApplicationAnalyticsEventBus.post(new GenericPageEvent("SPLASH"));
    }

    /**
     * Request needed permissions, or start the splash checks once they are settled.
     */
    private void checkPermissions() {
        Timber.v("[checkPermissions]");

        // A delivered result counts as settled even after a denial, so startup goes on either way.
        if (mPermissionsResultDelivered || mPermissionsHelper.isPermissionGranted()) {
            // permissions are granted, proceed
            setupSplashChecks();
            return;
        }

        // Set by requestPermissions and restored from the saved state, this keeps a recreated
        // activity from opening a second system prompt while the first still waits for its answer.
        if (mPermissionsRequested) {
            // permission requested, but the result has not been delivered.
            // permission dialog is showing, skip calling setupSplashChecks.
            Timber.d("permission dialog is showing already, skip");
            return;
        }

        // we will need to request user permission
        Timber.d("permissions are not granted yet");
        // When a rationale is due, the system prompt waits for the rationale dialog's positive
        // button.
        if (mPermissionsHelper.shouldShowRationale()) {
            showRationaleDialog();
            return;
        }

        // no rationale is needed, we can proceed to call Android API to request permissions.
        requestPermissions();
    }

    private void showRationaleDialog() {
        DefaultDialogFragment dialogFragment = new DefaultDialogFragment.Builder(this)
                .message(getString(R.string.awe_start_permission_check_message, getString(R.string.app_name)))
                .positiveText(R.string.ok)
                .cancellable(false)
                .build();
        dialogFragment.showWithActivity(this, DIALOG_PERMISSION_CHECK);
    }

    /**
     * The flag is set right after the request is made; onSaveInstanceState carries it across
     * recreation.
     */
    protected void requestPermissions() {
        mPermissionsHelper.requestPermissions(this, PERMISSION_CHECK_CODE);
        mPermissionsRequested = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Timber.v("[onRequestPermissionsResult] -> requestCode: %s, permissions: %s, grantResults: %s",
                 requestCode,
                 Arrays.toString(permissions),
                 Arrays.toString(grantResults));

        // Results for other request codes are left to the superclass.
        if (requestCode != PERMISSION_CHECK_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // The helper gets the raw arrays first; the flag is then set so later onStart calls pass
        // straight through the gate before the checks start.
        mPermissionsHelper.onRequestPermissionsResult(permissions, grantResults);
        mPermissionsResultDelivered = true;
        // proceed with the splash checks
        setupSplashChecks();
    }

}
