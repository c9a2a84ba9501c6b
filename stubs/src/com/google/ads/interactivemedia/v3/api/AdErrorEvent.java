// Stand-in for the IMA SDK's AdErrorEvent (not served by any registry here): the error reported to
// ads loader and ads manager error listeners.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    AdError getError();

    Object getUserRequestContext();

    interface AdErrorListener {

        void onAdError(AdErrorEvent event);
    }
}
