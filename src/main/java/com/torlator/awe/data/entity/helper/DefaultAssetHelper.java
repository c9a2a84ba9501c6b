/*
 * Treats a season or episode number as valid unless it is null, empty, or exactly the string "0".
 */
package com.torlator.awe.data.entity.helper;

import android.text.TextUtils;

public class DefaultAssetHelper implements AssetHelper {

    @Override
    public boolean isSeasonNumberValid(String seasonNumber) {
        // Only the literal "0" is rejected, so "00" or " 0" still count as valid.
        return !(TextUtils.isEmpty(seasonNumber) || "0".equals(seasonNumber));
    }

    @Override
    public boolean isEpisodeNumberValid(String episodeNumber) {
        return !(TextUtils.isEmpty(episodeNumber) || "0".equals(episodeNumber));
    }
}
