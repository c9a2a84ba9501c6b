// Stand-in for SquiDB's AndroidOpenHelper (SquiDB is not served by any registry here): an
// android.database.sqlite.SQLiteOpenHelper that creates and upgrades the database through
// SquidDatabase's delegate.
package com.yahoo.squidb.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yahoo.squidb.data.ISQLiteDatabase;
import com.yahoo.squidb.data.ISQLiteOpenHelper;
import com.yahoo.squidb.data.SquidDatabase;

public class AndroidOpenHelper extends SQLiteOpenHelper implements ISQLiteOpenHelper {
    private final Context mContext;
    private final SquidDatabase.OpenHelperDelegate mDelegate;

    public AndroidOpenHelper(Context context, String name, SquidDatabase.OpenHelperDelegate delegate, int version) {
        super(context, name, null, version);
        mContext = context;
        mDelegate = delegate;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        mDelegate.onCreate(() -> db);
    }

    /**
     * Only create and upgrade reach the delegate. A downgrade falls to SQLiteOpenHelper's default,
     * which throws, whereas SquiDB's helper hands it on.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        mDelegate.onUpgrade(() -> db, oldVersion, newVersion);
    }

    @Override
    public ISQLiteDatabase openForWriting() {
        SQLiteDatabase db = getWritableDatabase();
        return () -> db;
    }

    @Override
    public boolean deleteDatabase() {
        return mContext.deleteDatabase(getDatabaseName());
    }
}
