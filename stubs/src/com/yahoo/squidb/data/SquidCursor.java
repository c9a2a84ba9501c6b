// Stand-in for SquiDB's SquidCursor (SquiDB is not served by any registry here): a cursor over the
// rows of a query that reads each selected property by its column.
package com.yahoo.squidb.data;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.yahoo.squidb.sql.Property;

import java.util.List;

public class SquidCursor<T extends AbstractModel> extends CursorWrapper {
    private final List<Property<?>> mFields;

    public SquidCursor(Cursor cursor, List<Property<?>> fields) {
        super(cursor);
        mFields = fields;
    }

    public List<Property<?>> getFields() {
        return mFields;
    }

    public <P> P get(Property<P> property) {
        return property.getValue(this, getColumnIndexOrThrow(property.getName()));
    }
}
