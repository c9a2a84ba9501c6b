// Stand-in for SquiDB's DataChangedNotifier (SquiDB is not served by any registry here): watches
// writes to its tables. Each write lets the subclass accumulate objects; they are sent when the
// write is committed: at once outside a transaction, at the end of a successful outermost
// transaction inside one, and dropped when it rolls back.
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.SqlTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class DataChangedNotifier<T> {

    public enum DBOperation {
        INSERT, UPDATE, DELETE
    }

    private final Set<SqlTable<?>> mTables;

    /** Per thread, as each thread has its own transaction. */
    private final ThreadLocal<Set<T>> mAccumulated = new ThreadLocal<Set<T>>() {
        @Override
        protected Set<T> initialValue() {
            return new LatestLastSet<>();
        }
    };

    public DataChangedNotifier(SqlTable<?>... tables) {
        mTables = new HashSet<>(Arrays.asList(tables));
    }

    protected abstract boolean accumulateNotificationObjects(Set<T> accumulator, SqlTable<?> table,
            SquidDatabase database, DBOperation operation, AbstractModel modelWithChange, long rowId);

    protected abstract void sendNotification(SquidDatabase database, T notifyObject);

    void onDataChanged(SqlTable<?> table, SquidDatabase database, DBOperation operation,
                       AbstractModel modelWithChange, long rowId) {
        if (mTables.contains(table)) {
            accumulateNotificationObjects(mAccumulated.get(), table, database, operation, modelWithChange, rowId);
        }
    }

    void flush(SquidDatabase database, boolean send) {
        Set<T> accumulated = mAccumulated.get();
        List<T> objects = new ArrayList<>(accumulated);
        accumulated.clear();
        if (send) {
            for (T object : objects) {
                sendNotification(database, object);
            }
        }
    }

    /**
     * An object equal to one already accumulated replaces it at the end, so the objects are sent
     * in the order of their latest accumulation.
     */
    private static class LatestLastSet<E> extends LinkedHashSet<E> {
        @Override
        public boolean add(E e) {
            boolean existed = remove(e);
            super.add(e);
            return !existed;
        }
    }
}
