/*
 * Drives the settings screens end to end under Robolectric, against the local test server that the
 * AppRunner.Server rule starts for each test. Each test reaches SettingsActivity through the nav
 * drawer or takes app objects from the IoC container. It then acts through view clicks, a
 * navigation call or system settings writes. Afterwards it checks started activities, loaded
 * WebView URLs, stored options or listener callbacks. The private helpers text, collect and
 * toolbarTitle read what is on screen by walking visible TextViews, and fetch reads a page
 * straight from the server over HttpURLConnection.
 */
package com.torlator.awe.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cyromex.cowboystve.AppRunner;
import com.torlator.awe.R;
import com.torlator.awe.SettingsActivity;
import com.torlator.awe.caption.settings.CaptionSettingsManager;
import com.torlator.awe.navigation.action.WebNavigationAction;
import com.torlator.awe.ui.web.WebViewActivity;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.options.user.UserOptions;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings job: SettingsActivity lists its options, each detail page shows its page from the
 * server, and the caption style chosen in the system caption settings reaches the captions.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {
    /**
     * Each test gets its own server; server.baseUrl() prefixes every page URL checked below.
     */
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Test
    public void settingsListOpensEachDetailPageFromTheServer() throws Exception {
        // Opens SettingsActivity from the drawer's "more" entry, waiting up to 15 seconds for it
        // to start.
        Activity settings = AppRunner.openFromDrawer(AppRunner.startHome(), R.string.menu_more, 15000);
        assertEquals(SettingsActivity.class, settings.getClass());
        // Joined text of every visible TextView in the options list, which must contain each
        // option's title below.
        String shown = text(settings.findViewById(R.id.awe_settings_listoptions));
        // options, titles and pages are parallel arrays: index i pairs a button with the toolbar
        // title of its detail page and the server path that page loads, so all three must keep the
        // same length and order. Both about entries load the same "about" path.
        int[] options = {R.id.awe_settings_btnfaq, R.id.awe_settings_btn_privacypolicy, R.id.awe_settings_btnterms,
                R.id.awe_settings_btnaboutbrand, R.id.awe_settings_btnaboutbr};
        int[] titles = {R.string.awe_about_about_faq, R.string.awe_about_about_privacy, R.string.awe_about_about_terms,
                R.string.awe_about_about_brand, R.string.awe_about_about_br};
        String[] pages = {"faq", "privacy", "terms", "about", "about"};
        for (int i = 0; i < options.length; i++) {
            String title = settings.getString(titles[i]);
            assertTrue(shown.contains(title));
            settings.findViewById(options[i]).performClick();
            // startNext waits up to 10 seconds for the activity that the click started.
            Activity detail = AppRunner.startNext(10000);
            assertEquals(SettingsDetailActivity.class, detail.getClass());
            assertEquals(title, toolbarTitle(detail));
            WebView page = detail.findViewById(R.id.awe_settingsdetail_webview);
            // Robolectric's shadow records the URL the WebView was last asked to load; nothing is
            // rendered.
            String url = shadowOf(page).getLastLoadedUrl();
            assertEquals(server.baseUrl() + "pages/" + pages[i], url);
            // A second, direct check that the server answers that URL with status 200 and an HTML
            // heading.
            assertTrue(fetch(url).contains("<h1>"));
            detail.finish();
        }
        // The version line names the app's version.
        assertTrue(((TextView) settings.findViewById(R.id.awe_settings_txtversionname)).getText().length() > 0);
        // Dev options are only offered in a debug build.
        assertEquals(View.GONE, settings.findViewById(R.id.awe_settings_btndevoptions).getVisibility());
    }

    @Test
    public void wifiOnlySwitchAndFeedbackOptionDoWhatTheyOffer() throws Exception {
        Activity settings = AppRunner.openFromDrawer(AppRunner.startHome(), R.string.menu_more, 15000);
        CompoundButton wifiOnly = settings.findViewById(R.id.awe_settings_btnvideooverwifionly);
        UserOptions options = IocContainerManager.getInstance().getIocContainer().get(UserOptions.class);
        // One click toggles the switch from whatever state it had, so the state after the click
        // must match the stored option.
        wifiOnly.performClick();
        assertEquals(wifiOnly.isChecked(), options.retrieveOption(UserOptions.VIDEO_OVER_WIFI_ONLY).get());

        settings.findViewById(R.id.awe_settings_btnfeedback).performClick();
        // The feedback option starts a chooser; the mail intent itself is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("App feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // startsWith leaves room for text appended after the string resource's body.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.feedback_body)));
    }

    @Test
    public void webPageOpensInWebViewActivity() throws Exception {
        Activity home = AppRunner.startHome();
        // The server's own about page, so the URL the WebView loads can be compared exactly.
        String about = server.baseUrl() + "pages/about";
        // A web call to action navigates as the featured tape's DefaultActionHandler does.
        IocContainerManager.getInstance().getIocContainer().get(NavigationAgent.class)
                .navigate(new WebNavigationAction(home, "About", about));
        // The navigation agent starts WebViewActivity; its toolbar must show the action's title
        // and its WebView the action's URL.
        Activity web = AppRunner.startNext(10000);
        assertEquals(WebViewActivity.class, web.getClass());
        assertEquals("About", toolbarTitle(web));
        assertEquals(about, shadowOf((WebView) web.findViewById(R.id.awe_webview_content)).getLastLoadedUrl());
    }

    @Test
    public void captionStyleFromTheSystemSettingsReachesTheCaptionSettingsManager() throws Exception {
        AppRunner.startHome();
        Context app = AppRunner.app();
        // The listener added below records each style and each font scale that the manager
        // reports.
        CaptionSettingsManager captions = IocContainerManager.getInstance().getIocContainer().get(CaptionSettingsManager.class);
        List<CaptioningManager.CaptionStyle> styles = new ArrayList<>();
        List<Float> scales = new ArrayList<>();
        // Both callbacks append to lists, so the test can wait for at least one report of each and
        // then check the latest one, whatever number of notices the four writes below produce.
        captions.addSettingsChangeListener(new com.torlator.awe.caption.settings.SimpleCaptionSettingsChangeListener() {
            @Override
            public void onUserStyleChanged(CaptioningManager.CaptionStyle userStyle) {
                styles.add(userStyle);
            }

            @Override
            public void onFontScaleChanged(float fontScale) {
                scales.add(fontScale);
            }
        });

        // What the user picks in the system caption settings (Settings.ACTION_CAPTIONING_SETTINGS).
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_captioning_preset", -1);
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_captioning_foreground_color", Color.YELLOW);
        Settings.Secure.putInt(app.getContentResolver(), "accessibility_captioning_background_color", Color.BLUE);
        Settings.Secure.putFloat(app.getContentResolver(), "accessibility_captioning_font_scale", 1.5f);

        // Waits up to 5 seconds for at least one style notice and one font scale notice, then
        // checks both the manager's current values and the last notified ones.
        assertTrue(AppRunner.runUntil(() -> !styles.isEmpty() && !scales.isEmpty(), 5000));
        assertEquals(Color.YELLOW, captions.getUserStyle().foregroundColor);
        assertEquals(Color.BLUE, captions.getUserStyle().backgroundColor);
        assertEquals(Color.YELLOW, styles.get(styles.size() - 1).foregroundColor);
        // A delta of 0 demands the exact float; 1.5 is exactly representable, so the stored and
        // reported values compare equal.
        assertEquals(1.5f, captions.getFontScale(), 0f);
        assertEquals(1.5f, scales.get(scales.size() - 1), 0f);
    }

    /**
     * Prefers the text of visible TextViews inside the toolbar and falls back to Toolbar.getTitle
     * when none has text, so a title set either on a child view or on the toolbar itself is found.
     */
    private static String toolbarTitle(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.awe_toolbar_container);
        assertNotNull(toolbar);
        String title = text(toolbar);
        return title.isEmpty() ? String.valueOf(toolbar.getTitle()) : title;
    }

    /**
     * Texts are joined with newlines in the depth-first order that collect visits the views.
     */
    private static String text(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join("\n", texts);
    }

    /**
     * Depth-first walk that stops at a null view and at any view that is not VISIBLE, skipping its
     * whole subtree, so text under an INVISIBLE or GONE parent is never collected; TextViews with
     * empty text add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Reads the whole body as UTF-8 and asserts status 200; disconnect runs in finally whether
     * reading succeeds or not. For an error status getInputStream throws an IOException, so such a
     * fetch fails with that exception before the status assertion.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            assertEquals(200, connection.getResponseCode());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
