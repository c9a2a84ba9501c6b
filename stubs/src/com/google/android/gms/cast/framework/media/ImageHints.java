// Stand-in for the Cast framework's ImageHints (not served by any registry here): the image type
// and the size in pixels that a cast UI asks an ImagePicker for.
package com.google.android.gms.cast.framework.media;

public class ImageHints {
    private final int mType;
    private final int mWidthInPixels;
    private final int mHeightInPixels;

    public ImageHints(int type, int widthInPixels, int heightInPixels) {
        mType = type;
        mWidthInPixels = widthInPixels;
        mHeightInPixels = heightInPixels;
    }

    public int getType() {
        return mType;
    }

    public int getWidthInPixels() {
        return mWidthInPixels;
    }

    public int getHeightInPixels() {
        return mHeightInPixels;
    }
}
