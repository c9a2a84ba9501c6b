/*
 * Declares the SubscriptionContainerMeta table for the FavoredContainer model, with one row per
 * container id holding a modification time and a flag.
 */
package com.syladex.awe.core.watchlist.database;

import com.yahoo.squidb.annotations.ColumnSpec;
import com.yahoo.squidb.annotations.PrimaryKey;
import com.yahoo.squidb.annotations.TableModelSpec;

@TableModelSpec(className = "FavoredContainer", tableName = "SubscriptionContainerMeta")
public class FavoredContainerSpec {

    @ColumnSpec(name = "_id")
    @PrimaryKey
    long id;

    @ColumnSpec(name = "container_id", constraints = "NOT NULL UNIQUE")
    String containerId;

    @ColumnSpec(name = "modified_at", constraints = "NOT NULL")
    long modifiedAt;

    /**
     * The column is named auto_update while the field is isContainerFavored, and queries go by the
     * column name.
     */
    @ColumnSpec(name = "auto_update", constraints = "NOT NULL")
    boolean isContainerFavored;

}
