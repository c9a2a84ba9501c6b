package com.torlator.awe.ui.populator;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;

/**
 * An interface that provides a consistent API for getting the various ways by which developers might want to format
 * Video-based data that gets displayed on the screen. Any method return values should be format-ready strings that
 * are correctly localized and locale-ready.
 */
public interface VideoTextFormatter {
    @NonNull
    String getDurationText(int durationInMilliseconds);

    @NonNull
    String getAirDateRatingCaption(@NonNull Video video);

    @NonNull
    String getUnequalShowTitle(@NonNull Video video);

    @NonNull
    String getSeasonEpisodeDuration(@NonNull Video video);

    /**
     * This overload lets the caller force the season to show. The one-argument form leaves that
     * choice to the implementation.
     */
    @NonNull
    String getSeasonEpisodeDuration(@NonNull Video video, boolean alwaysShowSeason);

    @NonNull
    String getRatingCaption(@NonNull Video video);

    @NonNull
    String getAirDateText(@NonNull Video video);

    @NonNull
    String getAirDateRatingDuration(@NonNull Video video);

    @NonNull
    String getSnipeText(@NonNull Video video);

    @NonNull
    String getAvailability(@NonNull Video video);
}
