package com.syladex.awe.atc.v5.api;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"PublicField", "WeakerAccess"})
public class QueryParams {
    /**
     * Do not call, static use only.
     */
    private QueryParams() {
        // Throws rather than only being private, so reflection cannot create an instance either.
        throw new IllegalStateException("no instances");
    }

    /**
     * The allowed value for {@link AssetOrderBy} if reverse order is desired.
     */
    public static final String ORDER_BY_DESCENDING = "descending";

    /**
     * The allowed value for {@link AssetOrderBy} for the default order. (Which is ascending.)
     */
    public static final String ORDER_BY_ASCENDING = "ascending";

    /**
     * The allowed value for {@link AssetSortBy} for sorting by title. (Default.)
     */
    public static final String SORT_BY_TITLE = "title";

    /**
     * The allowed name value for {@link AssetSortBy} for sorting by date.
     */
    public static final String SORT_BY_FIRST_AIRED_DATE = "firstAiredDate";

    /**
     * The allowed name value for {@link AssetType} for getting advertisements.
     */
    public static final String ASSET_TYPE_AD = "ad";

    /**
     * The allowed name value for {@link AssetType} for getting videos, which currently map to episodes.
     */
    public static final String ASSET_TYPE_VIDEO = "video";

    /**
     * The allowed name value for {@link AssetType} for getting episodes, which currently map to videos.
     */
    public static final String ASSET_TYPE_EPISODE = "episode";

    /**
     * The allowed name value for {@link AssetType} for getting show related assets.
     */
    public static final String ASSET_TYPE_SHOW = "show";

    /**
     * The allowed name value for {@link AssetType} for getting movies.
     */
    public static final String ASSET_TYPE_MOVIE = "movie";

    /**
     * The allowed name value for {@link AssetType} for getting clips.
     */
    public static final String ASSET_TYPE_CLIP = "clip";

    /**
     * The allowed name value for {@link AssetType} for getting images.
     */
    public static final String ASSET_TYPE_IMAGE = "image";

    /**
     * The allowed name value for {@link AssetType} for getting linear assets.
     */
    public static final String ASSET_TYPE_LINEAR = "linear";

    // Values for the TapeOrientation path segment of the tape URL, not a query parameter like most
    // others here.
    public static final String TAPE_ORIENTATION_PORTRAIT = "portrait";
    public static final String TAPE_ORIENTATION_LANDSCAPE = "landscape";

    // Allowed values for ScheduleTimezone; the StringDef below lists them in a different order,
    // which does not matter.
    public static final String SCHEDULE_TIME_ZONE_CENTRAL = "central";
    public static final String SCHEDULE_TIME_ZONE_PACIFIC = "pacific";
    public static final String SCHEDULE_TIME_ZONE_MOUNTAIN = "mountain";
    public static final String SCHEDULE_TIME_ZONE_EASTERN = "eastern";

    // SOURCE retention means these StringDefs are checked only by lint at compile time; nothing
    // here rejects other strings at runtime.
    @StringDef( {
                    ASSET_TYPE_AD, ASSET_TYPE_VIDEO, ASSET_TYPE_EPISODE, ASSET_TYPE_SHOW, ASSET_TYPE_MOVIE,
                    ASSET_TYPE_CLIP, ASSET_TYPE_IMAGE, ASSET_TYPE_LINEAR
            } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssetType {}

    /**
     * Asset sort by
     */
    @StringDef( {
                    SORT_BY_TITLE, SORT_BY_FIRST_AIRED_DATE
            } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssetSortBy {}

    /**
     * Asset order by
     */
    @StringDef( {
                    ORDER_BY_ASCENDING, ORDER_BY_DESCENDING
            } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssetOrderBy {}

    // Containers can be filtered only by show or movie, although AssetType lists more values.
    @StringDef( {
            ASSET_TYPE_SHOW, ASSET_TYPE_MOVIE
    } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContainerType {}

    // Allows only video and linear, a narrower set than AssetType.
    @StringDef( {
            ASSET_TYPE_VIDEO, ASSET_TYPE_LINEAR
    } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContainerVideoType {}


    @StringDef( {
            TAPE_ORIENTATION_PORTRAIT, TAPE_ORIENTATION_LANDSCAPE
    } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface TapeOrientation {}

    @StringDef( {
            SCHEDULE_TIME_ZONE_CENTRAL, SCHEDULE_TIME_ZONE_EASTERN, SCHEDULE_TIME_ZONE_MOUNTAIN, SCHEDULE_TIME_ZONE_PACIFIC
    } )
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScheduleTimezone {}
}
