// Stand-in for SquiDB's Property (SquiDB is not served by any registry here): a typed column of a
// model's table. It writes its column definition, reads its value from a cursor row and builds
// criteria whose values are bound as parameters.
package com.yahoo.squidb.sql;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class Property<T> {
    public final TableModelName tableModelName;
    private final String mName;
    private final String mColumnDefinition;

    protected Property(TableModelName tableModelName, String name, String columnDefinition) {
        this.tableModelName = tableModelName;
        mName = name;
        mColumnDefinition = columnDefinition;
    }

    public String getName() {
        return mName;
    }

    /** The SQLite type of the column. */
    protected abstract String getSqlType();

    /** The value of this column in the cursor's current row, null for SQL NULL. */
    public abstract T getValue(Cursor cursor, int columnIndex);

    public String getColumnDefinition() {
        String definition = mName + " " + getSqlType();
        return mColumnDefinition == null || mColumnDefinition.isEmpty() ? definition : definition + " " + mColumnDefinition;
    }

    public Criterion eq(Object value) {
        if (value == null) {
            return new Criterion(mName + " IS NULL", Collections.emptyList());
        }
        return new Criterion(mName + " = ?", Collections.singletonList(value));
    }

    public Criterion in(Collection<?> values) {
        StringBuilder sql = new StringBuilder(mName).append(" IN (");
        List<Object> args = new ArrayList<>(values.size());
        for (Object value : values) {
            sql.append(args.isEmpty() ? "?" : ", ?");
            args.add(value);
        }
        return new Criterion(sql.append(')').toString(), args);
    }

    public static class LongProperty extends Property<Long> {
        public LongProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition);
        }

        @Override
        protected String getSqlType() {
            return "INTEGER";
        }

        @Override
        public Long getValue(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getLong(columnIndex);
        }
    }

    public static class StringProperty extends Property<String> {
        public StringProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition);
        }

        @Override
        protected String getSqlType() {
            return "TEXT";
        }

        @Override
        public String getValue(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
        }
    }

    /** Stored as INTEGER 0 or 1. */
    public static class BooleanProperty extends Property<Boolean> {
        public BooleanProperty(TableModelName tableModelName, String name, String columnDefinition) {
            super(tableModelName, name, columnDefinition);
        }

        @Override
        protected String getSqlType() {
            return "INTEGER";
        }

        @Override
        public Boolean getValue(Cursor cursor, int columnIndex) {
            return cursor.isNull(columnIndex) ? null : cursor.getInt(columnIndex) != 0;
        }
    }
}
