// Stand-in for SquiDB's Criterion (SquiDB is not served by any registry here): a WHERE condition
// with "?" placeholders and the values bound to them, in order.
package com.yahoo.squidb.sql;

import java.util.ArrayList;
import java.util.List;

public class Criterion {
    private final String mSelection;
    private final List<Object> mArgs;

    Criterion(String selection, List<Object> args) {
        mSelection = selection;
        mArgs = args;
    }

    public Criterion and(Criterion other) {
        List<Object> args = new ArrayList<>(mArgs);
        args.addAll(other.mArgs);
        return new Criterion("(" + mSelection + ") AND (" + other.mSelection + ")", args);
    }

    public String getSelection() {
        return mSelection;
    }

    /**
     * The values as SQLite binds them from strings: booleans as 1 and 0. The columns' INTEGER or
     * TEXT affinity converts them back when they are compared.
     */
    public String[] getSelectionArgs() {
        String[] args = new String[mArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = mArgs.get(i);
            args[i] = value instanceof Boolean ? (((Boolean) value) ? "1" : "0") : String.valueOf(value);
        }
        return args;
    }
}
