/*
 * Builds MvpdInfo from one provider JSON object in three stages: image URLs keyed by the constants
 * of a configured image-type enum, a map of auth error titles and bodies, and a click URL chosen
 * by the configured platform. The mvpd name, tier and advertising key are then read as required
 * fields. Optional parts are skipped quietly, while a missing required field aborts the whole
 * parse with JSONException.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.mvpd;

import com.syladex.awe.atc.v5.legacy.Platform;
import com.syladex.awe.atc.v5.legacy.deserializer.util.EnumFactory;
import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorDetail;
import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdImageSet;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdImageType;
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdInfo;
import com.google.common.base.Strings;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MvpdApiAdapterV5 implements MvpdApiAdapter {
    //
    // Members
    //

    private final Platform mPlatform;
    /**
     * Enum whose constants are enumerated in fromJson; each constant's getValue() is the JSON key
     * looked up for that image type.
     */
    private final Class<? extends MvpdImageType> mImageTypeEnum;

    //
    // Construction
    //

    public MvpdApiAdapterV5(Platform platform, Class<? extends MvpdImageType> imageTypeEnum) {
        mPlatform = platform;
        mImageTypeEnum = imageTypeEnum;
    }

    //
    // MvpdApiAdapter Implementation
    //

    @Override
    public MvpdInfo fromJson(JSONObject json) throws JSONException {
        MvpdImageSet imageSet = new MvpdImageSet();
        // Only types whose key holds a non-empty string are added, so the image set may end up
        // with fewer entries than the enum has constants, or none at all.
        for (MvpdImageType imageType : EnumFactory.values(mImageTypeEnum)) {
            String imageUrl = json.optString(imageType.getValue());
            if (!Strings.isNullOrEmpty(imageUrl)) {
                imageSet.add(imageType, imageUrl);
            }
        }

        // getJSONObject throws when "adobePassErrorMappings" is missing, so unlike the image and
        // click URL parts this object is required.
        JSONObject authErrorMappingsJson = json.getJSONObject("adobePassErrorMappings");
        AuthErrorMap errorMap = new AuthErrorMap();
        Iterator<String> iterator = authErrorMappingsJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject errorMapJson = authErrorMappingsJson.optJSONObject(key);
            // Entries whose value is not an object are skipped without logging.
            if (errorMapJson != null) {
                // A missing "title" or "body" drops just that entry with a warning; the remaining
                // mappings are still parsed.
                try {
                    AuthErrorDetail detail = new AuthErrorDetail(errorMapJson.getString("title"), errorMapJson.getString("body"));
                    errorMap.put(key, detail);
                } catch (JSONException ex) {
                    Timber.w(ex, ex.getMessage());
                }
            }
        }

        JSONObject clickUrlsJson = json.optJSONObject("clickUrl");
        // Null when there is no "clickUrl" object; an empty string when the object exists but has
        // no key for this platform.
        String clickUrl = clickUrlsJson != null ? clickUrlsJson.optString(mPlatform.getValue()) : null;

        return new MvpdInfo(json.getString("mvpd"),
                imageSet,
                json.getInt("tier"),
                clickUrl,
                json.getString("advertisingKey"),
                errorMap);
    }

    @Override
    public MvpdInfo fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }
}
