/*
 * Application base class that assembles the dependency-injection container at process start and
 * wires process-wide services from it. onCreate builds the module set through getIocModules and
 * initializes the shared IocContainerManager. It then pulls loggers, analytics subscribers, push
 * notifications and caption settings out of the container and registers two lifecycle callbacks.
 * Later, onApplicationConfigurationLoaded fetches the ApplicationComponent set and notifies each
 * component, and onTerminate tears down what those two methods set up. Subclasses supply the
 * AppConfig that drives debug behavior and push notification setup, and they may override the
 * module and component sets.
 */
package com.torlator.awe;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.webkit.WebView;

import com.torlator.atc.ConfigFetcherIocModule;
import com.torlator.atc.FetcherIocModule;
import com.torlator.atc.HttpIocModule;
import com.torlator.awe.ads.bumper.BumperAuthenticationStateChangeListener;
import com.torlator.awe.ads.bumper.BumperInitializeIocModule;
import com.torlator.awe.analytics.ActivityLifeCyclePoster;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscriber;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscribers;
import com.torlator.awe.analytics.ioc.AnalyticsIocModule;
import com.torlator.awe.app.ApplicationComponent;
import com.torlator.awe.auth.ioc.AuthIocModule;
import com.torlator.awe.brag.BragIocModule;
import com.torlator.awe.brag.BragManager;
import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.cast.ioc.CastV3IocModule;
import com.torlator.awe.config.AppConfig;
import com.torlator.awe.config.ApplicationIocModule;
import com.torlator.awe.config.FeedConfigIocModule;
import com.torlator.awe.config.StartUpIocModule;
import com.torlator.awe.fragment.ViewModelIocModule;
import com.torlator.awe.gating.GatingConfigIocModule;
import com.torlator.awe.gridtape.ioc.GridTapeIocModule;
import com.torlator.awe.log.LogIocModule;
import com.torlator.awe.log.timber.TimberTreeSupplier;
import com.torlator.awe.navigation.NavigationIocModule;
import com.torlator.awe.notification.PushNotificationManager;
import com.torlator.awe.notification.urban.PushNotificationIocModule;
import com.torlator.awe.processing.DataProcessingIocModule;
import com.torlator.awe.start.AppRestartHelper;
import com.torlator.awe.ui.ioc.UiIocModule;
import com.torlator.awe.ui.linear.LinearScheduleIocModule;
import com.torlator.awe.ui.options.OptionsIocModule;
import com.torlator.awe.ui.populator.PopulatorIocModule;
import com.torlator.awe.ui.showdetails.ShowDetailsIocModule;
import com.torlator.awe.uic.UicIocModule;
import com.torlator.awe.video.ioc.VideoPlayerIocModule;
import com.torlator.awe.view.share.ShareableIocModule;
import com.torlator.awe.view.toasts.ioc.StyledToastBuilderIocModule;
import com.torlator.awe.watchlist.WatchlistIocModule;
import com.syladex.awe.android.util.Threads;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.extra.Shareable;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.uic.UicLayoutInflaterFactory;
import com.crashlytics.android.Crashlytics;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Sets;

