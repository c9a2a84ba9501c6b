/*
 * Adds the most recent episode id and a Season array to the container builder fields, and build()
 * hands this builder to the Show constructor. Its setters return void, so call them as separate
 * statements before build().
 */
package com.syladex.awe.atc.v5.legacy.model.asset.builder;

import com.syladex.awe.atc.v5.legacy.model.asset.Show;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season;

/*
 * Builder class for show object.
 */
public class ShowBuilder extends BaseContainerBuilder<Show> {

    private String mMostRecentEpisodeId;

    private Season[] mSeasons;

    public String getMostRecentEpisodeId() {
        return mMostRecentEpisodeId;
    }

    public void setMostRecentEpisodeId(String mMostRecentEpisodeId) {
        this.mMostRecentEpisodeId = mMostRecentEpisodeId;
    }

    public Season[] getSeasons() {
        return mSeasons;
    }

    public void setSeasons(Season[] mSeasons) {
        this.mSeasons = mSeasons;
    }

    @Override
    public Show build() {
        return new Show(this);
    }

}
