/*
 * Wires the navigation layer for injection. VideoNavigationHelper is built from Context and
 * UserOptions and shared by the two video handlers. The handler set is built from AppConfig,
 * AuthenticationAgent and that helper, and is handed to a DefaultNavigationAgent together with a
 * fallback listener that logs any action no handler takes. The module depends on AppConfig,
 * AuthenticationAgent, Context and UserOptions, which it does not provide, so it is declared
 * incomplete.
 */
package com.torlator.awe.navigation;

import android.content.Context;

import com.torlator.awe.config.AppConfig;
import com.torlator.awe.navigation.handlers.AuthenticationNavigationHandler;
import com.torlator.awe.navigation.handlers.ChromecastNavigationHandler;
import com.torlator.awe.navigation.handlers.ContainerDetailsNavigationHandler;
import com.torlator.awe.navigation.handlers.ScheduleNavigationHandler;
import com.torlator.awe.navigation.handlers.SettingsDetailNavigationHandler;
import com.torlator.awe.navigation.handlers.ShowDetailsNavigationHandler;
import com.torlator.awe.navigation.handlers.SubscribedContainerNavigationHandler;
import com.torlator.awe.navigation.handlers.TopLevelNavigationHandler;
import com.torlator.awe.navigation.handlers.VideoDetailsNavigationHandler;
import com.torlator.awe.navigation.handlers.VodNavigationHandler;
import com.torlator.awe.navigation.handlers.WebNavigationHandler;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.ioc.IocModule;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.syladex.awe.core.navigation.UnhandledActionListener;
import com.syladex.awe.core.options.user.UserOptions;
import com.google.common.collect.ImmutableSet;

import dagger.Module;
import dagger.Provides;

import timber.log.Timber;

/**
 * Only UnhandledActionListener and NavigationAgent are listed as entry points; the supplier and
 * the helper are reachable only as dependencies.
 */
@Module(
        library = true,
        complete = false,
        injects = {
                UnhandledActionListener.class,
                NavigationAgent.class
        }
)
public class NavigationIocModule implements IocModule {

    @Provides
    public UnhandledActionListener provideUnhandledActionListener() {
        // The fallback only logs at error level, and the action is formatted through its toString;
        // nothing is retried or shown to the user.
        return navigationAction -> Timber.e("[onUnhandledActionListener] navigationAction= %s", navigationAction);
    }

    @Provides
    public NavigationAgent provideNavigationAgent(NavigationHandlersSupplier navigationHandlersSupplier,
                                                  UnhandledActionListener unhandledActionListener) {
        // The listener is set before any handler is added, so it is already in place once the
        // agent is returned.
        DefaultNavigationAgent navigationAgent = new DefaultNavigationAgent();
        navigationAgent.setUnhandledActionListener(unhandledActionListener);
        // An ImmutableSet iterates in insertion order, so handlers reach the agent in the order
        // the builder below adds them.
        for (NavigationHandler handler : navigationHandlersSupplier.get()) {
            navigationAgent.addHandler(handler);
        }
        return navigationAgent;
    }

    @Provides
    public NavigationHandlersSupplier provideNavigationHandlersSupplier(AppConfig appConfig,
                                                                        AuthenticationAgent authenticationAgent,
                                                                        VideoNavigationHelper videoNavigationHelper) {
        // The builder drops any element equal to one already added, so two handlers that compared
        // equal would leave only the first.
        ImmutableSet.Builder<NavigationHandler> builder = new ImmutableSet.Builder<>();
        // The same helper instance is passed to both the VOD and the linear handler.
        builder.add(new VodNavigationHandler(videoNavigationHelper));
        builder.add(new LinearNavigationHandler(videoNavigationHelper));
        builder.add(new ContainerDetailsNavigationHandler());
        builder.add(new ShowDetailsNavigationHandler());
        builder.add(new SubscribedContainerNavigationHandler());
        builder.add(new WebNavigationHandler());
        builder.add(new VideoDetailsNavigationHandler());
        builder.add(new ScheduleNavigationHandler());
        builder.add(new TopLevelNavigationHandler(appConfig));
        builder.add(new ChromecastNavigationHandler());
        builder.add(new AuthenticationNavigationHandler(authenticationAgent));
        builder.add(new SettingsDetailNavigationHandler());
        // The set is built once per provider call and captured by the lambda, so every get on the
        // returned supplier yields that same set.
        final ImmutableSet<NavigationHandler> navigationHandlers = builder.build();
        return () -> navigationHandlers;
    }

    // This method is package-private, but it is still reachable because the adapter that calls it
    // lives in the same package.
    @Provides
    VideoNavigationHelper provideVideoNavigationHelper(Context context,
                                                       UserOptions userOptions) {
        return new VideoNavigationHelper(context, userOptions);
    }
}
