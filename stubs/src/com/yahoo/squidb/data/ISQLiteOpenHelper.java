// Stand-in for SquiDB's ISQLiteOpenHelper (SquiDB is not served by any registry here): opens (and
// creates or upgrades through SquidDatabase's delegate) and deletes the database file.
package com.yahoo.squidb.data;

public interface ISQLiteOpenHelper {
    ISQLiteDatabase openForWriting();

    boolean deleteDatabase();

    void close();
}
