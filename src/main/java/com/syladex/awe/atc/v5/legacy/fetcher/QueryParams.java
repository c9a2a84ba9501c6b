/*
 * Holds string constants for query parameter values sent to the ATC APIs: sort fields, sort order,
 * asset types, schedule time zones and tape orientations. Each group follows a StringDef
 * annotation type that Android lint can apply to parameters. SOURCE retention means these
 * annotations are dropped at compile time.
 */
package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parameter names and potential values used in ATC APIs
 *
 */
public class QueryParams {

    //Disallow instantiation of this class
    private QueryParams (){
        // Throwing from the private constructor stops instantiation even through reflection.
        throw new IllegalStateException("no instances");
    }

    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface AssetSortBy {}
    public static final String SORT_BY_TITLE = "title";
    public static final String SORT_BY_FIRST_AIRED_DATE = "firstAiredDate";

    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface AssetOrderBy {}
    /**
     * These values match the orderBy parameter described on the fetcher interfaces, for example
     * ORDER_BY_DESCENDING for descending order.
     */
    public static final String ORDER_BY_ASCENDING = "ascending";
    public static final String ORDER_BY_DESCENDING = "descending";

    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface AssetType {}
    public static final String ASSET_TYPE_AD = "ad";
    public static final String ASSET_TYPE_MOVIE = "movie";
    public static final String ASSET_TYPE_SHOW = "show";
    public static final String ASSET_TYPE_EPISODE = "episode";
    public static final String ASSET_TYPE_CLIP = "clip";
    public static final String ASSET_TYPE_LINEAR = "linear";
    public static final String ASSET_TYPE_IMAGE = "image";
    public static final String ASSET_TYPE_VIDEO = "video";

    /**
     * ContainerType and ContainerVideoType declare no constants of their own.
     */
    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface ContainerType {}

    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface ContainerVideoType {}

    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleTimezone {}
    /**
     * These match the four zones allowed for scheduleTimeZone in ScheduleFetcher.schedule.
     */
    public static final String SCHEDULE_TIME_ZONE_PACIFIC = "pacific";
    public static final String SCHEDULE_TIME_ZONE_MOUNTAIN = "mountain";
    public static final String SCHEDULE_TIME_ZONE_CENTRAL = "central";
    public static final String SCHEDULE_TIME_ZONE_EASTERN = "eastern";

    @StringDef() @Retention(RetentionPolicy.SOURCE)
    public @interface TapeOrientation {}
    /**
     * These match the videoOrientation values accepted by ContainerFetcher.containers.
     */
    public static final String TAPE_ORIENTATION_PORTRAIT = "portrait";
    public static final String TAPE_ORIENTATION_LANDSCAPE = "landscape";
}
