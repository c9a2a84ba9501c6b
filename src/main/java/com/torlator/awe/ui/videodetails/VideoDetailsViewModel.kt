/*
 * Builds the video details screen state by joining the fetched video, its watch progress and the
 * sign-in state into one VideoDetailUiModel pushed to uiModelData. checkProgress feeds a video id
 * into a relay that drives the progress lookup. loadVideo subscribes to the combined stream, so
 * nothing is emitted until checkProgress has been called at least once.
 */
package com.torlator.awe.ui.videodetails

import com.torlator.utils.AuthUtils
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.watchlist.WatchlistAgent
import com.syladex.awe.core.watchlist.aggregated.WatchedProgress
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3

class VideoDetailsViewModel(
    private val fetcher: AssetFetcher,
    private val watchlistAgent: WatchlistAgent,
    private val authenticationAgent: AuthenticationAgent
) : DisposableViewModel() {

    /**
     * A BehaviorRelay replays the last id to late subscribers, so checkProgress may run before
     * loadVideo.
     */
    private val videoDetailsRelay = BehaviorRelay.create<String>()

    val uiModelData = ConsumerLiveData<VideoDetailUiModel>()

    /**
     * flatMap keeps earlier lookups alive, so each new id adds another progress emission.
     */
    private val watchedProgress = videoDetailsRelay.flatMap {
        watchlistAgent.getWatchProgressOrDefault(it).toObservable()
    }

    fun checkProgress(videoId: String) {
        videoDetailsRelay.accept(videoId)
    }

    fun loadVideo(videoId: String) {
        Observable.combineLatest(
            // fetch video details
            fetcher.video(videoId).toObservable(),
            // watched progress for displaying resume watching if any
            watchedProgress,
            AuthUtils.states(authenticationAgent),
            COMBINE_FUNCTION
        ).onErrorReturnItem(VideoDetailUiModel.ERROR)
            .subscribeOnIoScheduler()
            .subscribe(uiModelData)
            .also {
                // Clearing first drops the subscriptions held from earlier loads, so only the
                // newest stream feeds uiModelData.
                disposables.clear()
                disposables.add(it)
            }
    }

    private object COMBINE_FUNCTION : Function3<Video, WatchedProgress, Boolean, VideoDetailUiModel> {
        override fun apply(video: Video, watchedProgress: WatchedProgress, isAuthenticated: Boolean): VideoDetailUiModel {
            return VideoDetailUiModel.VideoDetailResult(video, watchedProgress.videoPercentage(), isAuthenticated)
        }
    }
}
