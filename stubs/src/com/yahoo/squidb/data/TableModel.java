// Stand-in for SquiDB's TableModel (SquiDB is not served by any registry here): a model stored as a
// row of its table, identified by its row id (NO_ID until it is first persisted).
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Property;

public abstract class TableModel extends AbstractModel {
    public static final long NO_ID = 0;

    public abstract Property.LongProperty getRowIdProperty();

    public long getRowId() {
        Long rowId = get(getRowIdProperty());
        return rowId == null ? NO_ID : rowId;
    }

    public TableModel setRowId(long rowId) {
        set(getRowIdProperty(), rowId);
        return this;
    }

    public long getId() {
        return getRowId();
    }

    public TableModel setId(long id) {
        return setRowId(id);
    }

    /**
     * After a write: the set values are now the row's values.
     */
    void markSaved(long rowId) {
        values.putAll(setValues);
        setValues.clear();
        values.put(getRowIdProperty().getName(), rowId);
    }
}
