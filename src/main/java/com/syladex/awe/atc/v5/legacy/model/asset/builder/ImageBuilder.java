/*
 * The setters store their values without checking them, so any field left unset reaches build as
 * null. build hands the whole builder to the Image constructor and does not read the fields
 * itself.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.Image;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageSet;

/*
 * Builder class for the standalone image grid item.
 */
public class ImageBuilder extends BaseAssetBuilder<Image> {

    private String mTitle;

    private String mSubtitle;

    private String mClickUrl;

    private ImageSet mImages;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(final String subtitle) {
        mSubtitle = subtitle;
    }

    public String getClickUrl() {
        return mClickUrl;
    }

    public void setClickUrl(final String clickUrl) {
        mClickUrl = clickUrl;
    }

    public ImageSet getImages() {
        return mImages;
    }

    public void setImages(final ImageSet images) {
        mImages = images;
    }

    @Override
    public Image build() {
        // Each call passes this builder to a new Image, so two calls return two distinct objects.
        return new Image(this);
    }
}