import io.fabric.sdk.android.Fabric;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collection;
import java.util.Set;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public abstract class Application extends android.app.Application implements Shareable {
    /**
     * Volatile, so a write from any thread is visible to the log line in onCreate.
     */
    public static volatile boolean hasLoaded = false;
    /**
     * Filled by onApplicationConfigurationLoaded and walked by onTerminate. Because it is a
     * HashSet, it holds each component once.
     */
    private final Set<ApplicationComponent> applicationComponents = Sets.newHashSet();
    private ActivityLifeCyclePoster mActivityLifeCyclePoster;
    private CaptionSettingsManager mCaptionSettingsManager;
    private PushNotificationManager pushNotificationManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so the rest of startup can load classes from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Log.d(getClass().getSimpleName(), String.format("[onCreate] -> hasLoaded? %b", hasLoaded));
        // When the process is being restarted, setup stops here, before super.onCreate. No
        // container, loggers or managers are created, and the fields below stay null.
        if (AppRestartHelper.isRestartingProcess(this)) {
            return;
        }

        final AppConfig appConfig = getAppConfig();
        final Set<IocModule> iocModules = getIocModules(appConfig);
        // The container is initialized before super.onCreate and before any iocContainer.get call,
        // since every later step reads from it.
        final IocContainer iocContainer = IocContainerManager.getInstance().init(iocModules).getIocContainer();

        if (appConfig.isDebugModeEnabled()) {
            // Validate the object graph only in debug mode
            iocContainer.validate();
        }

        // The inflater factory comes out of the container, so this step needs the init above.
        iocContainer.get(UicLayoutInflaterFactory.class).install(this);

        super.onCreate();

        // Masking with FLAG_DEBUGGABLE leaves a nonzero value only when the app is marked
        // debuggable, and only then is WebView contents debugging turned on.
        final int flags = getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
        if (flags != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        Fabric.with(this, new Crashlytics());
        JodaTimeAndroid.init(this);

        // Trees are planted after Crashlytics starts. Timber output logged before this loop
        // reaches no tree.
        final Collection<? extends Timber.Tree> trees = iocContainer.get(TimberTreeSupplier.class).get();
        for (Timber.Tree tree : trees) {
            Timber.plant(tree);
        }

        Timber.d("Timber trees planted");

        if (appConfig.isDebugModeEnabled()) {
            // In debug mode, an OnErrorNotImplementedException (an Rx error that had no error
            // callback) is rethrown so it crashes. Other errors reaching the global handler are
            // only logged.
            RxJavaPlugins.setErrorHandler(e -> {
                if (e instanceof OnErrorNotImplementedException) {
                    throw Exceptions.propagate(e);
                }
                Timber.d(e);
            });
        } else {
            // Outside debug mode, every error routed to the global handler is logged at debug
            // level and never rethrown.
            RxJavaPlugins.setErrorHandler(Timber::d);
        }

        ApplicationAnalyticsEventBus applicationAnalyticsEventBus = iocContainer
                .get(ApplicationAnalyticsEventBus.class);
        registerApplicationAnalytics(applicationAnalyticsEventBus, iocContainer
                .get(ApplicationAnalyticsSubscribers.class));

        pushNotificationManager = iocContainer.get(PushNotificationManager.class);
        // The manager is kept in a field so onTerminate can call onApplicationTerminated on the
        // same instance.
        pushNotificationManager.onApplicationCreated(this);

        mCaptionSettingsManager = iocContainer.get(CaptionSettingsManager.class);
        // The lifecycle poster reports activity events to the same analytics bus the subscribers
        // were registered on above.
        mActivityLifeCyclePoster = ActivityLifeCyclePoster.create(applicationAnalyticsEventBus);
        registerActivityLifecycleCallbacks(mCaptionSettingsManager);
        registerActivityLifecycleCallbacks(mActivityLifeCyclePoster);
    }

    @NonNull
    protected Set<IocModule> getIocModules(AppConfig appConfig) {
        // Two arrays are joined and turned into a set, so modules that compare equal are kept
        // once. The container receives the whole set in a single init call.
        return FluentIterable.from(new IocModule[]{
                new ApplicationIocModule(this, appConfig),
                new UicIocModule(this),
                new StartUpIocModule(),
                new OptionsIocModule(this),
                new LogIocModule(),
                new HttpIocModule(this),
                new DataProcessingIocModule(),
                new ConfigFetcherIocModule(),
                new FeedConfigIocModule(this),
                new AnalyticsIocModule(appConfig.isDebugModeEnabled()),
        }).append(new IocModule[]{
                new PushNotificationIocModule(appConfig.urbanAirshipConfig()),
                new FetcherIocModule(),
                new WatchlistIocModule(this),
                new BragIocModule(this),
                new CastV3IocModule(this),
                new GridTapeIocModule(this),
                new NavigationIocModule(),
                new BumperInitializeIocModule(),
                new PopulatorIocModule(),
                new ShareableIocModule(this),
                new StyledToastBuilderIocModule(this),
                new UiIocModule(this),
                new ShowDetailsIocModule(this),
                new LinearScheduleIocModule(),
                new AuthIocModule(this),
                new VideoPlayerIocModule(),
                new ViewModelIocModule(this),
                new GatingConfigIocModule(),
        }).toSet();
    }

    @Override
    public String getShareUrl() {
        return getString(R.string.awe_share_url_application);
    }

    public final void onApplicationConfigurationLoaded(@NonNull FeedConfig feedConfig) {
        // Throws unless called on the main thread, which keeps this method's use of
        // applicationComponents, a plain HashSet, on one thread.
        Threads.assertMainThread();
        Timber.d("[onApplicationConfigurationLoaded]: FEEDCONFIG: %s", feedConfig);
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        // addAll skips components already in the set, but the loop notifies every component in it.
        // A second call therefore notifies the earlier components again.
        applicationComponents.addAll(getApplicationComponents(iocContainer));
        for (ApplicationComponent component : applicationComponents) {
            component.onApplicationLoaded(this);
        }
    }

    @NonNull
    protected Set<ApplicationComponent> getApplicationComponents(IocContainer iocContainer) {
        // Both instances come from the container. If they are the same object, the set keeps it
        // once.
        return Sets.newHashSet(
                iocContainer.get(BragManager.class),
                iocContainer.get(BumperAuthenticationStateChangeListener.class));
    }

    @Override
    public void onTerminate() {
        Timber.v("[onTerminate]");
        super.onTerminate();
        // Undoes the push and lifecycle registrations made at the end of onCreate. It then tells
        // every component gathered by onApplicationConfigurationLoaded that the app is ending.
        pushNotificationManager.onApplicationTerminated();
        unregisterActivityLifecycleCallbacks(mCaptionSettingsManager);
        unregisterActivityLifecycleCallbacks(mActivityLifeCyclePoster);
        for (ApplicationComponent component : applicationComponents) {
            component.onApplicationTerminated();
        }
    }

    protected void registerApplicationAnalytics(ApplicationAnalyticsEventBus applicationAnalyticsEventBus,
                                                Set<ApplicationAnalyticsSubscriber> subscribers) {
        // Each subscriber supplied by the container is registered on the bus in the set's
        // iteration order.
        for (ApplicationAnalyticsSubscriber subscriber : subscribers) {
            applicationAnalyticsEventBus.register(subscriber);
        }
    }

    /**
     * Supplied by the subclass. Its debug flag controls graph validation, the Rx error policy and
     * the analytics module, and it also carries the push notification config.
     */
    protected abstract AppConfig getAppConfig();
}
