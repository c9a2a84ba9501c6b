// Stand-in for the Cast SDK's TextTrackStyle (the Cast framework is not served by any registry
// here): the caption style sent to a receiver, read from the device's caption settings.
package com.google.android.gms.cast;

import android.content.Context;
import android.view.accessibility.CaptioningManager;

public class TextTrackStyle {
    private float mFontScale = 1.0f;
    private int mForegroundColor;
    private int mBackgroundColor;

    /**
     * The style the user chose in the system caption settings.
     */
    public static TextTrackStyle fromSystemSettings(Context context) {
        TextTrackStyle style = new TextTrackStyle();
        CaptioningManager captioningManager =
                (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager != null) {
            style.mFontScale = captioningManager.getFontScale();
            CaptioningManager.CaptionStyle userStyle = captioningManager.getUserStyle();
            style.mForegroundColor = userStyle.foregroundColor;
            style.mBackgroundColor = userStyle.backgroundColor;
        }
        return style;
    }

    public float getFontScale() {
        return mFontScale;
    }

    public int getForegroundColor() {
        return mForegroundColor;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }
}
