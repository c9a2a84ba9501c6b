package com.syladex.awe.core.watchlist.database;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;
import com.yahoo.squidb.sql.Property;
import com.yahoo.squidb.sql.Table;
import com.yahoo.squidb.sql.TableModelName;

import java.util.Map;

/**
 * Objects of this class are capable of existing as rows in SQL tables.
 * TableModels expose {@link Property} constants which can be used to read and write
 * columns through the {@link #get(Property)} and {@link #set(Property, Object)} methods.
 */
public class FavoredContainer extends TableModel {

    /**
     * A list of all properties (columns) in this model
     */
    public static final Property<?>[] PROPERTIES = new Property<?>[4];

    /**
     * A reference to this table
     */
    public static final Table TABLE = new Table(FavoredContainer.class, PROPERTIES, "SubscriptionContainerMeta", null);

    /**
     * A reference to the name of this table as well as a representation of this particular table
     * in query results
     */
    public static final TableModelName TABLE_MODEL_NAME = new TableModelName(FavoredContainer.class, TABLE.getName());

    /**
     * TABLE above captured PROPERTIES while the array was still empty. It sees these columns only
     * after the last static block fills the array, and the array size must equal the number of
     * columns.
     */
    public static final Property.LongProperty ID = new Property.LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        // Registers _id as the table's row id. getRowIdProperty, getId and setRowId all depend on
        // this.
        TABLE.setRowIdProperty(ID);
    }

    /**
     * Get the row id property for this TableModel
     */
    @Override
    public Property.LongProperty getRowIdProperty() {
        return ID;
    }

    /**
     * One row per container. A second insert with the same container_id violates the UNIQUE
     * constraint.
     */
    public static final Property.StringProperty CONTAINER_ID = new Property.StringProperty(TABLE_MODEL_NAME, "container_id", "NOT NULL UNIQUE");
    public static final Property.LongProperty MODIFIED_AT = new Property.LongProperty(TABLE_MODEL_NAME, "modified_at", "NOT NULL");
    /**
     * The Java name says favored, but SQL reads and writes the column "auto_update". Changing the
     * string breaks queries against rows that already exist.
     */
    public static final Property.BooleanProperty IS_CONTAINER_FAVORED = new Property.BooleanProperty(TABLE_MODEL_NAME, "auto_update", "NOT NULL");

    /**
     * An object that represents all default values for this model.
     */
    protected static final ValuesStorage defaultValues;

    /**
     * Get the default values for this TableModel
     */
    @Override
    public ValuesStorage getDefaultValues() {
        return defaultValues;
    }

    public FavoredContainer() {
        super();
    }

    /**
     * Constructor reading a row from a cursor
     *
     * @param cursor row from a SquidCursor
     */
    public FavoredContainer(SquidCursor<FavoredContainer> cursor) {
        this();
        // Fills this model from the cursor's current row.
        readPropertiesFromCursor(cursor);
    }

    /**
     * Constructor reading all properties from a result map
     *
     * @param values values to use for the TableModel
     */
    public FavoredContainer(Map<String, Object> values) {
        // Reads all four columns, including _id.
        this(values, PROPERTIES);
    }

    /**
     * Constructor for reading some explicit list of properties from another result map
     *
     * @param values values to use for the TableModel
     * @param propertiesToRead additional properties to read from the map
     */
    public FavoredContainer(Map<String, Object> values, Property<?>... propertiesToRead) {
        this();
        readPropertiesFromMap(values, propertiesToRead);
    }

    /**
     * Return a copy of this TableModel
     */
    @Override
    public FavoredContainer clone() {
        return (FavoredContainer) super.clone();
    }

    /**
     * Get the auto-incrementing ID of this model.
     *
     * @return a value for {@link #getRowId()} intended for use with generated classes
     * @see #getRowId()
     */
    @Override
    public long getId() {
        return super.getRowId();
    }

    /**
     * Set the auto-incrementing id of this model
     *
     * @param id value for {@link #getRowId()} intended for use with generated classes
     * @see #getId()
     */
    @Override
    public FavoredContainer setId(long id) {
        super.setRowId(id);
        return this;
    }

    // Getters and setters for properties

    /**
     * @return the current value stored in the {@link #CONTAINER_ID} property
     */
    public String getContainerId() {
        return get(CONTAINER_ID);
    }

    /**
     * Store a value in the {@link #CONTAINER_ID} property for this model.
     *
     * @param containerId value to set
     */
    public FavoredContainer setContainerId(String containerId) {
        set(CONTAINER_ID, containerId);
        return this;
    }

    /**
     * @return the current value stored in the {@link #MODIFIED_AT} property
     */
    public Long getModifiedAt() {
        return get(MODIFIED_AT);
    }

    /**
     * Store a value in the {@link #MODIFIED_AT} property for this model.
     *
     * @param modifiedAt value to set
     */
    public FavoredContainer setModifiedAt(Long modifiedAt) {
        set(MODIFIED_AT, modifiedAt);
        return this;
    }

    /**
     * @return the current value stored in the {@link #IS_CONTAINER_FAVORED} property
     */
    public Boolean isContainerFavored() {
        return get(IS_CONTAINER_FAVORED);
    }

    /**
     * Store a value in the {@link #IS_CONTAINER_FAVORED} property for this model.
     *
     * @param isContainerFavored value to set
     */
    public FavoredContainer setIsContainerFavored(Boolean isContainerFavored) {
        set(IS_CONTAINER_FAVORED, isContainerFavored);
        return this;
    }

    /**
     * Set the row id to use when updating this model.
     *
     * @param rowId new value for {@link #getRowId()}.
     */
    @Override
    public FavoredContainer setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    static {
        // Array order sets column order and must list every property exactly once. These slots are
        // filled last, after all the Property constants exist.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = CONTAINER_ID;
        PROPERTIES[2] = MODIFIED_AT;
        PROPERTIES[3] = IS_CONTAINER_FAVORED;

        // Built only after PROPERTIES is filled. No column gets an extra default here, unlike
        // LAST_AD_POSITION in WatchedVideo.
        defaultValues = new FavoredContainer().newValuesStorage();
    }
}
