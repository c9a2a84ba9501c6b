package com.torlator.awe.log;

import android.util.Log;

import com.torlator.awe.config.AppConfig;
import com.torlator.awe.log.timber.CrashlyticsTree;
import com.torlator.awe.log.timber.TimberTreeSupplier;
import com.syladex.awe.core.ioc.OnLaunchIocModule;
import com.google.common.collect.ImmutableSet;

import dagger.Provides;

import java.util.Collection;

import timber.log.Timber;

/**
 * Builds the TimberTreeSupplier for the graph, giving it a single Crashlytics tree whose minimum
 * priority comes from AppConfig's debug flag. The module is marked incomplete because AppConfig is
 * bound elsewhere.
 */
@dagger.Module(complete = false, injects = TimberTreeSupplier.class)
public class LogIocModule implements OnLaunchIocModule {

    @Provides
    TimberTreeSupplier provideTimberTreeSupplier(AppConfig appConfig) {
        int level;
        if (appConfig.isDebugModeEnabled()) {
            // In debug mode, log everything to Crashlytics
            level = Log.VERBOSE;
        } else {
            // In production mode, log only warnings and above to Crashlytics
            level = Log.WARN;
        }

        // The set is immutable and created once per provider call, so every get on the returned
        // supplier hands back the same tree instance.
        final ImmutableSet<Timber.Tree> trees = ImmutableSet.<Timber.Tree>of(new CrashlyticsTree(level));

        return new TimberTreeSupplier() {
            @Override
            public Collection<? extends Timber.Tree> get() {
                return trees;
            }
        };
    }
}
