// Stand-in for SquiDB's Query (SquiDB is not served by any registry here): a SELECT of some
// properties (all of the table's when none are given) from a table, with an optional criterion.
package com.yahoo.squidb.sql;

import java.util.Arrays;
import java.util.List;

public class Query {
    private final List<Property<?>> mFields;
    private SqlTable<?> mTable;
    private Criterion mCriterion;

    private Query(List<Property<?>> fields) {
        mFields = fields;
    }

    public static Query select(Property<?>... fields) {
        return new Query(Arrays.asList(fields));
    }

    public Query from(SqlTable<?> table) {
        mTable = table;
        return this;
    }

    public Query where(Criterion criterion) {
        mCriterion = criterion;
        return this;
    }

    public List<Property<?>> getFields() {
        return mFields;
    }

    public SqlTable<?> getTable() {
        return mTable;
    }

    public Criterion getCriterion() {
        return mCriterion;
    }
}
