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
public class FavoredVideo extends TableModel {

    /**
     * A list of all properties (columns) in this model
     */
    public static final Property<?>[] PROPERTIES = new Property<?>[5];

    /**
     * A reference to this table
     */
    public static final Table TABLE = new Table(FavoredVideo.class, PROPERTIES, "SubscriptionVideoMeta", null);

    /**
     * A reference to the name of this table as well as a representation of this particular table
     * in query results
     */
    public static final TableModelName TABLE_MODEL_NAME = new TableModelName(FavoredVideo.class, TABLE.getName());

    /**
     * TABLE above holds PROPERTIES before it has entries. The columns become visible only after
     * the final static block, and the array size must equal the number of columns.
     */
    public static final Property.LongProperty ID = new Property.LongProperty(TABLE_MODEL_NAME, "_id", "PRIMARY KEY AUTOINCREMENT");

    static {
        // Makes _id the row id used by getId, setId and setRowId.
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
     * The column is named "asset_id" although the Java name is VIDEO_ID. UNIQUE allows only one
     * row per video.
     */
    public static final Property.StringProperty VIDEO_ID = new Property.StringProperty(TABLE_MODEL_NAME, "asset_id", "NOT NULL UNIQUE");
    public static final Property.LongProperty MODIFIED_AT = new Property.LongProperty(TABLE_MODEL_NAME, "modified_at", "NOT NULL");
    /**
     * Not unique: many video rows may share one container_id.
     */
    public static final Property.StringProperty CONTAINER_ID = new Property.StringProperty(TABLE_MODEL_NAME, "container_id", "NOT NULL");
    /**
     * Stored as column "is_deleted". A row flagged here still holds its asset_id, so the UNIQUE
     * constraint still blocks a second row for that video.
     */
    public static final Property.BooleanProperty IS_MANUALLY_REMOVED = new Property.BooleanProperty(TABLE_MODEL_NAME, "is_deleted", "NOT NULL");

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

    public FavoredVideo() {
        super();
    }

    /**
     * Constructor reading a row from a cursor
     *
     * @param cursor row from a SquidCursor
     */
    public FavoredVideo(SquidCursor<FavoredVideo> cursor) {
        this();
        // Fills this model from the cursor's current row.
        readPropertiesFromCursor(cursor);
    }

    /**
     * Constructor reading all properties from a result map
     *
     * @param values values to use for the TableModel
     */
    public FavoredVideo(Map<String, Object> values) {
        // Reads all five columns, including _id.
        this(values, PROPERTIES);
    }

    /**
     * Constructor for reading some explicit list of properties from another result map
     *
     * @param values values to use for the TableModel
     * @param propertiesToRead additional properties to read from the map
     */
    public FavoredVideo(Map<String, Object> values, Property<?>... propertiesToRead) {
        this();
        readPropertiesFromMap(values, propertiesToRead);
    }

    /**
     * Return a copy of this TableModel
     */
    @Override
    public FavoredVideo clone() {
        return (FavoredVideo) super.clone();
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
    public FavoredVideo setId(long id) {
        super.setRowId(id);
        return this;
    }

    // Getters and setters for properties

    /**
     * @return the current value stored in the {@link #VIDEO_ID} property
     */
    public String getVideoId() {
        return get(VIDEO_ID);
    }

    /**
     * Store a value in the {@link #VIDEO_ID} property for this model.
     *
     * @param videoId value to set
     */
    public FavoredVideo setVideoId(String videoId) {
        set(VIDEO_ID, videoId);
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
    public FavoredVideo setModifiedAt(Long modifiedAt) {
        set(MODIFIED_AT, modifiedAt);
        return this;
    }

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
    public FavoredVideo setContainerId(String containerId) {
        set(CONTAINER_ID, containerId);
        return this;
    }

    /**
     * @return the current value stored in the {@link #IS_MANUALLY_REMOVED} property
     */
    public Boolean isManuallyRemoved() {
        return get(IS_MANUALLY_REMOVED);
    }

    /**
     * Store a value in the {@link #IS_MANUALLY_REMOVED} property for this model.
     *
     * @param isManuallyRemoved value to set
     */
    public FavoredVideo setIsManuallyRemoved(Boolean isManuallyRemoved) {
        set(IS_MANUALLY_REMOVED, isManuallyRemoved);
        return this;
    }

    /**
     * Set the row id to use when updating this model.
     *
     * @param rowId new value for {@link #getRowId()}.
     */
    @Override
    public FavoredVideo setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    static {
        // Array order sets column order, and every property must appear exactly once. These slots
        // are filled only after all the Property constants are initialized.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = VIDEO_ID;
        PROPERTIES[2] = MODIFIED_AT;
        PROPERTIES[3] = CONTAINER_ID;
        PROPERTIES[4] = IS_MANUALLY_REMOVED;

        // Built after PROPERTIES is filled. No column gets an extra default here.
        defaultValues = new FavoredVideo().newValuesStorage();
    }
}
