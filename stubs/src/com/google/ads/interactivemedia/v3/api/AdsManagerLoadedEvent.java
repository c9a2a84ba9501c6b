// Stand-in for the IMA SDK's AdsManagerLoadedEvent (not served by any registry here): what a
// successful ad request delivers. The stand-in loader never delivers one.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {

    AdsManager getAdsManager();

    Object getUserRequestContext();
}
