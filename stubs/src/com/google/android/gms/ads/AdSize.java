// Stand-in for Google Mobile Ads' AdSize (not served by any registry here): an ad's width and
// height in dp.
package com.google.android.gms.ads;

public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
