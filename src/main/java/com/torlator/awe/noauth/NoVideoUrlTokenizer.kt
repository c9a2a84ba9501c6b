package com.torlator.awe.noauth

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.video.VideoUrlTokenizer

import io.reactivex.Single

/**
 * Empty stand in for the video url tokenizer for projects that don't need to provide complex url tokenization.
 *
 * You are encouraged to replace this with your own auth system as that is most likely why you are
 * using this.
 */
class NoVideoUrlTokenizer : VideoUrlTokenizer {

    /**
     * Both methods emit their input URL unchanged as soon as the Single is subscribed, so no token
     * is ever added.
     */
    override fun tokenize(video: Video): Single<String> {
        return Single.just(video.videoURL)
    }

    override fun tokenizeLinearUrl(url: String): Single<String> {
        return Single.just(url)
    }
}
