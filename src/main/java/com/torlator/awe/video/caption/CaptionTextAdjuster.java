package com.torlator.awe.video.caption;

import android.support.annotation.NonNull;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

public interface CaptionTextAdjuster {

    /**
     * Implementations must return non-null text.
     */
    @NonNull
    String adjust(@NonNull String s);

    /**
     * Returns the specified {@link String} as-is.
     */
    CaptionTextAdjuster NO_ADJUSTMENT = new CaptionTextAdjuster() {
        @NonNull
        @Override
        public String adjust(@NonNull String s) {
            return s;
        }
    };

    /**
     * Returns a sanitized string where each line in the specified string has been trimmed.
     *
     * @see String#trim()
     */
    CaptionTextAdjuster TRIMS = new CaptionTextAdjuster() {

        // Lines are trimmed before empty ones are dropped, so " a \n\n b " becomes "a\nb" and
        // all-blank input becomes "".
        private final Splitter splitter = Splitter.on("\n")
                .trimResults()
                .omitEmptyStrings();

        private final Joiner joiner = Joiner.on("\n");

        @NonNull
        @Override
        public String adjust(@NonNull String s) {
            return joiner.join(splitter.split(s));
        }
    };
}
