/*
 * Read-only map from UIC id to UicConfig; Map calls go to an ImmutableMap copy, and getState
 * chains config, style and state lookups.
 */
package com.syladex.awe.core.uic.model.aggregated;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;

public class UicConfigImmutableMap extends ForwardingMap<String, UicConfig> {

    public static final UicConfigImmutableMap EMPTY = new UicConfigImmutableMap(Collections.EMPTY_MAP);

    private final Map<String, UicConfig> delegate;

    public UicConfigImmutableMap(@NonNull Map<String, UicConfig> unmodifiableMap) {
        // ImmutableMap.copyOf takes a snapshot, so later changes to the argument are not seen, and
        // it throws on null keys or values.
        delegate = ImmutableMap.copyOf(unmodifiableMap);
    }

    @Override
    protected Map<String, UicConfig> delegate() {
        return delegate;
    }

    @Nullable
    public UicState getState(@NonNull String uicId, @NonNull UicStateId uicStateId) {
        // Stays null when the id has no config or its style has no entry for the requested state.
        UicState stateToReturn = null;
        UicConfig uicConfig = delegate().get(uicId);
        if (uicConfig != null) {
            UicStyle uicStyle = uicConfig.style();
            if (uicStyle.getStateMap().containsKey(uicStateId)) {
                stateToReturn = uicStyle.getStateMap().get(uicStateId);
            }
        }
        return stateToReturn;
    }
}
