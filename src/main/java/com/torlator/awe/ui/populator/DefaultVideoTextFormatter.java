/*
 * Builds the display strings for a Video: snipe label, show title, a season/episode/duration line,
 * duration text, air date, availability, and rating captions. Multi-part captions are assembled
 * from pieces that may each be empty, and empty pieces are skipped so no stray delimiters appear.
 * Several methods reuse getDurationText and getAirDateText, and most return an empty string when
 * there is nothing to show.
 */
package com.torlator.awe.ui.populator;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

/**
 * Utility for handling common Video String creation
 */
public class DefaultVideoTextFormatter implements VideoTextFormatter {

    @NonNull
    @Override
    public String getSnipeText(@NonNull Video video) {
        // A null or empty snipe array yields an empty string.
        if (video.getSnipes() == null || video.getSnipes().length == 0) {
            return "";
        }

        // Only the first snipe is used.
        return video.getSnipes()[0].getName();

    }

    /*
     *  Returns the conditional string to display based on two fields in the Video Object
     *  Only return the parentInfo parent title if it is not equal to the generalInfo title
     */
    @NonNull
    @Override
    public String getUnequalShowTitle(@NonNull Video video) {
        // A null parent title becomes "". If the parent title and video title are both "News" the
        // result is ""; otherwise the parent title is returned, including when the video title is
        // null.
        String showTitle = Strings.nullToEmpty(video.getParentInfo().getParentTitle());
        String videoTitle = video.getGeneralInfo().getTitle();
        return showTitle.equals(videoTitle) ? "" : showTitle;
    }

    @NonNull
    @Override
    public String getSeasonEpisodeDuration(@NonNull Video video) {
        return getSeasonEpisodeDuration(video, true);
    }

    @NonNull
    @Override
    public String getSeasonEpisodeDuration(@NonNull Video video, boolean longFormat) {
        String season = video.getSeasonNumber();
        String episode = video.getEpisodeNumber();
        int duration = video.getTotalDurationMs();
        String durationString = getDurationText(duration);


        StringBuilder stringBuilder = new StringBuilder();
        // Each part is added only when non-empty, and appendIfNotEmpty adds a separator only after
        // earlier text. Season "2", episode "5" and 5,400,000 ms give "Season 2, Episode 5 | 1h
        // 30m" in long format and "S: 2, E: 5 | 1h 30m" in short; with no season the line starts
        // at "Episode 5".
        if (!Strings.isNullOrEmpty(season)) {
            stringBuilder.append(longFormat ? "Season " : "S: ").append(season);
        }

        if (!Strings.isNullOrEmpty(episode)) {
            String prefix = longFormat ? "Episode " : "E: ";
            stringBuilder = PopulatorUtils.appendIfNotEmpty(stringBuilder, ", ")
                    .append(prefix)
                    .append(episode);
        }

        if (!Strings.isNullOrEmpty(durationString)) {
            PopulatorUtils.appendIfNotEmpty(stringBuilder, " | ").append(durationString);
        }

        return stringBuilder.toString();

    }

    @NonNull
    @Override
    public String getDurationText(int durationMillis) {
        Duration duration = Duration.millis(durationMillis);
        PeriodFormatterBuilder formatterBuilder = new PeriodFormatterBuilder();
        PeriodType periodType = PeriodType.time();
        // isLongerThan is strict, so each threshold itself falls to the next branch: exactly one
        // minute prints "60s", and one second or less, zero or a negative value returns "".
        if (duration.isLongerThan(Duration.standardHours(1))) {
            // For 5,400,000 ms the time period type splits the duration into 1 hour and 30
            // minutes, printed as "1h 30m".
            formatterBuilder.appendHours()
                    .appendSuffix("h")
                    .appendSeparator(" ")
                    .appendMinutes()
                    .appendSuffix("m");
        } else if (duration.isLongerThan(Duration.standardMinutes(1))) {
            periodType = PeriodType.minutes();
            formatterBuilder.appendMinutes()
                    .appendSuffix("m");
        } else if (duration.isLongerThan(Duration.standardSeconds(1))) {
            periodType = PeriodType.seconds();
            formatterBuilder.appendSeconds()
                    .appendSuffix("s");
        } else {
            return "";
        }

        PeriodFormatter formatter = formatterBuilder.toFormatter();
        // The period type puts the whole duration into the printed fields, so exactly one hour
        // gives "60m". A remainder below the last printed field is dropped.
        Period period = duration.toPeriod(periodType);
        return formatter.print(period);
    }

    @NonNull
    @Override
    public String getAirDateRatingCaption(@NonNull Video video) {
        String airDate = getAirDateText(video);
        // The parts are the air date, the rating, and "CC" when closed captions exist; empty parts
        // are dropped before joining with " | ", so a video with no air date and no captions shows
        // only its rating.
        String cc = video.getClosedCaptionInfo().hasClosedCaption() ? "CC" : "";
        return PopulatorUtils.trimEmptyAndJoin(new String[]{airDate, video.getRating(), cc}, " | ");
    }

    @NonNull
    @Override
    public String getAirDateText(@NonNull Video video) {
        // Zero or negative means no air date. The value is multiplied by 1000, so it is read as
        // seconds since the epoch, then printed as month/day/year.
        if (video.getFirstAiredDate() <= 0) {
            return "";
        }
        Instant renderTime = new Instant(video.getFirstAiredDate() * 1000);
        return "Aired on " + DateTimeFormat.forPattern("MM/dd/yyyy")
                .print(renderTime);
    }

    @NonNull
    @Override
    public String getAvailability(@NonNull Video video) {
        if (video.getExpirationDate() <= 0) {
            return "";
        }

        DateTime expirationDate = new DateTime(video.getExpirationDate() * 1000);
        DateTime oneYearAgo = expirationDate.minus(Period.years(1));
        // The date is shown only when it is in the future and less than one year ahead: expiring
        // in 30 days shows "Available until" plus the date, while expiring in two years or already
        // expired gives "".
        if (expirationDate.isAfterNow() && oneYearAgo.isBeforeNow()) {
            return "Available until " + DateTimeFormat.forPattern("MM/dd/yyyy")
                    .print(expirationDate);
        }

        return "";
    }

    @NonNull
    @Override
    public String getAirDateRatingDuration(@NonNull Video video) {
        String airDate = getAirDateText(video);
        // Joins like getAirDateRatingCaption, but with the duration text in place of "CC" and " :
        // " as the delimiter.
        String durationString = getDurationText(video.getTotalDurationMs());
        return PopulatorUtils.trimEmptyAndJoin(new String[]{airDate, video.getRating(), durationString}, " : ");
    }

    @NonNull
    @Override
    public String getRatingCaption(@NonNull Video video) {
        String cc = video.getClosedCaptionInfo().hasClosedCaption() ? "CC" : "";
        // A null or empty rating and the empty CC marker are filtered out before joining, so " | "
        // appears only between parts that are present.
        ImmutableList<String> nonEmpty = FluentIterable.from(new String[]{video.getRating(), cc}).filter(new Predicate<String>() {
            @Override
            public boolean apply(final String input) {
                return !Strings.isNullOrEmpty(input);
            }
        }).toList();
        return Joiner.on(" | ").skipNulls().join(nonEmpty);
    }
}
