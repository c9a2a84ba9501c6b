package com.syladex.awe.core.options;

import com.syladex.awe.core.options.saver.Saver;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

/**
 * The {@link Option} class gives access to properties of a options entry.
 * <p>
 * {@link Option#getName()} represent a human readable name for an Item.
 * {@link Option#getId()} is a unique entity to refer to this item.
 * {@link Option#getDefaultValue()} is an optional default value that should be used when no entity has been saved under an item.
 *
 * @param <T> is the type of value this option keeps.
 */
public class Option<T> {
    private String mName;
    private long mId;
    private T mDefValue;
    private Saver<T> mSaver;

    /**
     * The saver is checked at construction, so a null saver fails here and not on the first save
     * or read. The name and the default may be null.
     */
    public Option(long id, Saver<T> saver, T def) {
        mId = id;
        mSaver = Preconditions.checkNotNull(saver);
        mDefValue = def;
        mName = null;
    }

    public Option(String name, long id, Saver<T> saver, T def) {
        this(id, saver, def);
        mName = name;
    }

    public long getId() {
        return mId;
    }

    /**
     * Absent when the option was built with a null default.
     */
    public Optional<T> getDefaultValue() {
        return Optional.fromNullable(mDefValue);
    }

    public Saver<T> getSaver() {
        return mSaver;
    }

    /**
     * Absent when the option was built with the constructor that takes no name.
     */
    public Optional<String> getName() {
        return Optional.fromNullable(mName);
    }
}
