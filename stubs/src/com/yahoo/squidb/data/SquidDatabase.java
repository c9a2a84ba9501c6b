// Stand-in for SquiDB's SquidDatabase (SquiDB is not served by any registry here): a small working
// replacement over android.database.sqlite. The subclass names the database, its version, its
// tables and its open helper; the tables are created from their properties, and models are
// queried, fetched, counted, persisted and deleted with the values bound as parameters. Writes to
// a watched table reach the registered DataChangedNotifiers once committed.
package com.yahoo.squidb.data;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class SquidDatabase {
    private ISQLiteOpenHelper mOpenHelper;
    /** The open database, or the one being created or upgraded. */
    private SQLiteDatabase mDatabase;
    private final Map<Class<?>, Table> mTables = new HashMap<>();
    private final List<DataChangedNotifier<?>> mNotifiers = new CopyOnWriteArrayList<>();
    private final ThreadLocal<TransactionState> mTransactionState = new ThreadLocal<TransactionState>() {
        @Override
        protected TransactionState initialValue() {
            return new TransactionState();
        }
    };

    public SquidDatabase() {
    }

    public abstract String getName();

    protected abstract int getVersion();

    protected abstract Table[] getTables();

    /**
     * Migrates from oldVersion to newVersion; false (or an exception) fails the migration.
     */
    protected abstract boolean onUpgrade(ISQLiteDatabase database, int oldVersion, int newVersion);

    protected abstract ISQLiteOpenHelper createOpenHelper(String name, OpenHelperDelegate delegate, int version);

    /**
     * Empty here, so errors passed in vanish silently. SquiDB's default logs the message and the
     * error.
     */
    protected void onError(String message, Throwable error) {
    }

    protected void onMigrationFailed(MigrationFailedException exception) {
        throw exception;
    }

    protected synchronized SQLiteDatabase getDatabase() {
        if (mDatabase == null) {
            if (mOpenHelper == null) {
                mOpenHelper = createOpenHelper(getName(), new OpenHelperDelegate(), getVersion());
            }
            try {
                mDatabase = mOpenHelper.openForWriting().getWrappedObject();
            } catch (MigrationFailedException e) {
                mDatabase = null;
                onError(e.getMessage(), e);
                onMigrationFailed(e);
                if (mDatabase == null) {
                    throw e;
                }
            }
        }
        return mDatabase;
    }

    /**
     * Deletes the database file and opens it again, which creates the tables anew.
     */
    public synchronized void recreate() {
        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper.deleteDatabase();
            mOpenHelper = null;
        }
        mDatabase = null;
        getDatabase();
    }

    protected boolean tryAddColumn(Property<?> property) {
        try {
            getDatabase().execSQL("ALTER TABLE " + property.tableModelName.tableName
                    + " ADD COLUMN " + property.getColumnDefinition());
            return true;
        } catch (SQLException e) {
            onError("Failed to add column " + property.getName(), e);
            return false;
        }
    }

    public void registerDataChangedNotifier(DataChangedNotifier<?> notifier) {
        mNotifiers.add(notifier);
    }

    public <T extends AbstractModel> SquidCursor<T> query(Class<T> modelClass, Query query) {
        Table table = query.getTable() != null ? (Table) query.getTable() : getTable(modelClass);
        return select(table, query.getFields(), query.getCriterion(), "");
    }

    public <T extends TableModel> T fetchByCriterion(Class<T> modelClass, Criterion criterion, Property<?>... properties) {
        SquidCursor<T> cursor = select(getTable(modelClass), Arrays.asList(properties), criterion, " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.getDeclaredConstructor().newInstance();
            model.readPropertiesFromCursor(cursor);
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + modelClass, e);
        } finally {
            cursor.close();
        }
    }

    public int count(Class<? extends AbstractModel> modelClass, Criterion criterion) {
        String sql = "SELECT COUNT(*) FROM " + getTable(modelClass).getName();
        if (criterion == null) {
            return (int) DatabaseUtils.longForQuery(getDatabase(), sql, null);
        }
        return (int) DatabaseUtils.longForQuery(getDatabase(), sql + " WHERE " + criterion.getSelection(),
                criterion.getSelectionArgs());
    }

    /**
     * Inserts a model that has no row id yet (with its default values under the values set), or
     * updates the values set on one that has. False when nothing was written.
     */
    public boolean persist(TableModel item) {
        Table table = getTable(item.getClass());
        String rowIdColumn = item.getRowIdProperty().getName();
        long rowId = item.getRowId();
        if (rowId == TableModel.NO_ID) {
            ValuesStorage values = item.newValuesStorage();
            values.putAll(item.getDefaultValues());
            values.putAll(item.getSetValues());
            ContentValues contentValues = values.toContentValues();
            contentValues.remove(rowIdColumn);
            rowId = getDatabase().insert(table.getName(), null, contentValues);
            if (rowId == -1) {
                return false;
            }
            item.markSaved(rowId);
            onDataChanged(table, DataChangedNotifier.DBOperation.INSERT, item, rowId);
        } else {
            ContentValues contentValues = item.getSetValues().toContentValues();
            contentValues.remove(rowIdColumn);
            if (contentValues.size() == 0) {
                return true;
            }
            int updated = getDatabase().update(table.getName(), contentValues, rowIdColumn + " = ?",
                    new String[] {Long.toString(rowId)});
            if (updated == 0) {
                return false;
            }
            item.markSaved(rowId);
            onDataChanged(table, DataChangedNotifier.DBOperation.UPDATE, item, rowId);
        }
        return true;
    }

    public int deleteWhere(Class<? extends TableModel> modelClass, Criterion where) {
        Table table = getTable(modelClass);
        int deleted = getDatabase().delete(table.getName(), where.getSelection(), where.getSelectionArgs());
        if (deleted > 0) {
            onDataChanged(table, DataChangedNotifier.DBOperation.DELETE, null, TableModel.NO_ID);
        }
        return deleted;
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
        TransactionState state = mTransactionState.get();
        state.depth++;
        state.levelSuccessful = false;
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
        mTransactionState.get().levelSuccessful = true;
    }

    /**
     * A level ended without setTransactionSuccessful rolls the whole transaction back, and its
     * notifications with it.
     */
    public void endTransaction() {
        getDatabase().endTransaction();
        TransactionState state = mTransactionState.get();
        if (!state.levelSuccessful) {
            state.failed = true;
        }
        state.levelSuccessful = false;
        state.depth--;
        if (state.depth == 0) {
            boolean committed = !state.failed;
            state.failed = false;
            flushNotifications(committed);
        }
    }

    private <T extends AbstractModel> SquidCursor<T> select(Table table, List<Property<?>> fields,
                                                            Criterion criterion, String limit) {
        if (fields.isEmpty()) {
            fields = Arrays.asList(table.getProperties());
        }
        StringBuilder sql = new StringBuilder("SELECT ");
        for (int i = 0; i < fields.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(fields.get(i).getName());
        }
        sql.append(" FROM ").append(table.getName());
        String[] args = null;
        if (criterion != null) {
            sql.append(" WHERE ").append(criterion.getSelection());
            args = criterion.getSelectionArgs();
        }
        return new SquidCursor<>(getDatabase().rawQuery(sql.append(limit).toString(), args), fields);
    }

    private synchronized Table getTable(Class<?> modelClass) {
        if (mTables.isEmpty()) {
            for (Table table : getTables()) {
                mTables.put(table.getModelClass(), table);
            }
        }
        Table table = mTables.get(modelClass);
        if (table == null) {
            throw new IllegalArgumentException("No table for " + modelClass + " in " + getName());
        }
        return table;
    }

    private void onDataChanged(Table table, DataChangedNotifier.DBOperation operation, AbstractModel model, long rowId) {
        for (DataChangedNotifier<?> notifier : mNotifiers) {
            notifier.onDataChanged(table, this, operation, model, rowId);
        }
        if (mTransactionState.get().depth == 0) {
            flushNotifications(true);
        }
    }

    private void flushNotifications(boolean send) {
        for (DataChangedNotifier<?> notifier : mNotifiers) {
            notifier.flush(this, send);
        }
    }

    private static class TransactionState {
        int depth;
        boolean levelSuccessful;
        boolean failed;
    }

    /**
     * Handed to the open helper, which calls it to create or upgrade the database as it opens it.
     */
    public class OpenHelperDelegate {
        OpenHelperDelegate() {
        }

        /**
         * Only each table's CREATE TABLE statement runs here. SquiDB also creates the database's
         * views and indexes and then calls onTablesCreated.
         */
        public void onCreate(ISQLiteDatabase database) {
            mDatabase = database.getWrappedObject();
            for (Table table : getTables()) {
                mDatabase.execSQL(table.getCreateTableSql());
            }
        }

        public void onUpgrade(ISQLiteDatabase database, int oldVersion, int newVersion) {
            mDatabase = database.getWrappedObject();
            boolean migrated;
            try {
                migrated = SquidDatabase.this.onUpgrade(database, oldVersion, newVersion);
            } catch (RuntimeException e) {
                throw new MigrationFailedException("Migration from " + oldVersion + " to " + newVersion + " failed", e);
            }
            if (!migrated) {
                throw new MigrationFailedException("Migration from " + oldVersion + " to " + newVersion + " failed", null);
            }
        }
    }

    public static class MigrationFailedException extends RuntimeException {
        public MigrationFailedException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
