/*
 * Checks that screen views and playback reach the analytics back ends by reading what each one
 * recorded. The first test reads the Google Analytics Tracker from the container and filters its
 * sent hits by hit fields: screens keeps the screen names of screenview hits, and event finds the
 * first hit with a given event action. The second installs the Omniture and comScore modules and
 * registers their application handlers on the event bus. It then watches the Adobe Mobile log and
 * comScore's notification list while a shows screen is created and paused.
 */
package com.torlator.awe.analytics;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.ShowsActivity;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationConfig;
import com.torlator.awe.analytics.implementation.comscore.application.ComScoreApplicationHandler;
import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig;
import com.torlator.awe.analytics.implementation.omniture.application.OmnitureApplicationHandler;
import com.torlator.awe.analytics.ioc.ComScoreIocModule;
import com.torlator.awe.analytics.ioc.OmnitureIocModule;
import com.torlator.awe.auth.VideoRequestHandlerActivity;
import com.torlator.awe.ui.player.VideoPlayerActivity;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.ioc.IocModule;
import com.google.android.gms.analytics.Tracker;
import com.google.common.collect.Sets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.Map;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    /**
     * Taken after the home screen has started, so both tests use the running app's container.
     */
    private IocContainer container;

    @Before
    public void setUp() throws Exception {
        AppRunner.startHome();
        container = IocContainerManager.getInstance().getIocContainer();
    }

    @Test
    public void pageViewsAndPlaybackEventsReachGoogleAnalytics() throws Exception {
        Tracker tracker = container.get(Tracker.class);
        Robolectric.buildActivity(ShowsActivity.class, ShowsActivity.newIntent(AppRunner.app())).setup();
        // Splash and Featured come from the start in setUp; Shows is the screen just built.
        assertTrue(AppRunner.runUntil(() -> screens(tracker).equals(asList("Splash", "Featured", "Shows")), 5000));

        Robolectric.buildActivity(VideoRequestHandlerActivity.class,
                VideoRequestHandlerActivity.newIntent(AppRunner.app(), "huddle-101", false, false)).setup();
        // startNext waits up to 20000 ms for the handler to start the player.
        assertTrue(AppRunner.startNext(20000) instanceof VideoPlayerActivity);
        assertTrue(AppRunner.runUntil(() -> event(tracker, "VOD Episode Start") != null, 10000));
        // The player's screen view is the fourth screenview hit, after the three above.
        assertEquals("Video Player", screens(tracker).get(3));
        // &ec is the event category and &el its label; the label joins the show and episode titles
        // with " - ".
        assertEquals("Video", event(tracker, "VOD Episode Start").get("&ec"));
        assertEquals("Inside the Huddle - Opening Day", event(tracker, "VOD Episode Start").get("&el"));
    }

    /** Cowboys joins only Google Analytics; a brand adds the Omniture and comScore modules and registers their handlers on the application bus. */
    @Test
    public void withTheirModulesInstalledPageViewsReachAdobeAndLifecycleReachesComScore() {
        // Sets.newHashSet gets an explicit IocModule type so both module kinds fit in one set.
        container.addModules(Sets.<IocModule>newHashSet(
                new OmnitureIocModule(AppRunner.app(), new OmnitureConfig("Cowboys TVE", "dallascowboys", "dallascowboys.com", "cowboys", true)),
                new ComScoreIocModule("dallascowboys", new ComScoreApplicationConfig("1000001", "secret", "Cowboys TVE", 0, false))));
        ApplicationAnalyticsEventBus bus = container.get(ApplicationAnalyticsEventBus.class);
        bus.register(container.get(OmnitureApplicationHandler.class));
        bus.register(container.get(ComScoreApplicationHandler.class));
        // Counted before the screen is created, so only the notifications this test causes are
        // compared.
        int notified = com.comscore.Analytics.getNotifications().size();

        // pause after setup sends the screen to the background, which should give one
        // enterForeground and then one exitForeground.
        Robolectric.buildActivity(ShowsActivity.class, ShowsActivity.newIntent(AppRunner.app())).setup().pause();
        // Adobe Mobile (the real library) queues the page's hit: it has no report suite here, so it sends nothing.
        assertTrue(AppRunner.runUntil(() -> ShadowLog.getLogsForTag("ADBMobile").stream()
                .anyMatch(log -> log.msg.contains("Request Queued") && log.msg.contains("pageName=SHOWS")), 10000));
        // Exactly two new notifications; the next line checks their order.
        assertTrue(AppRunner.runUntil(() -> com.comscore.Analytics.getNotifications().size() == notified + 2, 5000));
        assertEquals(asList("enterForeground", "exitForeground"), com.comscore.Analytics.getNotifications().subList(notified, notified + 2));
    }

    private static List<String> screens(Tracker tracker) {
        // &t is the hit type and &cd the screen name.
        return tracker.getSentHits().stream().filter(hit -> "screenview".equals(hit.get("&t"))).map(hit -> hit.get("&cd")).collect(java.util.stream.Collectors.toList());
    }

    private static Map<String, String> event(Tracker tracker, String action) {
        // &ea is the event action; null when no hit has it yet, which the wait for the playback
        // event relies on.
        return tracker.getSentHits().stream().filter(hit -> action.equals(hit.get("&ea"))).findFirst().orElse(null);
    }
}
