// Stand-in for the IMA SDK's Ad (not served by any registry here): one loaded ad.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {

    String getAdId();

    double getDuration();

    AdPodInfo getAdPodInfo();
}
