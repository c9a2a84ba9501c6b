/*
 * Opens a web page screen for one fixed action id. handle reads the URL, sets an http scheme when
 * none is present, and builds a WebViewActivity intent with the title. It starts the intent only
 * if some activity resolves it; empty URLs and unresolvable intents are logged and dropped.
 */
package com.torlator.awe.navigation.handlers;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torlator.awe.navigation.action.WebNavigationAction;
import com.torlator.awe.ui.web.WebViewActivity;
import com.syladex.awe.core.navigation.NavigationAction;
import com.syladex.awe.core.navigation.NavigationHandler;
import com.google.common.base.Objects;

import timber.log.Timber;

public class WebNavigationHandler implements NavigationHandler {
    @Override
    public boolean canHandle(@NonNull NavigationAction action) {
        return Objects.equal(action.getId(), 1441353769L);
    }

    @Override
    public void handle(@NonNull NavigationAction action) {
        Timber.v("[handle] action= %s", action);

        WebNavigationAction webAction = (WebNavigationAction) action;
        // Reads the URL through a second cast of the same action that webAction already holds.
        String url = ((WebNavigationAction) action).getUrl();

        if (!TextUtils.isEmpty(url)) {

            // Only a missing scheme is filled in; a URL that already has any scheme, such as
            // https, is passed on unchanged.
            if (TextUtils.isEmpty(Uri.parse(url).getScheme())) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.scheme("http");
                url = builder.build().toString();
            }


            final Intent intent = WebViewActivity.getIntent(action.getContext(), webAction.getTitle(), url);

            // resolveActivity returns null when no component matches, so startActivity is skipped
            // instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(action.getContext().getPackageManager()) != null) {
                action.getContext().startActivity(intent);
            } else {
                Timber.e("[handle] action=%s, error=Url %s is wrong", action, url);
            }
        } else {
            Timber.w("URL is empty");
        }
    }
}
