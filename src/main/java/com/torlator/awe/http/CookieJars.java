package com.torlator.awe.http;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Utility methods for dealing with {@link CookieJar}s.
 */
public final class CookieJars {

    /**
     * Static reference to preconfigured {@link CookieJar} instance
     * that saves and loads cookies in memory. When using this instance, cookies
     * will be lost when the app is closed.
     */
    public static final CookieJar IN_MEMORY_COOKIES =
            new CookieJar() {
                private List<Cookie> mCookieList;

                @Override
                public void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
                    // Each call replaces the stored list, so only the cookies from the most recent
                    // response are kept.
                    mCookieList = cookies;
                }

                @Override
                public List<Cookie> loadForRequest(@NonNull HttpUrl url) {
                    // Read the field once so the null check and the loop use the same list even if
                    // a save happens meanwhile.
                    final List<Cookie> cookieList = mCookieList;
                    if (cookieList != null) {
                        final List<Cookie> matching = new ArrayList<>();
                        for (Cookie cookie : cookieList) {
                            // Only cookies whose domain, path and secure flag fit the request URL
                            // are sent.
                            if (cookie.matches(url)) {
                                matching.add(cookie);
                            }
                        }
                        return matching;
                    }
                    // Until a response has been saved, requests carry no cookies.
                    return Collections.emptyList();
                }
            };
}
