/*
 * Declares the SubscriptionVideoMeta table for the FavoredVideo model, which links each video id
 * to a container id.
 */
package com.syladex.awe.core.watchlist.database;

import com.yahoo.squidb.annotations.ColumnSpec;
import com.yahoo.squidb.annotations.PrimaryKey;
import com.yahoo.squidb.annotations.TableModelSpec;

@TableModelSpec(className = "FavoredVideo", tableName = "SubscriptionVideoMeta")
public class FavoredVideoSpec {
    @ColumnSpec(name = "_id")
    @PrimaryKey
    long id;

    /**
     * UNIQUE allows one row per video, while container_id below is not unique, so one container
     * can have many video rows.
     */
    @ColumnSpec(name = "asset_id", constraints = "NOT NULL UNIQUE")
    String videoId;

    @ColumnSpec(name = "modified_at", constraints = "NOT NULL")
    long modifiedAt;

    @ColumnSpec(name = "container_id", constraints= "NOT NULL")
    String containerId;

    @ColumnSpec(name = "is_deleted", constraints = "NOT NULL")
    boolean isManuallyRemoved;

}
