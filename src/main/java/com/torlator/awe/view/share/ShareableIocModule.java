/*
 * Tells Dagger how to build the share manager and its four plug-in collections. One method per
 * collection fills a new ArrayList with fixed builders, blockers, prioritizers or processors.
 * provideAweShareManager receives those collections plus the analytics event bus and hands them to
 * the AweShareManager constructor. The only state is the application context kept by the
 * constructor, which the processor method uses to read the share URL. complete = false lets the
 * event bus come from another module.
 */
package com.torlator.awe.view.share;

import android.content.Context;

import com.torlator.awe.R;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.view.share.builder.ApplicationShareIntentBuilder;
import com.torlator.awe.view.share.builder.ContainerShareIntentBuilder;
import com.torlator.awe.view.share.builder.HistoryShareIntentBuilder;
import com.torlator.awe.view.share.builder.QueuedVideoShareIntentBuilder;
import com.torlator.awe.view.share.builder.ShareIntentBuilder;
import com.torlator.awe.view.share.builder.SubscriptionShareIntentBuilder;
import com.torlator.awe.view.share.builder.VideoShareIntentBuilder;
import com.torlator.awe.view.share.filter.BluetoothShareIntentBlocker;
import com.torlator.awe.view.share.filter.ShareIntentBlocker;
import com.torlator.awe.view.share.prioritizer.EmailIntentPrioritizer;
import com.torlator.awe.view.share.prioritizer.FacebookIntentPrioritizer;
import com.torlator.awe.view.share.prioritizer.GMailIntentPrioritizer;
import com.torlator.awe.view.share.prioritizer.GooglePlusIntentPrioritizer;
import com.torlator.awe.view.share.prioritizer.HangoutsIntentPrioritizer;
import com.torlator.awe.view.share.prioritizer.ShareIntentPrioritizer;
import com.torlator.awe.view.share.prioritizer.TwitterIntentPrioritizer;
import com.torlator.awe.view.share.processor.FacebookShareIntentProcessor;
import com.torlator.awe.view.share.processor.ShareIntentProcessor;
import com.syladex.awe.core.ioc.IocModule;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Module to injectify share components
 */
@Module(
        injects = AweShareManager.class,
        complete = false,
        library = true
)
public class ShareableIocModule implements IocModule {

    private Context mContext;

    /**
     * Keeps getApplicationContext() rather than the given context, so an Activity passed in is not
     * held by the module. A null context throws here.
     */
    public ShareableIocModule(Context context) {
        mContext = context.getApplicationContext();
    }

    @Provides
    public AweShareManager provideAweShareManager(Collection<ShareIntentBuilder> shareIntentBuilders,
                                                  Collection<ShareIntentBlocker> shareIntentBlockers,
                                                  Collection<ShareIntentPrioritizer> shareIntentPrioritizers,
                                                  Collection<ShareIntentProcessor> shareIntentProcessors,
                                                  ApplicationAnalyticsEventBus applicationAnalyticsEventBus) {
        // The five arguments pass through unchanged, in the constructor's order. The graph
        // supplies the collections from this module's bindings and the event bus from another
        // module.
        return new AweShareManager(shareIntentBuilders,
                                   shareIntentBlockers,
                                   shareIntentPrioritizers,
                                   shareIntentProcessors,
                                   applicationAnalyticsEventBus);
    }

    //TODO Add your own ShareIntentBuilder's to the list or remove any that are not needed
    @Provides
    public Collection<ShareIntentBuilder> provideShareIntentProviders() {
        // Each call builds a new list, so no two callers get the same instance. ArrayList keeps
        // the insertion order shown here, which is the order AweShareManager receives.
        Collection<ShareIntentBuilder> shareIntentBuilders = new ArrayList<>();
        shareIntentBuilders.add(new ApplicationShareIntentBuilder());
        shareIntentBuilders.add(new ContainerShareIntentBuilder());
        shareIntentBuilders.add(new VideoShareIntentBuilder());
        shareIntentBuilders.add(new SubscriptionShareIntentBuilder());
        shareIntentBuilders.add(new HistoryShareIntentBuilder());
        shareIntentBuilders.add(new QueuedVideoShareIntentBuilder());

        return shareIntentBuilders;
    }

    //TODO Add your own ShareIntentBlocker's to the list or remove any that are not needed
    @Provides
    public Collection<ShareIntentBlocker> provideShareIntentFilters() {
        // Bluetooth is the only blocker added, so this list always holds exactly one entry.
        Collection<ShareIntentBlocker> shareIntentBlockers = new ArrayList<>();
        shareIntentBlockers.add(new BluetoothShareIntentBlocker());
        return shareIntentBlockers;
    }

    //TODO Add your own ShareIntentPrioritizers's to the list or remove any that are not needed
    @Provides
    public Collection<ShareIntentPrioritizer> provideShareIntentPrioritizers() {
        Collection<ShareIntentPrioritizer> shareIntentPrioritizers = new ArrayList<>();
        // Each prioritizer gets a fixed number. List position and those numbers disagree for two
        // entries: GMail (60) is added before Hangouts (70).
        shareIntentPrioritizers.add(new FacebookIntentPrioritizer(100));
        shareIntentPrioritizers.add(new GooglePlusIntentPrioritizer(90));
        shareIntentPrioritizers.add(new TwitterIntentPrioritizer(80));
        shareIntentPrioritizers.add(new GMailIntentPrioritizer(60));
        shareIntentPrioritizers.add(new HangoutsIntentPrioritizer(70));
        shareIntentPrioritizers.add(new EmailIntentPrioritizer(50));
        return shareIntentPrioritizers;
    }

    //TODO Add your own ShareIntentProcessor's to the list or remove any that are not needed
    @Provides
    public Collection<ShareIntentProcessor> provideShareIntentProcessors() {
        Collection<ShareIntentProcessor> shareIntentProcessors = new ArrayList<>();

        // The URL is read from resources on every call, through the stored application context,
        // and passed to the Facebook processor's constructor.
        final String shareUrl = mContext.getString(R.string.awe_share_url_application);
        shareIntentProcessors.add(new FacebookShareIntentProcessor(shareUrl));
        return shareIntentProcessors;
    }
}
