/*
 * Builds a paged video list parser by handing the given single-video adapter to
 * BasePagedSetApiAdapter. The base class supplies all the list behaviour.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.asset;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.deserializer.BasePagedSetApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;

public class VideoListApiAdapterV5 extends BasePagedSetApiAdapter<Video> implements VideoListApiAdapter {

    public VideoListApiAdapterV5(@NonNull VideoApiAdapter apiAdapter) {
        super(apiAdapter);
    }
}
