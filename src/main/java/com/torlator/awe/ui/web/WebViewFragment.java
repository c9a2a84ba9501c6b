/*
 * Shows one URL in a WebView and sends non-web links out of it. newInstance stores the URL in the
 * arguments, onCreate reads it back, and onCreateView inflates the layout, installs a client that
 * intercepts navigation and loads the URL. Because onCreate runs before onCreateView, mTargetUrl
 * is set by the time loadUrl uses it.
 */
package com.torlator.awe.ui.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlator.awe.R;
import com.torlator.awe.deeplink.intentbuilder.DeepLinkEntryBuilderHelper;
import com.torlator.awe.fragment.BRWebViewFragment;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.google.common.base.Preconditions;

public class WebViewFragment extends BRWebViewFragment {
    private static final String ARG_TARGET_URL = "target_url";
    private String mTargetUrl;

    /**
     * Use this to create an instance of this fragment
     */
    public static WebViewFragment newInstance(@NonNull String targetUrl) {
        // Passing the URL through arguments rather than a constructor lets the system recreate the
        // fragment with the same URL after a configuration change.
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TARGET_URL, targetUrl);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetch incoming parameters as instance variables from the Fragment
        Bundle bundle = Preconditions.checkNotNull(getArguments(), "arguments should not be null");
        // Missing arguments fail fast above, but a missing key still yields null here.
        mTargetUrl = bundle.getString(ARG_TARGET_URL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.awe_frag_web_view, container, false);

        final DeepLinkEntryBuilderHelper deepLinkEntryBuilderHelper = IocContainerManager.getInstance().getIocContainer().get(DeepLinkEntryBuilderHelper.class);

        mWebView = view.findViewById(R.id.awe_webview_content);
        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (deepLinkEntryBuilderHelper.hasWebScheme(url)) {
                    // Let the WebView load web-scheme URLs itself.
                    return false;
                }

                // Any other scheme goes to an external intent started from the host activity, and
                // returning true stops the WebView from loading it; requireActivity throws if the
                // fragment is detached.
                final Intent intent = deepLinkEntryBuilderHelper.newExternalIntent(Uri.parse(url));
                requireActivity().startActivity(intent);
                return true;
            }
        });
        mWebView.loadUrl(mTargetUrl);
        // Fixing text zoom at 100 percent makes page text ignore the system font-size setting.
        mWebView.getSettings().setTextZoom(100);

        return view;
    }
}
