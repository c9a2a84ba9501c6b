// Stand-in for the IMA SDK's AdDisplayContainer (not served by any registry here): keeps the view
// group ads would be shown in.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

public final class AdDisplayContainer {

    private ViewGroup adContainer;

    AdDisplayContainer() {}

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
