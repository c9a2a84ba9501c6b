// Stand-in for SquiDB's SqlTable (SquiDB is not served by any registry here): a named table that
// queries select from and data changed notifiers watch.
package com.yahoo.squidb.sql;

import com.yahoo.squidb.data.AbstractModel;

public abstract class SqlTable<T extends AbstractModel> {
    private final Class<? extends T> mModelClass;
    private final String mName;

    protected SqlTable(Class<? extends T> modelClass, String name) {
        mModelClass = modelClass;
        mName = name;
    }

    public Class<? extends T> getModelClass() {
        return mModelClass;
    }

    public String getName() {
        return mName;
    }
}
