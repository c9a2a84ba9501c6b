package com.cyromex.cowboystve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.torlator.awe.StartActivity;
import com.torlator.awe.config.FeedPickerPreferences;
import com.torlator.awe.navigation.action.TopLevelNavigationAction;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app as its host does: CowboysApplication pointed at the content server of stubs/server. */
public final class AppRunner {
    private static final File CONTENT = new File("stubs/server/content.json");

    private AppRunner() {
    }

    public static CowboysApplication app() {
        return (CowboysApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the content server and points the app's feed URL setting at it. */
    public static ContentServer startServer() {
        ContentServer server = ContentServer.start(0, CONTENT);
        new FeedPickerPreferences(app(), app().getAppConfig()).setBaseUrl(server.baseUrl());
        return server;
    }

    /** Launches StartActivity as the launcher does and returns the first screen it opens. */
    public static Activity startHome() throws ClassNotFoundException {
        Robolectric.buildActivity(StartActivity.class).setup();
        return startNext(30000);
    }

    /** Puts the device on Wi-Fi, as seen through the context's ConnectivityManager: off it, the app asks before it plays video. */
    public static void onWifi(Context context) {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Clears the app's IoC container after a test, so that the next test's application can set up its own in this class loader. */
    public static void resetContainer() throws ReflectiveOperationException {
        Field container = IocContainerManager.class.getDeclaredField("mIocContainer");
        container.setAccessible(true);
        container.set(IocContainerManager.getInstance(), null);
    }

    /** A test's content server (started before the test's own @Before, stopped after its @After); the IoC container is then cleared. */
    public static final class Server extends ExternalResource {
        private ContentServer server;
        private int port;

        public String baseUrl() {
            return server.baseUrl();
        }

        public void stop() {
            server.stop();
        }

        /** Starts the server again on the port the app was pointed at, as after an outage. */
        public void restart() {
            server = ContentServer.start(port, CONTENT);
        }

        @Override
        protected void before() {
            server = startServer();
            port = server.port();
        }

        @Override
        protected void after() {
            server.stop();
            try {
                resetContainer();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run (its clock kept near real time), with the app's background threads, until the condition holds. */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Picks the nav drawer entry with the given title, as the drawer's click does, and returns the screen it opens. */
    public static Activity openFromDrawer(Activity from, int titleRes, long timeoutMillis) throws ClassNotFoundException {
        IocContainerManager.getInstance().getIocContainer().get(NavigationAgent.class)
                .navigate(new TopLevelNavigationAction(from, from.getString(titleRes)));
        return startNext(timeoutMillis);
    }

    /** The next activity the app started, waited for and created from its intent. */
    public static Activity startNext(long timeoutMillis) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMillis)) {
            throw new AssertionError("no activity was started");
        }
        Class<? extends Activity> type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
