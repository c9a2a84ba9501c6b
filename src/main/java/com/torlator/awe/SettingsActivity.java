/*
 * Hosts the settings screen: on first creation it adds the settings fragment, and when that
 * fragment reports a tapped option the activity stores the option id and starts a gating step
 * instead of acting at once. A successful gate comes back through the callback field, which hands
 * the stored id to onOptionSelected. That method opens a detail page with a URL from the feed
 * config, composes a feedback email, launches developer options or shows the share dialog. The id
 * is saved to and restored from instance state so the redirect still works if the activity is
 * recreated during gating.
 */
package com.torlator.awe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.Menu;

import com.torlator.awe.analytics.event.GenericPageEvent;
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus;
import com.torlator.awe.navdrawer.NavDrawerActivityConfig;
import com.torlator.awe.navigation.action.SettingsDetailNavigationAction;
import com.torlator.awe.settings.SettingsFragment;
import com.torlator.awe.ui.options.DevOptionsActivity;
import com.torlator.awe.view.share.AweShareSelectionDialog;
import com.syladex.awe.atc.v5.legacy.model.Url;
import com.syladex.awe.atc.v5.legacy.model.config.FeedConfig;
import com.syladex.awe.atc.v5.legacy.model.config.Feedback;
import com.syladex.awe.core.gating.GatingDelegate;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.google.common.base.Strings;

import timber.log.Timber;

/**
 * Settings section of the app
 */
public class SettingsActivity extends AweActivityWithNavDrawer implements SettingsFragment.SettingsCallbacks, AweShareSelectionDialog.ShareDialogHost {

