/*
 * Turns an image-type JSON object into an Image. It copies scalar fields into an ImageBuilder and
 * collects renditions into an ImageSet, keyed through the injected ImageTypeFactory.
 * hasKnowledgeOf checks the type tag, fromJson builds the result, and fromString parses text and
 * then delegates to fromJson.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.builder.ImageBuilder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ImageAssetApiAdapterV5 implements ImageAssetApiAdapter {

    private ImageTypeFactory mImageTypeFactory;

    public ImageAssetApiAdapterV5(ImageTypeFactory imageTypeFactory) {
        mImageTypeFactory = imageTypeFactory;
    }

    @Override
    public boolean hasKnowledgeOf(JSONObject response) {
        // A missing or unreadable type key is logged as a warning and treated as not an image,
        // instead of throwing.
        try {
            return response.getString("type").equals("image");
        } catch (JSONException e) {
            Timber.w(e, e.getMessage());
            return false;
        }
    }

    @Override
    public Image fromJson(JSONObject response) throws JSONException {
        ImageBuilder builder = new ImageBuilder();

        // Each get call throws JSONException if its key is absent, which aborts the whole build.
        builder.setAssetID(response.getString("assetID"));
        builder.setExpirationDate(response.getLong("expirationDate"));
        // The added date is the local clock at parse time, not a value from the response.
        builder.setDateAdded(System.currentTimeMillis());
        builder.setClickUrl(response.getString("actionURL"));
        builder.setTitle(response.getString("title"));
        builder.setSubtitle(response.getString("subtitle"));

        ImageSet imageSet = new ImageSet();

        JSONArray imageArray = response.getJSONArray("images");

        // Only the first element of images is read; its nested images object maps raw type keys to
        // values. An empty array leaves the ImageSet empty, but a missing images key throws.
        if(imageArray.length() > 0) {
            JSONObject images = imageArray.getJSONObject(0).getJSONObject("images");
            Iterator<String> keys = images.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                // Example with ImageTypeFactoryV5: the key tv_rating_mid adds RATING_MID, while an
                // unlisted key becomes a custom type.
                imageSet.add(mImageTypeFactory.getImageType(key), images.getString(key));
            }
        }
        builder.setImages(imageSet);

        return builder.build();
    }

    @Override
    public Image fromString(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        return fromJson(jsonObject);
    }


}
