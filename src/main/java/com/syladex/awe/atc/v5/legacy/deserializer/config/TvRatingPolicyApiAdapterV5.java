/*
 * Parses one TV rating policy object into a TvRatingPolicy, resolving its type and imageKey
 * strings through EnumFactory against enum classes supplied at construction. All four keys are
 * required. An unknown enum value is logged and rethrown as JSONException, so callers handle every
 * failure as one exception type.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.config;

import com.syladex.awe.atc.v5.legacy.deserializer.util.EnumFactory;
import com.syladex.awe.atc.v5.legacy.model.config.PolicyType;
import com.syladex.awe.atc.v5.legacy.model.config.RatingImage;
import com.syladex.awe.atc.v5.legacy.model.config.TvRatingPolicy;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class TvRatingPolicyApiAdapterV5 implements TvRatingPolicyApiAdapter {

    /**
     * EnumFactory looks values up in these classes; they do not change after construction.
     */
    private Class<? extends PolicyType> mPolicyTypeEnum;
    private Class<? extends RatingImage> mRatingImageEnum;

    public TvRatingPolicyApiAdapterV5(Class<? extends PolicyType> policyTypeEnum,
                                      Class<? extends RatingImage> ratingImageEnum) {
        mPolicyTypeEnum = policyTypeEnum;
        mRatingImageEnum = ratingImageEnum;
    }

    @Override
    public TvRatingPolicy fromString(String string) throws JSONException {
        return fromJson(new JSONObject(string));
    }

    @Override
    public TvRatingPolicy fromJson(JSONObject json) throws JSONException {
        try {
            PolicyType policyType = EnumFactory.fromValue(json.getString("type"), mPolicyTypeEnum);
            RatingImage ratingImage = EnumFactory.fromValue(json.getString("imageKey"), mRatingImageEnum);
            // Keys are case-sensitive (durationMS, not durationMs); getLong and getInt throw when
            // a value is missing or not numeric.
            long durationMs = json.getLong("durationMS");
            int precedence = json.getInt("precedence");
            return new TvRatingPolicy(policyType, ratingImage, durationMs, precedence);
        } catch (EnumFactory.InvalidValueException e) {
            Timber.e(e.getMessage());
            throw new JSONException(e.getMessage());
        }
    }
}
