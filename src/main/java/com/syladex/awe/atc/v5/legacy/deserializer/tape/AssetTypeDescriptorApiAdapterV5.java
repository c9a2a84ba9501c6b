/*
 * Reads the "assetType" string, removes the first match of the prefix pattern, lowercases it and
 * hands the result to the injected parser. Parser rejections are rethrown as JSONException, so
 * callers deal with a single exception type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetTypeDescriptorApiAdapterV5 implements AssetTypeDescriptorApiAdapter {
    private AssetTypeDescriptor.Parser mAssetTypeDescriptorStringParser;

    //
    // Construction
    //

    public AssetTypeDescriptorApiAdapterV5(AssetTypeDescriptor.Parser assetTypeDescriptorStringParser) {
        mAssetTypeDescriptorStringParser = assetTypeDescriptorStringParser;
    }

    @Override
    public AssetTypeDescriptor fromJson(JSONObject json) throws JSONException {
        String assetTypeString = json.getString("assetType");

        try {
            // replaceFirst takes a regular expression and removes only its first match; for
            // example "awe.Show" becomes "Show" and then "show" after lowercasing with Locale.US.
            return mAssetTypeDescriptorStringParser.parse(assetTypeString.replaceFirst("awe.", "")
                    .toLowerCase(Locale.US));
        } catch (AssetTypeDescriptor.IllegalTypeException ex) {
            // Only the message is carried over; the original exception is not attached as a cause.
            throw new JSONException(ex.getMessage());
        }
    }

    @Override
    public AssetTypeDescriptor fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }
}
