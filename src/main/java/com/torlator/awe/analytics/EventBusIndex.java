/*
 * Gives EventBus a prebuilt table of the analytics handlers' subscriber methods, so registering
 * those classes does not require scanning them by reflection. The static block fills a map keyed
 * by subscriber class with seven entries. Each entry names one handler method, the event type it
 * takes and ThreadMode.BACKGROUND, and getSubscriberInfo only reads that map. The table is
 * consulted once an EventBus is built with this index added.
 */
package com.torlator.awe.analytics;

import com.torlator.awe.analytics.event.AnalyticsEvent;
import com.torlator.awe.analytics.event.ContentViewEvent;
import com.torlator.awe.analytics.event.LifeCycleEvent;
import com.torlator.awe.analytics.event.VideoAnalyticsEvent;
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler;
import com.torlator.awe.analytics.implementation.comscore.video.ComScoreVideoHandler;
import com.torlator.awe.analytics.implementation.fabric.DefaultFabricAnswerApplicationHandler;
import com.torlator.awe.analytics.implementation.google.application.GoogleAnalyticsApplicationController;
import com.torlator.awe.analytics.implementation.google.video.GoogleAnalyticsVideoController;
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler;
import com.torlator.awe.analytics.implementation.omniture.video.OmnitureVideoAnalyticsSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Index of the EventBus subscriber methods of the analytics handlers.
 */
@SuppressWarnings("unused")
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Written only during class initialization and only read afterwards.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry passes true as the check-superclass flag, so EventBus also inspects the
        // handler's superclasses. Methods are resolved by name and event parameter type, so
        // renaming a handler method or changing its parameter means editing its entry here.
        // BACKGROUND delivers on a background thread when the event is posted from the main
        // thread, otherwise on the posting thread.
        putIndex(new SimpleSubscriberInfo(GoogleAnalyticsVideoController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onVideoAnalyticsEvent", VideoAnalyticsEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(DefaultFabricAnswerApplicationHandler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onContentViewEvent", ContentViewEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(OmnitureApplicationHandler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onEvent", AnalyticsEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(OmnitureVideoAnalyticsSubscriber.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onVideoAnalyticsEvent", VideoAnalyticsEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(GoogleAnalyticsApplicationController.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onAnalyticsEvent", AnalyticsEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(ComScoreApplicationHandler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onLifecycleEvent", LifeCycleEvent.class, ThreadMode.BACKGROUND),
        }));

        putIndex(new SimpleSubscriberInfo(ComScoreVideoHandler.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onVideoAnalyticsEvent", VideoAnalyticsEvent.class, ThreadMode.BACKGROUND),
        }));

    }

    /**
     * Keys each entry by the class inside the info, so a second entry for the same class would
     * replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for any class not listed above, and EventBus then falls back to finding that
     * class's subscriber methods by reflection.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
