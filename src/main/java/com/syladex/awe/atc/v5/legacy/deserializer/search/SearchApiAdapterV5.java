/*
 * Search results are parsed as a paged set of Video items, and the paging logic in the base class
 * delegates each item to the given video adapter.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.search;

import com.syladex.awe.atc.v5.legacy.deserializer.BasePagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.deserializer.asset.VideoApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

public class SearchApiAdapterV5 extends BasePagedSetApiAdapter<Video> implements SearchApiAdapter {
    //
    // Construction
    //

    public SearchApiAdapterV5(VideoApiAdapter videoMetadataApiAdapter) {
        super(videoMetadataApiAdapter);
    }
}
