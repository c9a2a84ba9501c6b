// Stand-in for SquiDB's ValuesStorage (SquiDB is not served by any registry here): column values of
// a model, by column name, kept in ContentValues as SQLiteDatabase takes them.
package com.yahoo.squidb.data;

import android.content.ContentValues;

public class ValuesStorage {
    private final ContentValues mValues = new ContentValues();

    public void put(String key, Object value) {
        if (value == null) {
            mValues.putNull(key);
        } else if (value instanceof String) {
            mValues.put(key, (String) value);
        } else if (value instanceof Long) {
            mValues.put(key, (Long) value);
        } else if (value instanceof Integer) {
            mValues.put(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mValues.put(key, (Boolean) value);
        } else {
            throw new IllegalArgumentException("Unsupported value type " + value.getClass() + " for " + key);
        }
    }

    public Object get(String key) {
        return mValues.get(key);
    }

    public boolean containsKey(String key) {
        return mValues.containsKey(key);
    }

    public void putAll(ValuesStorage other) {
        mValues.putAll(other.mValues);
    }

    public void clear() {
        mValues.clear();
    }

    public ContentValues toContentValues() {
        return new ContentValues(mValues);
    }
}
