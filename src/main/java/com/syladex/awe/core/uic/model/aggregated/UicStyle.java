/*
 * Named set of per-state UicState values, held in an EnumMap so iteration follows UicStateId
 * declaration order from NORMAL to DISABLED; equality covers the id and the state map.
 */
package com.syladex.awe.core.uic.model.aggregated;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.EnumMap;
import java.util.Map;

/**
 * Representation of a singular style that can contain multiple states
 */
public class UicStyle {
    private final String mStyleId;

    private final EnumMap<UicStateId, UicState> mStateMap = Maps.newEnumMap(UicStateId.class);

    public UicStyle(String styleId, Map<UicStateId, UicState> stateMap) {
        Preconditions.checkNotNull(styleId);
        Preconditions.checkNotNull(stateMap);
        mStyleId = styleId;
        // putAll copies the entries, so later edits to the caller's map do not affect this style.
        mStateMap.putAll(stateMap);
    }

    public String getStyleId() {
        return mStyleId;
    }

    public Map<UicStateId, UicState> getStateMap() {
        return Maps.immutableEnumMap(mStateMap);
    }

    @Override
    public boolean equals(Object object) {
        boolean isEqual = false;
        if (object instanceof UicStyle) {
            UicStyle other = (UicStyle) object;
            isEqual = Objects.equal(this.getStyleId(), other.getStyleId()) &&
                    Objects.equal(this.getStateMap(), other.getStateMap());
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Hashes the EnumMap while equals compares the snapshots; both hold the same entries, and
        // Map equality and hashing depend only on entries, so the two stay consistent.
        return Objects.hashCode(mStyleId, mStateMap);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("ID", mStyleId)
                .addValue(mStateMap.values())
                .toString();
    }
}
