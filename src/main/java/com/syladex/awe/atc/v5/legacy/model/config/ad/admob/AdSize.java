package com.syladex.awe.atc.v5.legacy.model.config.ad.admob;

/**
 * Represents an ad size provided by the config.
 *
 */
public class AdSize {

    /**
     * There is no equals or hashCode, so sets of sizes compare by instance, not by width and
     * height.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Creates a new wrapper for ad size configs.
     *
     * @param width The width in pixels.
     * @param height The height in pixels.
     */
    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

}
