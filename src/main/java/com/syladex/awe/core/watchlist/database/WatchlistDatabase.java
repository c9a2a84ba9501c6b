/*
 * Defines the SQLite database behind the watchlist on top of SquidDB. It names the file, registers
 * the FavoredContainer, FavoredVideo and WatchedVideo tables, and reports schema version 2.
 * SquidDB calls back into it to open the file through an Android helper built from the stored
 * context, to upgrade older schemas and to log errors.
 */
package com.syladex.awe.core.watchlist.database;

import android.content.Context;
import android.support.annotation.NonNull;

import com.yahoo.squidb.android.AndroidOpenHelper;
import com.yahoo.squidb.data.ISQLiteDatabase;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.Table;

import timber.log.Timber;

public class WatchlistDatabase extends SquidDatabase {
    /**
     * Raise this together with a new case in onUpgrade whenever the schema changes, so existing
     * installs get migrated.
     */
    private static final int DATABASE_VERSION = 2;
    @NonNull private final Context context;

    public WatchlistDatabase(@NonNull final Context context) {
        super();
        this.context = context;
    }

    @Override
    public String getName() {
        return "awe_watchlist.db";
    }

    @Override
    protected int getVersion() {
        return DATABASE_VERSION;
    }

    @Override
    protected Table[] getTables() {
        return new Table[] {
                FavoredContainer.TABLE,
                FavoredVideo.TABLE,
                WatchedVideo.TABLE
        };
    }

    @Override
    protected boolean onUpgrade(final ISQLiteDatabase database, final int oldVersion, final int newVersion) {
        Timber.d("[onUpgrade] old version (%d), new version (%d)", oldVersion, newVersion);
        boolean migrationPerformed = true;

        // A version-1 database lacks the last ad position column of WatchedVideo, so that column
        // is added in place. The method returns true for every old version.
        switch(oldVersion) {
            case 1:
                tryAddColumn(WatchedVideo.LAST_AD_POSITION);
        }

        return migrationPerformed;
    }

    @Override
    protected void onError(final String message, final Throwable error) {
        Timber.w(error, message);
    }

    @Override
    protected void onMigrationFailed(final MigrationFailedException exception) {
        // When an upgrade throws, the database is rebuilt through SquidDB's recreate rather than
        // being left at the old schema.
        recreate();
    }

    @Override
    protected ISQLiteOpenHelper createOpenHelper(final String name, final OpenHelperDelegate openHelperDelegate, final int version) {
        return new AndroidOpenHelper(context, name, openHelperDelegate, version);
    }
}
