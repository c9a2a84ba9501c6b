// Stand-in for the IMA SDK's AdPodInfo (not served by any registry here): where an ad sits in its
// pod.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {

    int getTotalAds();

    int getAdPosition();

    int getPodIndex();

    double getMaxDuration();
}
