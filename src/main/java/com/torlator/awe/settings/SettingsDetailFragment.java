/*
 * Shows one URL in a WebView, with an inline error panel and handling for mail links. newInstance
 * stores the URL in the arguments, onCreate reads it back, and onCreateView wires the views and
 * starts the load. A load error swaps the WebView for the feedback layout, and the layout's button
 * swaps them back and reloads. Links starting with "mailto:" or "emailto:" are handed to an email
 * app instead of being loaded.
 */
package com.torlator.awe.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.ParseException;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torlator.awe.R;
import com.torlator.awe.fragment.BRWebViewFragment;
import com.syladex.awe.core.ui.InlineFeedbackLayout;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import timber.log.Timber;

public class SettingsDetailFragment extends BRWebViewFragment {

    private static final String ARG_TARGET_URL = "target_url";
    private String mTargetUrl;

    private InlineFeedbackLayout inlineFeedbackLayout;

    public static SettingsDetailFragment newInstance(@NonNull String targetUrl) {
        Bundle args = new Bundle();
        args.putString(ARG_TARGET_URL, targetUrl);

        SettingsDetailFragment fragment = new SettingsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast with a NullPointerException when the fragment was created without arguments,
        // as happens if newInstance was bypassed; the URL itself is read as stored.
        mTargetUrl = Preconditions.checkNotNull(getArguments(), "arguments should not be null").getString(ARG_TARGET_URL);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.awe_frag_about_detail, container, false);

        inlineFeedbackLayout = rootView.findViewById(R.id.awe_global_inline_feedback);
        mWebView = rootView.findViewById(R.id.awe_settingsdetail_webview);

        // The retry path is the reverse of onReceivedError below: hide the error panel, show the
        // WebView again and reload the page that failed.
        inlineFeedbackLayout.setOnButtonClickListener(view -> {
            inlineFeedbackLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.reload();
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Timber.d("[onReceivedError] code %s, description %s", errorCode, description);
                mWebView.setVisibility(View.GONE);
                inlineFeedbackLayout.setVisibility(View.VISIBLE);
                inlineFeedbackLayout.showStandardErrorMessage(true);
                inlineFeedbackLayout.showButton(true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false leaves the WebView to load the URL itself, so any link that is
                // not a mail link, fails to parse, or finds no email app loads in place.
                boolean overridePage = false;

                if (!Strings.isNullOrEmpty(url) && url.matches("^e?mailto:.*")) {
                    // Links may use "emailto:" instead of "mailto:"; the regex matches both and
                    // normalizes them to "mailto:".
                    String mailTo = url.replaceFirst("e?mailto:", "mailto:");
                    Activity activity = requireActivity();
                    try {
                        // For example "emailto:name?subject=Hi" becomes "mailto:name?subject=Hi",
                        // which MailTo splits into recipient "name" and subject "Hi"; parts absent
                        // from the link come back as null.
                        MailTo mailto = MailTo.parse(mailTo);
                        activity.startActivity(newEmailIntent(activity, mailto.getTo(), mailto.getSubject(), mailto.getBody(), mailto.getCc()));
                        // This flag is set only after startActivity returns, so the page stays in
                        // place when parsing or launching throws.
                        overridePage = true;
                    } catch (ParseException e) {
                        Timber.w(e, "Failed to parse MailTo link: %s", e.getMessage());
                    } catch (ActivityNotFoundException e) {
                        Timber.w(e, "Failed to start email intent: %s", e.getMessage());
                    }
                }

                return overridePage;
            }

            // Builds an ACTION_SEND intent whose "message/rfc822" type narrows the chooser to apps
            // that handle email; a null cc leaves EXTRA_CC null rather than an array holding null.
            private Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL expects a string array, so the single recipient is wrapped. CC is
                // wrapped the same way.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
                intent.putExtra(Intent.EXTRA_TEXT, body);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
                intent.setType("message/rfc822");
                return intent;
            }
        });

        mWebView.loadUrl(mTargetUrl);
        mWebView.getSettings().setTextZoom(100);
        mWebView.setBackgroundColor(getResources().getColor(R.color.about_detail_webview_background));

        setProgressBar(rootView.findViewById(R.id.awe_aboutdetail_progressindicator));

        return rootView;
    }
}
