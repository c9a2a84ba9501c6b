/*
 * Holds the series title, episode title and episode description of a linear stream as an immutable
 * value. Equality and hashing cover all three fields, so callers can tell whether newly received
 * info differs from what they already hold.
 */
package com.torlator.awe.ui.player.linearinfo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Models information about a linear (i.e., a non-on-demand broadcast) video stream.
 */
public class LinearInfo {

    private final String seriesTitle;
    private final String episodeTitle;
    private final String episodeDescription;

    public LinearInfo(final String seriesTitle, final String episodeTitle, final String episodeDescription) {
        this.seriesTitle = seriesTitle;
        this.episodeTitle = episodeTitle;
        this.episodeDescription = episodeDescription;
    }

    public String getSeriesTitle() {
        return seriesTitle;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getEpisodeDescription() {
        return episodeDescription;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an instance never equals an instance of a subclass, even
        // when all three fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final LinearInfo that = (LinearInfo) o;
        // Any field may be null; Objects.equal counts two nulls as equal, so two infos with the
        // same titles and both descriptions null are equal.
        return Objects.equal(seriesTitle, that.seriesTitle)
                && Objects.equal(episodeTitle, that.episodeTitle)
                && Objects.equal(episodeDescription, that.episodeDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(seriesTitle, episodeTitle, episodeDescription);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("seriesTitle", seriesTitle)
                .add("episodeTitle", episodeTitle)
                .add("episodeDescription", episodeDescription)
                .toString();
    }
}
