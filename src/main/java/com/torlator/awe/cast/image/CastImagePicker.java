/*
 * Holds fixed ImageHints presets, each built as (type, width in pixels, height in pixels), that
 * DefaultCastImagePicker uses as exact target sizes. The private constructor throws, so the class
 * is only a holder for constants.
 */
package com.torlator.awe.cast.image;

import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.gson.annotations.Since;

@Since(2017.3)
public class CastImagePicker {

    /**
     * The two expanded-controller presets share type 4 and swap width and height.
     */
    public static final ImageHints CAST_EXPANDED_CONTROLLER_PORTRAIT = new ImageHints(4, 1440, 2560);
    public static final ImageHints CAST_EXPANDED_CONTROLLER_LANDSCAPE = new ImageHints(4, 2560, 1440);
    public static final ImageHints CAST_MINI_CONTROLLER = new ImageHints(2, 1100, 620);
    public static final ImageHints CAST_DIALOG = new ImageHints(0, 1100, 620);
    public static final ImageHints CAST_NOTIFICATION = new ImageHints(1, 1200, 1200);

    private CastImagePicker() {
        throw new IllegalStateException("no instances");
    }
}
