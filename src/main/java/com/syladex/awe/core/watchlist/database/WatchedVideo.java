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
public class WatchedVideo extends TableModel {

    /**
     * A list of all properties (columns) in this model
     */
    public static final Property<?>[] PROPERTIES = new Property<?>[6];

    /**
     * A reference to this table
     */
    public static final Table TABLE = new Table(WatchedVideo.class, PROPERTIES, "VideoProgressMeta", null);

    /**
     * A reference to the name of this table as well as a representation of this particular table
     * in query results
     */
    public static final TableModelName TABLE_MODEL_NAME = new TableModelName(WatchedVideo.class, TABLE.getName());

    /**
     * TABLE was built over the still-empty PROPERTIES array. The columns appear only after the
     * final static block, and the array size must equal the number of columns.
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
     * Column "asset_id" is unique, so each video has at most one progress row.
     */
    public static final Property.StringProperty VIDEO_ID = new Property.StringProperty(TABLE_MODEL_NAME, "asset_id", "NOT NULL UNIQUE");
    public static final Property.LongProperty MODIFIED_AT = new Property.LongProperty(TABLE_MODEL_NAME, "modified_at", "NOT NULL");
    /**
     * POSITION is stored in column "watched_time". NOT NULL means every insert must provide it.
     */
    public static final Property.LongProperty POSITION = new Property.LongProperty(TABLE_MODEL_NAME, "watched_time", "NOT NULL");
    /**
     * DURATION has no column default, so each inserted row must set it.
     */
    public static final Property.LongProperty DURATION = new Property.LongProperty(TABLE_MODEL_NAME, "duration", "NOT NULL");
    /**
     * This is the only column with an SQL default. An insert that omits it stores -1.
     */
    public static final Property.LongProperty LAST_AD_POSITION = new Property.LongProperty(TABLE_MODEL_NAME, "last_ad_watched_position_millis", "NOT NULL DEFAULT -1");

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

    public WatchedVideo() {
        super();
    }

    /**
     * Constructor reading a row from a cursor
     *
     * @param cursor row from a SquidCursor
     */
    public WatchedVideo(SquidCursor<WatchedVideo> cursor) {
        this();
        readPropertiesFromCursor(cursor);
    }

    /**
     * Constructor reading all properties from a result map
     *
     * @param values values to use for the TableModel
     */
    public WatchedVideo(Map<String, Object> values) {
        this(values, PROPERTIES);
    }

    /**
     * Constructor for reading some explicit list of properties from another result map
     *
     * @param values values to use for the TableModel
     * @param propertiesToRead additional properties to read from the map
     */
    public WatchedVideo(Map<String, Object> values, Property<?>... propertiesToRead) {
        this();
        readPropertiesFromMap(values, propertiesToRead);
    }

    /**
     * Return a copy of this TableModel
     */
    @Override
    public WatchedVideo clone() {
        return (WatchedVideo) super.clone();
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
    public WatchedVideo setId(long id) {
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
    public WatchedVideo setVideoId(String videoId) {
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
    public WatchedVideo setModifiedAt(Long modifiedAt) {
        set(MODIFIED_AT, modifiedAt);
        return this;
    }

    /**
     * @return the current value stored in the {@link #POSITION} property
     */
    public Long getPosition() {
        return get(POSITION);
    }

    /**
     * Store a value in the {@link #POSITION} property for this model.
     *
     * @param position value to set
     */
    public WatchedVideo setPosition(Long position) {
        set(POSITION, position);
        return this;
    }

    /**
     * @return the current value stored in the {@link #DURATION} property
     */
    public Long getDuration() {
        return get(DURATION);
    }

    /**
     * Store a value in the {@link #DURATION} property for this model.
     *
     * @param duration value to set
     */
    public WatchedVideo setDuration(Long duration) {
        set(DURATION, duration);
        return this;
    }

    /**
     * @return the current value stored in the {@link #LAST_AD_POSITION} property
     */
    public Long getLastAdPosition() {
        return get(LAST_AD_POSITION);
    }

    /**
     * Store a value in the {@link #LAST_AD_POSITION} property for this model.
     *
     * @param lastAdPosition value to set
     */
    public WatchedVideo setLastAdPosition(Long lastAdPosition) {
        set(LAST_AD_POSITION, lastAdPosition);
        return this;
    }

    /**
     * Set the row id to use when updating this model.
     *
     * @param rowId new value for {@link #getRowId()}.
     */
    @Override
    public WatchedVideo setRowId(long rowId) {
        super.setRowId(rowId);
        return this;
    }

    static {
        // Array order sets column order. All six properties must be listed, matching the array
        // size of 6.
        PROPERTIES[0] = ID;
        PROPERTIES[1] = VIDEO_ID;
        PROPERTIES[2] = MODIFIED_AT;
        PROPERTIES[3] = POSITION;
        PROPERTIES[4] = DURATION;
        PROPERTIES[5] = LAST_AD_POSITION;

        defaultValues = new WatchedVideo().newValuesStorage();
        // Mirrors the SQL DEFAULT -1. A model that never set LAST_AD_POSITION reads -1 from its
        // default values. Keep this value and the column default the same.
        defaultValues.put(LAST_AD_POSITION.getName(), -1L);
    }
}
