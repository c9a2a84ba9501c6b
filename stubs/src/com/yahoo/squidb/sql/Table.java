// Stand-in for SquiDB's Table (SquiDB is not served by any registry here): a model's table. It
// holds the model's PROPERTIES array itself, which the model fills after building the Table, and
// writes the CREATE TABLE statement from it.
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.TableModel;

public class Table extends SqlTable<TableModel> {
    private final Property<?>[] mProperties;
    private final String mTableConstraint;
    private Property.LongProperty mRowIdProperty;

    public Table(Class<? extends TableModel> modelClass, Property<?>[] properties, String name, String tableConstraint) {
        super(modelClass, name);
        mProperties = properties;
        mTableConstraint = tableConstraint;
    }

    public Property<?>[] getProperties() {
        return mProperties;
    }

    public void setRowIdProperty(Property.LongProperty rowIdProperty) {
        mRowIdProperty = rowIdProperty;
    }

    public Property.LongProperty getRowIdProperty() {
        return mRowIdProperty;
    }

    public String getCreateTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getName()).append('(');
        for (int i = 0; i < mProperties.length; i++) {
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(mProperties[i].getColumnDefinition());
        }
        if (mTableConstraint != null) {
            sql.append(", ").append(mTableConstraint);
        }
        return sql.append(')').toString();
    }
}
