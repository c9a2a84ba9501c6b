/*
 * Reads the object under "imageMapping" and turns each of its entries into one ImageMap. Each JSON
 * key goes through the key factory and each value goes through the image-type factory, and both
 * results are stored in the map under that key. A missing "imageMapping" section gives an empty
 * map, not an error. fromString only parses the text and hands the object to fromJson.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.tape;

import com.syladex.awe.atc.v5.legacy.deserializer.asset.ImageTypeFactory;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMap;
import com.syladex.awe.atc.v5.legacy.model.tape.ImageMapKey;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageMappingApiAdapterV5 implements ImageMappingApiAdapter {

    private ImageTypeFactory mImageTypeFactory;
    private ImageMapKeyFactory mImageMapKeyFactory;

    public ImageMappingApiAdapterV5(ImageMapKeyFactory mImageMapKeyFactory, ImageTypeFactory mImageTypeFactory) {
        this.mImageTypeFactory = mImageTypeFactory;
        this.mImageMapKeyFactory = mImageMapKeyFactory;
    }


    @Override
    public Map<ImageMapKey, ImageMap> fromJson(JSONObject json) throws JSONException {
        Map<ImageMapKey, ImageMap> ret = Maps.newHashMap();
        // Without this check getJSONObject would throw, so absent mappings give an empty result
        // instead of a failure.
        if (json.has("imageMapping")) {
            JSONObject imageMap = json.getJSONObject("imageMapping");
            Iterator<String> keys = imageMap.keys();
            while (keys.hasNext()) {
                String key = keys.next();

                ImageMapKey imageMapKey = mImageMapKeyFactory.getImageMapKey(key);
                // A JSONException while reading any one entry stops the whole call; there is no
                // per-entry skipping.
                ImageType imageType = mImageTypeFactory.getImageType(imageMap.getString(key));
                // If the key factory returns equal keys for two different JSON keys, the later put
                // replaces the earlier one. Which one survives follows the JSON key iteration
                // order.
                ret.put(imageMapKey, new ImageMap(imageMapKey, imageType));

            }
        }
        return ret;

    }

    @Override
    public Map<ImageMapKey, ImageMap> fromString(String data) throws JSONException {
        return fromJson(new JSONObject(data));
    }
}
