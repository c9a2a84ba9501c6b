/*
 * Resolves the playable URL for ExoPlayer content as a Single. Linear content uses a developer
 * override URL or the linear config's URL, and tokenizes it unless the config says no auth is
 * needed. VOD content uses a developer override URL, or fetches the asset and tokenizes its URL
 * when the asset requires auth, unless a developer flag bypasses authorization.
 */
package com.torlator.awe.video.player.exo.player

import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1
import com.syladex.awe.core.options.dev.DevOptions
import com.syladex.awe.core.video.VideoUrlTokenizer
import io.reactivex.Single
import timber.log.Timber

class DefaultExoPlayerUrlProvider(private val assetFetcher: AssetFetcher,
                                  private val urlTokenizer: VideoUrlTokenizer,
                                  private val devOptions: DevOptions,
                                  private val linearBosConfigV1: LinearBosConfigV1?) :
        ExoPlayerUrlProvider {

    override fun provide(content: ExoPlayerContent): Single<String> {
        // The when is exhaustive because ExoPlayerContent has only the Linear and Vod subclasses.
        when (content) {
            is ExoPlayerContent.Linear -> {
                var linearUrl = devOptions.getValueDependsOther(DevOptions.LINEAR_OVERRIDE_URL,
                        DevOptions.LINEAR_OVERRIDE_URL_VALUE, "")
                // A blank override falls back to the config URL. With a null config the URL stays
                // empty.
                if (linearUrl.isBlank()) {
                    linearUrl = linearBosConfigV1?.getUrl() ?: ""
                }
                // A null config counts as requiring auth, so a missing config sends its empty URL
                // to tokenizeLinearUrl rather than returning it directly.
                return if (linearBosConfigV1?.isRequiresAuth() ?: true) {
                    urlTokenizer.tokenizeLinearUrl(linearUrl)
                } else Single.just(linearUrl)
            }
            is ExoPlayerContent.Vod -> return tokenizeVodContent(content.videoId)
        }
    }

    private fun tokenizeVodContent(videoId: String): Single<String> {
        val video: Single<String>
        val videoUrl = devOptions.getValueDependsOther(DevOptions.VIDEO_OVERRIDE_URL,
                DevOptions.VIDEO_OVERRIDE_URL_VALUE, "")
        // Precedence is override URL, then the bypass flag, then normal tokenization. A non-empty
        // override skips fetching the asset entirely.
        video =
                if (!videoUrl.isNullOrEmpty()) {
                    Timber.d("mock url to $videoUrl")
                    Single.just(videoUrl)
                } else if (devOptions.getValueOr<Boolean>(DevOptions.VIDEO_BYPASS_AUTHORIZATION, false)) {
                    Timber.d("by pass video authorization")
                    // The bypass path returns the fetched videoURL without checking the asset's
                    // auth info.
                    assetFetcher.video(videoId).map {it.videoURL }
                } else {
                    Timber.v("perform normal url tokenization")
                    assetFetcher.video(videoId).flatMap { video ->
                        if (video.getAuthInfo().requiresAuth()) {
                            urlTokenizer.tokenize(video)
                        } else {
                            Single.just(video.getVideoURL())
                        }
                    }
                }
        return video
    }

}
