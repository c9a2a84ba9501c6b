/*
 * Declares asynchronous URL tokenization for a video or a linear stream URL. Each call yields a
 * single string.
 */
package com.syladex.awe.core.video

import com.syladex.awe.atc.v5.legacy.model.asset.Video

import io.reactivex.Single

interface VideoUrlTokenizer {
    fun tokenize(video: Video): Single<String>
    fun tokenizeLinearUrl(url: String): Single<String>
}
