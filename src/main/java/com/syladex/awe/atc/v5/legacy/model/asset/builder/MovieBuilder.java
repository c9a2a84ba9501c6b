/*
 * Adds a movie's asset ids and main feature id to the container builder fields, and build() passes
 * this builder to the Movie constructor. These setters return void, so they cannot sit inside a
 * fluent chain.
 */
package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.Movie;

/*
 * Builder class for movie object.
 */
public class MovieBuilder extends BaseContainerBuilder<Movie> {

    private String[] mAssetIds;

    private String mMainFeatureId;

    public String[] getAssetIds() {
        return mAssetIds;
    }

    public void setAssetIds(String[] assetIds) {
        this.mAssetIds = assetIds;
    }

    public String getMainFeatureId() {
        return mMainFeatureId;
    }

    public void setMainFeatureId(final String mainFeatureId) {
        this.mMainFeatureId = mainFeatureId;
    }

    @Override
    public Movie build() {
        return new Movie(this);
    }

}