    /**
     * Builds a plain explicit intent; onCreate reads no extras from it.
     */
    @NonNull
    public static Intent newIntent(@NonNull Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    /**
     * Bundle key under which mSelectedId survives recreation, since gating may run in another
     * activity while this one is destroyed.
     */
    private static final String STATE_SELECTED_ID = "selected_id";

    private ApplicationAnalyticsEventBus mApplicationAnalyticsEventBus;

    private FeedConfig mFeedConfig;

    private NavigationAgent mNavigationAgent;

    private static final String FRAG_ABOUT = "frag_about";

    private static final String DIALOG_SHARE_APP = "dialog_share_app";

    private IocContainer mIocContainer;

    private GatingDelegate mGatingDelegate;

    /**
     * Id of the last option clicked, -1 until the first click; read only after gating succeeds.
     */
    private int mSelectedId = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must always call super implementation FIRST in onCreate().
        super.onCreate(savedInstanceState);

        updateToolbarTitle(R.string.menu_more, false);

        // The delegate fetched here must be set before the prepare call below and before
        // onSaveInstanceState or onActivityResult run, since all of them dereference it.
        mIocContainer = IocContainerManager.getInstance().getIocContainer();
        mApplicationAnalyticsEventBus = mIocContainer.get(ApplicationAnalyticsEventBus.class);
        mFeedConfig = mIocContainer.get(FeedConfig.class);
        mNavigationAgent = mIocContainer.get(NavigationAgent.class);
        mGatingDelegate = mIocContainer.get(GatingDelegate.class);

        // On recreation the fragment manager restores the existing fragment under FRAG_ABOUT, so
        // adding it again would stack a second copy in the container.
        if (savedInstanceState == null) {
            Fragment aboutFragment = getSettingsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.awe_about_fragmentcontent, aboutFragment, FRAG_ABOUT).commit();
        }
        // The callback is a field initializer, so it already exists when the delegate is prepared
        // here, before its saved state is handed over.
        mGatingDelegate.prepare(this, callback);
        mGatingDelegate.onCreate(savedInstanceState);
    }

    /**
     * Protected hook so a subclass can supply a different fragment for the same container and tag.
     */
    protected Fragment getSettingsFragment() {
        return SettingsFragment.newInstance();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //IMPORTANT to keep track of the mSelectedId to redirect the user after gating
        outState.putInt(STATE_SELECTED_ID, mSelectedId);
        mGatingDelegate.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Overwrites the -1 default with the id saved before destruction, so a gate that finishes
        // after recreation still redirects to the right option.
        mSelectedId = savedInstanceState.getInt(STATE_SELECTED_ID);
    }

    /**
     * The option string is unused; only the id is kept, and the action runs later from the gating
     * callback.
     */
    @Override
    public void onClickedOption(int id, String option) {
        mSelectedId = id;
        mGatingDelegate.startGatingActivity();
    }

    private final GatingDelegate.Callback callback = new GatingDelegate.Callback() {
        @Override
        public void onGatingSucceeded() {
            onOptionSelected(mSelectedId);
        }

        @Override
        public void onGatingFailed() {
            // Failure is only logged; mSelectedId keeps its value until the next click replaces
            // it.
            Timber.d("gating failed");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate sees the result before the superclass, so it can report gating success or
        // failure for its own request.
        mGatingDelegate.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onOptionSelected(int id) {
        final FeedConfig config = mIocContainer.get(FeedConfig.class);

        // These stay null for the feedback, developer options and share branches and for unknown
        // ids, so the navigation step at the end is skipped for them.
        String url = null;
        String actionBarTitle = null;

        String pageId = null;

        if (id == R.id.awe_settings_btnfaq) {
            url = getUrlFromFeedConfig(Url.FAQ);
            actionBarTitle = getString(R.string.awe_about_about_faq);
            pageId = "FAQ";
        } else if (id == R.id.awe_settings_btnfeedback) {
            mApplicationAnalyticsEventBus.post(new GenericPageEvent("FEEDBACK"));
            Feedback feedback = config.getFeedback();

            String feedbackMessage = getString(R.string.feedback_body);

            // Device details are appended only when this resource flag is true; otherwise the mail
            // body is just the base text.
            if (getResources().getBoolean(R.bool.include_device_info_in_feedback)) {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

                // Falls back to "WiFi" when both the operator name and the numeric operator code
                // are null or empty; the name wins over the code, so an empty name with code
                // "310260" yields "310260".
                String networkOperator = "WiFi";
                try {
                    if (telephonyManager.getNetworkOperatorName() != null && telephonyManager.getNetworkOperatorName().length() > 0) {
                        networkOperator = telephonyManager.getNetworkOperatorName();
                    } else if (telephonyManager.getNetworkOperator() != null && telephonyManager.getNetworkOperator().length() > 0) {
                        networkOperator = telephonyManager.getNetworkOperator();
                    }
                    // Arguments fill the format in order: app version name, device model, OS
                    // release, operator. If the package lookup throws, nothing is appended and the
                    // body stays unchanged.
                    feedbackMessage += "\n\n\n" +
                            String.format(getString(R.string.feedback_device_info),
                                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
                                    Build.MODEL, Build.VERSION.RELEASE,
                                    networkOperator);
                } catch (PackageManager.NameNotFoundException nnfe) {
                    //Should never happen...
                }
            }

            Intent i = new Intent(Intent.ACTION_SENDTO);
            i.putExtra(Intent.EXTRA_SUBJECT, feedback.getEmailSubject());
            i.putExtra(Intent.EXTRA_TEXT, feedbackMessage);
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto links.
            i.setData(Uri.parse("mailto:" + feedback.getEmailAddress()));
            startActivity(Intent.createChooser(i, "Send Email"));
        } else if (id == R.id.awe_settings_btn_privacypolicy) {
            url = getUrlFromFeedConfig(Url.PRIVACY);
            actionBarTitle = getString(R.string.awe_about_about_privacy);
            pageId = "PRIVACY_POLICY";
        } else if (id == R.id.awe_settings_btnterms) {
            url = getUrlFromFeedConfig(Url.TERMS);
            actionBarTitle = getString(R.string.awe_about_about_terms);
            pageId = "TERMS";
        } else if (id == R.id.awe_settings_btnaboutbr) {
            url = getUrlFromFeedConfig(Url.BOTTLE_ROCKET_ABOUT);
            actionBarTitle = getString(R.string.awe_about_about_br);
            pageId = "ABOUT_BR";
        } else if (id == R.id.awe_settings_btnaboutbrand) {
            url = getUrlFromFeedConfig(Url.ABOUT);
            actionBarTitle = getString(R.string.awe_about_about_brand);
            pageId = "ABOUT_BRAND";
        } else if (id == R.id.awe_settings_btndevoptions) {
            Intent i = new Intent(this, DevOptionsActivity.class);
            startActivity(i);
        } else if (id == R.id.awe_settings_btnshareapp) {
            shareApp();
        }

        // An empty string is only logged here; it still passes the non-null test below, so
        // navigation would go ahead with it.
        if (Strings.isNullOrEmpty(url)) {
            Timber.w("No valid URL is found!");
        }

        if (url != null && actionBarTitle != null && pageId != null) {
            mNavigationAgent.navigate(
                    new SettingsDetailNavigationAction(SettingsActivity.this, actionBarTitle, url, pageId)
            );
        }
    }

    @Nullable
    private String getUrlFromFeedConfig(Url urlKey) {
        // Unwraps the Guava Optional held for this key, giving null when the config has no value
        // for it.
        return mFeedConfig.getUrls().get(urlKey).orNull();
    }

    protected void shareApp() {
        // Looking the dialog up by tag keeps repeated taps from stacking a second share dialog
        // while one is showing.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DIALOG_SHARE_APP);
        if (fragment == null) {
            AweShareSelectionDialog.newInstance().show(getSupportFragmentManager(), DIALOG_SHARE_APP);
        }
    }

    @Override
    public Object getObjectToShare() {
        // The Application object is what the share dialog receives as the item to share.
        return getApplication();
    }

    @Override
    public void onShareComplete(AweShareSelectionDialog dialog) {
        // The whole settings screen closes once sharing finishes, not just the dialog.
        finish();
    }

    @Override
    public String getDialogTitle() {
        return getResources().getString(R.string.awe_share_app_dialog_title);
    }

    @Override
    protected NavDrawerActivityConfig getNavDrawerConfiguration() {
        final NavDrawerActivityConfig config = new NavDrawerActivityConfig();
        config.setActionMenuItemsToHideWhenDrawerOpen(getResourceIdsArrayFromXmlArray(R.array.menu_items_to_hide_about));
        config.setMainLayout(R.layout.awe_activity_about);
        config.setNavigationContainerId(R.id.awe_navigation_drawerlayout);
        // Marks the drawer entry tied to the same string resource used for the toolbar title in
        // onCreate.
        config.setSelectedId(R.string.menu_more);
        return config;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_global, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Nullable
    protected String getPageId() {
        // Fixed page id for this screen, separate from the per-option ids passed to detail pages.
        return "SETTINGS";
    }
}
