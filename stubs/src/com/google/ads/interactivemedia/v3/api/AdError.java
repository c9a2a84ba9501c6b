// Stand-in for the IMA SDK's AdError (not served by any registry here): why an ad request or ad
// failed.
package com.google.ads.interactivemedia.v3.api;

public final class AdError extends Exception {

    AdError(String message) {
        super(message);
    }
}
