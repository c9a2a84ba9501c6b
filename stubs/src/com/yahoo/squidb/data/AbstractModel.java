// Stand-in for SquiDB's AbstractModel (SquiDB is not served by any registry here): a model's column
// values: those read from the database and those set since, which win; columns neither read nor
// set give the model's default values.
package com.yahoo.squidb.data;

import com.yahoo.squidb.sql.Property;

import java.util.Map;

public abstract class AbstractModel implements Cloneable {
    /** Values read from or written to the database. */
    protected ValuesStorage values = newValuesStorage();
    /** Values set since, not yet written. */
    protected ValuesStorage setValues = newValuesStorage();

    public abstract ValuesStorage getDefaultValues();

    public ValuesStorage newValuesStorage() {
        return new ValuesStorage();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Property<T> property) {
        String name = property.getName();
        if (setValues.containsKey(name)) {
            return (T) setValues.get(name);
        }
        if (values.containsKey(name)) {
            return (T) values.get(name);
        }
        return (T) getDefaultValues().get(name);
    }

    public <T> void set(Property<T> property, T value) {
        setValues.put(property.getName(), value);
    }

    /**
     * Replaces this model's values with the cursor's current row.
     */
    public void readPropertiesFromCursor(SquidCursor<?> cursor) {
        values = newValuesStorage();
        setValues = newValuesStorage();
        for (Property<?> field : cursor.getFields()) {
            values.put(field.getName(), cursor.get(field));
        }
    }

    protected void readPropertiesFromMap(Map<String, Object> map, Property<?>... properties) {
        values = newValuesStorage();
        setValues = newValuesStorage();
        for (Property<?> property : properties) {
            if (map.containsKey(property.getName())) {
                values.put(property.getName(), map.get(property.getName()));
            }
        }
    }

    ValuesStorage getSetValues() {
        return setValues;
    }

    @Override
    public AbstractModel clone() {
        AbstractModel clone;
        try {
            clone = (AbstractModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
        clone.values = newValuesStorage();
        clone.values.putAll(values);
        clone.setValues = newValuesStorage();
        clone.setValues.putAll(setValues);
        return clone;
    }
}
