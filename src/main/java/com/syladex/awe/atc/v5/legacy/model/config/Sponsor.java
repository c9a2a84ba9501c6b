/*
 * Wraps one sponsor url; FeedConfig returns a list of these.
 */
package com.syladex.awe.atc.v5.legacy.model.config;

public class Sponsor {
    private String mUrl;

    public Sponsor(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
