/*
 * Contract for turning a JSON object into a BaseContainer without fixing its concrete kind;
 * BaseContainerApiAdapterV5 implements it by dispatch.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;

import org.json.JSONObject;

public interface BaseContainerApiAdapter extends CheckedApiAdapter<JSONObject, BaseContainer> {
}
