package com.syladex.awe.atc.v5.fetcher.autoplay;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.model.autoplay.AutoPlayResponse;

import io.reactivex.Single;

/**
 * Fetcher for autoplay service.
 */
public interface AutoplayFetcher {

    /**
     * Get autoplay for a video.
     * @param videoId The ID of the video.
     * @return The autoplay response wrapped in {@link Single}.
     */
    Single<AutoPlayResponse> autoplay(@NonNull String videoId);

}
