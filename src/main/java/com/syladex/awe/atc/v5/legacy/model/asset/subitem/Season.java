/*
 * Describes one season by its number, held as a string, and three flags saying whether it has
 * episodes, clips and movies; equality and hashing cover all four values.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.subitem;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

public class Season {
    /**
     * Compared as text, so a season numbered "01" and one numbered "1" are different seasons.
     */
    private final String mNumber;
    private boolean mHasEpisodes;
    private boolean mHasClips;
    private boolean mHasMovies;

    public Season(String number, boolean hasEpisodes, boolean hasClips, boolean hasMovies) {
        mNumber = number;
        mHasEpisodes = hasEpisodes;
        mHasClips = hasClips;
        mHasMovies = hasMovies;
    }

    public String getNumber() {
        return mNumber;
    }

    public boolean hasEpisodes() {
        return mHasEpisodes;
    }

    public boolean hasClips() {
        return mHasClips;
    }

    public boolean hasMovies() {
        return mHasMovies;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mNumber", mNumber)
                .add("mHasEpisodes", mHasEpisodes)
                .add("mHasClips", mHasClips)
                .add("mHasMovies", mHasMovies)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the exact class check, an instance of a subclass never equals a plain Season,
        // unlike the instanceof checks in ClosedCaptionInfo and PromoInfo.
        if (o == null || getClass() != o.getClass()) return false;

        Season that = (Season) o;

        return mHasEpisodes == that.mHasEpisodes
                && mHasClips == that.mHasClips
                && mHasMovies == that.mHasMovies
                && Objects.equal(mNumber, that.mNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mNumber, mHasEpisodes, mHasClips, mHasMovies);
    }
}
