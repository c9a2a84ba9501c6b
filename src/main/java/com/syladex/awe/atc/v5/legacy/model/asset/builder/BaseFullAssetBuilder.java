package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.BaseFullAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.legacy.model.config.Sponsor;

import java.util.HashMap;

/*
 * Builder class for objects requiring all attributes like description, date, show title...
 */
public abstract class BaseFullAssetBuilder <T extends BaseFullAsset> extends BaseAssetBuilder<T> {

    /**
     * Any field never set stays null when build() reads it.
     */
    private String mTitle;

    private String mSubTitle;

    private String mPromoTitle;

    private String mPromoSubTitle;

    private String mDescription;

    // the string to use when describing the time that this asset was or will be aired or made available
    private String mAiringInformation;

    // this object contains urls of images for this object
    private ImageSet mImages;

    // dictionary with keys and values for ad server targeting
    private HashMap<String,String> mAdParameters;

    private Snipe[] mSnipes;

    // the URI that can be used as a resource to determine if this object requires authentication
    private String mAuthId;

    // the url to use when sharing this item via social networks
    private String mShareUrl;

    private Sponsor[] mSponsors;

    public String getTitle() {
        return mTitle;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getPromoTitle() {
        return mPromoTitle;
    }

    public String getPromoSubTitle() {
        return mPromoSubTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getAiringInformation() {
        return mAiringInformation;
    }

    public ImageSet getImages() {
        return mImages;
    }

    /**
     * Returns the held map itself, not a copy.
     */
    public HashMap<String, String> getAdParameters() {
        return mAdParameters;
    }

    public Snipe[] getSnipes() {
        return mSnipes;
    }

    public String getAuthId() {
        return mAuthId;
    }

    public String getShareUrl() {
        return mShareUrl;
    }

    /**
     * The setters return BaseFullAssetBuilder<T>. After one of them, subclass setters need a cast,
     * but build() still returns T.
     */
    public BaseFullAssetBuilder<T> setTitle(final String title) {
        mTitle = title;
        return this;
    }

    public BaseFullAssetBuilder<T> setSubTitle(final String subTitle) {
        mSubTitle = subTitle;
        return this;
    }

    public BaseFullAssetBuilder<T> setPromoTitle(final String promoTitle) {
        mPromoTitle = promoTitle;
        return this;
    }

    public BaseFullAssetBuilder<T> setPromoSubTitle(final String promoSubTitle) {
        mPromoSubTitle = promoSubTitle;
        return this;
    }

    public BaseFullAssetBuilder<T> setDescription(final String description) {
        mDescription = description;
        return this;
    }

    public BaseFullAssetBuilder<T> setAiringInformation(final String airingInformation) {
        mAiringInformation = airingInformation;
        return this;
    }

    public BaseFullAssetBuilder<T> setImages(final ImageSet images) {
        mImages = images;
        return this;
    }

    public BaseFullAssetBuilder<T> setAdParameters(final HashMap<String, String> adParameters) {
        mAdParameters = adParameters;
        return this;
    }

    public BaseFullAssetBuilder<T> setSnipes(final Snipe[] snipes) {
        mSnipes = snipes;
        return this;
    }

    public BaseFullAssetBuilder<T> setAuthId(final String authId) {
        mAuthId = authId;
        return this;
    }

    public BaseFullAssetBuilder<T> setShareUrl(final String shareUrl) {
        mShareUrl = shareUrl;
        return this;
    }

    /**
     * Unlike the other setters here, this returns void and breaks a chain.
     */
    public void setSponsors(final Sponsor[] sponsors) {
        mSponsors = sponsors;
    }

    public Sponsor[] getSponsors() {
        return mSponsors;
    }

}
