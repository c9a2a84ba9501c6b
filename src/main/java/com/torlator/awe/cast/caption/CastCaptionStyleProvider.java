package com.torlator.awe.cast.caption;

import com.google.android.gms.cast.TextTrackStyle;

/**
 * Supplies the text track style that Cast should use when drawing captions.
 */
public interface CastCaptionStyleProvider {

    /**
     * Provide a {@link TextTrackStyle} to be used by Cast.
     *
     * @return {@link TextTrackStyle} to be used by Cast.
     */
    TextTrackStyle provide();
}
