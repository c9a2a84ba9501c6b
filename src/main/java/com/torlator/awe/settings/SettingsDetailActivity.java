/*
 * Hosts one web detail page for a settings entry. The static getIntent factory packs a title, a
 * URL and an analytics page id into extras, and onCreate reads them back to set the toolbar title,
 * keep the page id for getPageId and add a SettingsDetailFragment for the URL.
 */
package com.torlator.awe.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuInflater;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.R;

public class SettingsDetailActivity extends BaseActivity {

    private static final String FRAG_ABOUT_DETAIL = "about_detail_frag";
    private static final String EXTRA_ANALYTICS_PAGEID_VALUE = "EXTRA_ANALYTICS_PAGEID_VALUE";
    public static final String EXTRA_DETAIL_TITLE = "detail_title";
    public static final String EXTRA_DETAIL_URL = "detail_url";

    private String mPageIdValue;

    /**
     * Callers should build the launch intent here so the extra keys match what onCreate reads;
     * each of the three values is stored as given, null included.
     */
    public static Intent getIntent(Context context, String title, String url, String analyticsPageIdValue) {
        Intent intent = new Intent(context, SettingsDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_TITLE, title);
        intent.putExtra(EXTRA_DETAIL_URL, url);
        intent.putExtra(EXTRA_ANALYTICS_PAGEID_VALUE, analyticsPageIdValue);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awe_activity_about_detail);

        onPrepareToolbar();

        String title = getIntent().getStringExtra(EXTRA_DETAIL_TITLE);
        mPageIdValue = getIntent().getStringExtra(EXTRA_ANALYTICS_PAGEID_VALUE);
        updateToolbarTitle(title, true);

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the tagged fragment itself, so adding it again would stack a second copy.
        if (null == savedInstanceState) {
            SettingsDetailFragment fragment = SettingsDetailFragment.newInstance(getIntent().getExtras().getString(EXTRA_DETAIL_URL));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.awe_settingdetail_fragmentcontent, fragment, FRAG_ABOUT_DETAIL)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Get the global options inflater and inflate them into the menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_global, menu);
        // Do not show the provider option on the detail page
        menu.removeItem(R.id.awe_menu_provider);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns the page id taken from the launch intent, which is null if the caller passed none or
     * if onCreate has not run yet.
     */
    @Override
    @Nullable
    protected String getPageId() {
        return mPageIdValue;
    }
}
