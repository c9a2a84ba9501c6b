/*
 * Map from string keys to StateJson that forwards its Map calls to a private HashMap, so iteration
 * order is not defined and null keys and values are accepted.
 */
package com.syladex.awe.core.uic.model.json;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.Maps;

import java.util.Map;

public class StateMapJson extends ForwardingMap<String, StateJson> {
    private final Map<String, StateJson> delegate = Maps.newHashMap();

    @Override
    protected Map<String, StateJson> delegate() {
        return delegate;
    }
}
