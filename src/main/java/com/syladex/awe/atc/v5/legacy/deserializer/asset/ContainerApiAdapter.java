/*
 * Typed JSON-object adapter for one container subtype T; BaseContainerApiAdapterV5 asks a set of
 * these which one recognises a response.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;

import org.json.JSONObject;

public interface ContainerApiAdapter<T extends BaseContainer> extends CheckedApiAdapter<JSONObject, T> {
}
