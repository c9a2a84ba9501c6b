package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.CheckedApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.google.common.base.Supplier;

import java.util.Set;

import org.json.JSONObject;

/**
 * {@link Supplier} of {@link CheckedApiAdapter} instances that know how to map {@link JSONObject}
 * representation of {@link GridAsset} to java model. Supplied adapters will be used by
 * {@link GridAssetApiAdapterV5} to retrieve an appropriate instance.
 *
 */
public interface GridAssetAdiAdapterSupplier
        extends Supplier<Set<CheckedApiAdapter<JSONObject, ? extends GridAsset>>> {
}
