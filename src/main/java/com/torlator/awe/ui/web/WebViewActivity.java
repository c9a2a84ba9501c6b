/*
 * Routes a URL either to this in-app web screen or out to an external intent, and hosts the
 * fragment that shows it. getIntent asks the DeepLinkEntryBuilderHelper from the IoC container
 * whether the URL has a web scheme, and only then builds an intent for this activity with title
 * and URL as extras. onCreate reads those extras, sets the toolbar title and adds a
 * WebViewFragment for the URL.
 */
package com.torlator.awe.ui.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.R;
import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper;
import com.syladex.awe.core.ioc.IocContainerManager;

/**
 * Universal web view, general purpose.
 */
public class WebViewActivity extends BaseActivity {
    private static final String FRAG_ABOUT_DETAIL = "about_detail_frag";
    public static final String EXTRA_DETAIL_TITLE = "detail_title";
    public static final String EXTRA_DETAIL_URL = "detail_url";

    private String mTitle;

    /**
     * Callers may get back an external intent rather than one for this screen, so they should
     * launch the result without assuming its target.
     */
    public static Intent getIntent(Context context, String title, String url) {
        DeepLinkEntryBuilderHelper deepLinkEntryBuilderHelper = IocContainerManager.getInstance().getIocContainer().get(DeepLinkEntryBuilderHelper.class);

        Intent intent;
        if (deepLinkEntryBuilderHelper.hasWebScheme(url)) {
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(EXTRA_DETAIL_TITLE, title);
            intent.putExtra(EXTRA_DETAIL_URL, url);
        } else {
            intent = deepLinkEntryBuilderHelper.newExternalIntent(Uri.parse(url));
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awe_activity_web_view);
        onPrepareToolbar();

        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mTitle = extras.getString(EXTRA_DETAIL_TITLE);
            updateToolbarTitle(mTitle, true);
            String url = extras.getString(EXTRA_DETAIL_URL);
            // On recreation the fragment manager restores the existing fragment, so adding one
            // here would put a second copy under the same tag.
            if (null == savedInstanceState) {
                WebViewFragment frag = WebViewFragment.newInstance(url);
                getSupportFragmentManager().beginTransaction().add(R.id.awe_webview_fragmentcontent, frag, FRAG_ABOUT_DETAIL).commit();
            }
        }
    }
}
