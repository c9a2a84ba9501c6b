/*
 * Contract for judging whether season and episode number strings are usable.
 */
package com.torlator.awe.data.entity.helper;

public interface AssetHelper {
    boolean isSeasonNumberValid(String seasonNumber);
    boolean isEpisodeNumberValid(String episodeNumber);
}
