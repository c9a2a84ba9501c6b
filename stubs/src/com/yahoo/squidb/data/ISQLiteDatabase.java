// Stand-in for SquiDB's ISQLiteDatabase (SquiDB is not served by any registry here): the database
// an open helper hands over, here an android.database.sqlite.SQLiteDatabase.
package com.yahoo.squidb.data;

import android.database.sqlite.SQLiteDatabase;

public interface ISQLiteDatabase {
    SQLiteDatabase getWrappedObject();
}
