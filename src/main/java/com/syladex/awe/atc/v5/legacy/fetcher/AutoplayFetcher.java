package com.syladex.awe.atc.v5.legacy.fetcher;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.autoplay.OnNextVideo;

import io.reactivex.Single;

/**
 * Looks up the video to play next. The current video id is required.
 */
public interface AutoplayFetcher {

    /**
     * Retrieve the upcoming video.
     * @param currentVideoId The video currently being viewed.
     */
    Single<OnNextVideo> autoplay(@NonNull String currentVideoId);
}
