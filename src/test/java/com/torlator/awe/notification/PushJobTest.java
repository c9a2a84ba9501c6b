/*
 * Checks push set-up: the app's default container holds the no-op push manager. A manager is then
 * resolved from that container plus PushNotificationIocModule built on a fixed config. setUp hands
 * it the application and waits until Urban Airship is flying, and tearDown terminates it so the
 * next test takes off again. One test adds and removes a show from the watchlist and checks that
 * the push tags follow. The other registers the custom-events configurator on both analytics buses
 * and checks which posted events become Urban Airship custom events, and with what properties.
 */
package com.torlator.awe.notification;

import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.R;
import com.torlator.awe.ShowDetailsActivity;
import com.torlator.awe.analytics.event.AnalyticsData;
import com.torlator.awe.analytics.event.AssetType;
import com.torlator.awe.analytics.event.AuthenticationSuccessEvent;
import com.torlator.awe.analytics.event.VideoAnalyticsEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus;
import com.torlator.awe.notification.urban.PushNotificationIocModule;
import com.torlator.awe.notification.urban.UrbanAirshipConfig;
import com.torlator.awe.notification.urban.UrbanAirshipPushManager;
import com.torlator.awe.notification.urban.integration.UrbanAirshipCustomEventsConfigurator;
import com.torlator.awe.video.events.video.PlaybackStateEvent;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.ioc.IocModule;
import com.urbanairship.UAirship;
import com.urbanairship.analytics.CustomEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Push: the Cowboys config carries no Urban Airship keys, so its container holds the no-op manager; with keys in the
 * AppConfig, Application installs PushNotificationIocModule with them, which these tests do on the app's container.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    /**
     * Fixed config values used only to build the module here.
     */
    private static final UrbanAirshipConfig CONFIG = new UrbanAirshipConfig("prodKey", "prodSecret", "devKey", "devSecret", "1234", 0xff003594);

    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    /**
     * Set in setUp from the extended container. tearDown terminates it.
     */
    private PushNotificationManager push;

    @Before
    public void setUp() throws Exception {
        AppRunner.startHome();
        IocContainer container = IocContainerManager.getInstance().getIocContainer();
        // Before the module is added, the container resolves PushNotificationManager to the no-op
        // singleton.
        assertSame(NoOpsPushManager.INSTANCE, container.get(PushNotificationManager.class));

        // Resolves the manager from container.plus with the module and checks that it is the Urban
        // Airship implementation.
        push = container.plus(Collections.<IocModule>singleton(new PushNotificationIocModule(CONFIG))).get(PushNotificationManager.class);
        assertTrue(push instanceof UrbanAirshipPushManager);
        push.onApplicationCreated(AppRunner.app());
        // onApplicationCreated starts takeoff asynchronously, so the tests wait until UAirship
        // reports flying before touching UAirship.shared().
        assertTrue(AppRunner.runUntil(UAirship::isFlying, 5000));
    }

    @After
    public void tearDown() throws Exception {
        // Terminating here prevents one test's flying instance from carrying into the next test's
        // setUp.
        push.onApplicationTerminated();
    }

    @Test
    public void takesOffAndKeepsThePushTagsInStepWithTheWatchlistedShows() {
        assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());

        ShowDetailsActivity show = Robolectric.buildActivity(ShowDetailsActivity.class,
                ShowDetailsActivity.newIntent(AppRunner.app(), "huddle")).setup().get();
        Menu menu = ((Toolbar) show.findViewById(R.id.awe_toolbar_container)).getMenu();
        // The add action only becomes visible once the show has loaded, so the test waits for it
        // before invoking it.
        assertTrue(AppRunner.runUntil(() -> menu.findItem(R.id.menu_watchlist_add) != null && menu.findItem(R.id.menu_watchlist_add).isVisible(), 10000));

        menu.performIdentifierAction(R.id.menu_watchlist_add, 0);
        // Adding the show to the watchlist must leave exactly one push tag, "InsidetheHuddle".
        // Removing it must clear all tags.
        assertTrue(AppRunner.runUntil(() -> UAirship.shared().getPushManager().getTags().equals(Collections.singleton("InsidetheHuddle")), 10000));

        assertTrue(AppRunner.runUntil(() -> menu.findItem(R.id.menu_watchlist_remove).isVisible(), 10000));
        menu.performIdentifierAction(R.id.menu_watchlist_remove, 0);
        assertTrue(AppRunner.runUntil(() -> UAirship.shared().getPushManager().getTags().isEmpty(), 10000));
    }

    @Test
    public void customEventMappersSendAuthAndPlaybackEventsAsUrbanAirshipEvents() {
        IocContainer container = IocContainerManager.getInstance().getIocContainer();
        // A fresh configurator is set up on the flying instance by hand and registered on both
        // buses, since authentication and playback events travel on different buses.
        UrbanAirshipCustomEventsConfigurator customEvents = new UrbanAirshipCustomEventsConfigurator();
        // What UrbanAirshipPushManager.onAirshipReady does for each configurator it is given.
        customEvents.configure(UAirship.shared());
        ApplicationAnalyticsEventBus applicationBus = container.get(ApplicationAnalyticsEventBus.class);
        VideoAnalyticsEventBus videoBus = container.get(VideoAnalyticsEventBus.class);
        applicationBus.register(customEvents);
        videoBus.register(customEvents);
        // Counting existing events first lets the check ignore anything recorded during takeoff.
        int before = UAirship.shared().getAnalytics().getEvents().size();

        AnalyticsData data = new AnalyticsData(AssetType.EPISODE, "huddle-101", "Inside the Huddle", "Opening Day",
                "1", "1", null, null, "", "", false, false);
        applicationBus.post(new AuthenticationSuccessEvent("Cable Co", "user"));
        // Three events are posted but only two custom events are expected: the paused state yields
        // none, while authentication and start each yield one.
        videoBus.post(new VideoAnalyticsEvent(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.PAUSED), data));
        videoBus.post(new VideoAnalyticsEvent(new PlaybackStateEvent(PlaybackStateEvent.PlaybackState.STARTED), data));

        assertTrue(AppRunner.runUntil(() -> UAirship.shared().getAnalytics().getEvents().size() == before + 2, 5000));
        Map<String, Map<String, String>> sent = new HashMap<>();
        List<CustomEvent> events = UAirship.shared().getAnalytics().getEvents();
        // Only events after the saved count are keyed by name, so a repeated name keeps its last
        // properties.
        for (CustomEvent event : events.subList(before, events.size())) {
            sent.put(event.getEventName(), event.getProperties());
        }
        Map<String, String> episode = new HashMap<>();
        episode.put("program", "Inside the Huddle");
        episode.put("title", "Opening Day");
        episode.put("videoId", "huddle-101");
        // Authentication sends only the provider name. An episode start sends program, title and
        // video id from AnalyticsData.
        assertEquals(Collections.singletonMap("mvpd", "Cable Co"), sent.get("AuthN Success"));
        assertEquals(episode, sent.get("Episode Start"));
        // Unregistering keeps this configurator from receiving events posted later.
        applicationBus.unregister(customEvents);
        videoBus.unregister(customEvents);
    }
}
