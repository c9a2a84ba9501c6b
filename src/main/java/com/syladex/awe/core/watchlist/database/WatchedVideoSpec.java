/*
 * Declares the VideoProgressMeta table for the WatchedVideo model, with one row per asset id
 * holding the watched position, duration and last ad position.
 */
package com.syladex.awe.core.watchlist.database;

import com.yahoo.squidb.annotations.ColumnSpec;
import com.yahoo.squidb.annotations.PrimaryKey;
import com.yahoo.squidb.annotations.TableModelSpec;

@TableModelSpec(className = "WatchedVideo", tableName = "VideoProgressMeta")
public class WatchedVideoSpec {
    @ColumnSpec(name = "_id")
    @PrimaryKey
    long id;

    @ColumnSpec(name = "asset_id", constraints = "NOT NULL UNIQUE")
    String videoId;

    @ColumnSpec(name = "modified_at", constraints = "NOT NULL")
    long modifiedAt;

    @ColumnSpec(name = "watched_time", constraints = "NOT NULL")
    long position;

    @ColumnSpec(name = "duration", constraints = "NOT NULL")
    long duration;

    /**
     * With a default of -1, a row inserted without an ad position stores -1, and WatchedVideo also
     * puts -1 into its in-memory default values.
     */
    @ColumnSpec(name = "last_ad_watched_position_millis", constraints = "NOT NULL", defaultValue = "-1")
    long lastAdPosition;
}
