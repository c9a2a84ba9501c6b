/*
 * Loads a show by container id into one LiveData, and loads the video list of every page tab into
 * a per-tab LiveData. load caches the show fetch so both of its pipelines share one request. It
 * then combines the show with the latest selected season, fans out over all tabs, and routes each
 * result to that tab's LiveData by key. Tabs get no data until selectSeason has emitted at least
 * once, because combineLatest waits for a season.
 */
package com.torlator.awe.ui.showdetails

import android.arch.lifecycle.LiveData
import com.torlator.utils.AuthUtils
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.runInBackground
import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher
import com.syladex.awe.atc.v5.legacy.model.asset.Show
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.Season
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.watchlist.WatchlistAgent
import com.google.common.base.Optional
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import timber.log.Timber

class ShowDetailsViewModel(
        private val assetFetcher: AssetFetcher,
        private val containerFetcher: ContainerFetcher,
        private val authenticationAgent: AuthenticationAgent,
        private val watchlistAgent: WatchlistAgent,
        private val videoPageTabs: VideoPageTabs
) : DisposableViewModel() {

  var isTabSelectedByUser: Boolean = false

  private val _showData = ConsumerLiveData<ShowDetailsUiModel>()
  val showData: LiveData<ShowDetailsUiModel> = _showData

  /**
   * PublishRelay does not replay, so a season accepted before load subscribes is lost;
   * Optional.absent means no season.
   */
  private val seasonRelay: PublishRelay<Optional<Season>> = PublishRelay.create()

  fun load(containerId: String) {
    val showObservable = assetFetcher.show(containerId).cache() // cached for combine operator to subscribe again

    // An error becomes ShowDetailsUiModel.ERROR instead of ending with an error, so the UI always
    // gets a final state.
    val showUiModelDisposable = showObservable
        .map<ShowDetailsUiModel>(ShowDetailsUiModel::ShowDetailsItem)
        .onErrorReturnItem(ShowDetailsUiModel.ERROR)
        .subscribe(_showData)

    // distinctUntilChanged ignores re-selecting the same season, and switchMap disposes the
    // previous season's tab requests so stale lists cannot arrive late.
    val uiModelObservable: Observable<Pair<VideoPageTab, VideoPageUiModel>> = Observable.combineLatest<Show, Optional<Season>, Observable<Pair<VideoPageTab, VideoPageUiModel>>>(
      showObservable.toObservable(),
      seasonRelay.distinctUntilChanged(),
      BiFunction { show, seasonOptional ->
        val season = seasonOptional.orNull()
        Timber.d("[load] Combine show ${show.assetId} with season $season")

        Observable.fromIterable(videoPageTabs)
            .flatMap { tab ->
              loadVideoPageList(
                  tab,
                  show.assetId,
                  season?.number
              ).map { tab to it }
            }
      })
        .switchMap { it }

    // Results for a tab missing from uiModels are dropped by the safe call, and stream errors are
    // only logged.
    val uiModelDisposable = uiModelObservable.subscribe(Consumer<Pair<VideoPageTab, VideoPageUiModel>> { pair ->
      uiModels[pair.first]?.accept(pair.second)
    }, { Timber.d(it) })

    // Clearing before adding disposes the previous load's subscriptions, so only the latest
    // container feeds the LiveData.
    disposables.clear()
    disposables.addAll(showUiModelDisposable, uiModelDisposable)
  }

  /**
   * Holds one LiveData per tab in videoPageTabs; if a tab appears twice, toMap keeps only the last
   * entry.
   */
  private val uiModels: Map<VideoPageTab, ConsumerLiveData<VideoPageUiModel>> = videoPageTabs.map { it to ConsumerLiveData<VideoPageUiModel>() }.toMap()

  /**
   * Throws for a tab not passed in videoPageTabs.
   */
  fun getUiModel(tab: VideoPageTab): LiveData<VideoPageUiModel> =
      uiModels[tab] ?: throw IllegalArgumentException("ui model for tab ($tab) does not exist!")

  fun selectSeason(season: Optional<Season>) {
    seasonRelay.accept(season)
  }

  private fun loadVideoPageList(tab: VideoPageTab, containerId: String, seasonNumber: String?): Observable<VideoPageUiModel> {
    // The season number is used only for tabs whose useSeasonNumber is true.
    val sortBy = when (tab.useSeasonNumber()) {
      true -> seasonNumber
      false -> null
    }
    // order stays null when sortBy is null or empty. For example, season "2" on a tab that does
    // not use season numbers gives null, and season "" gives null on any tab.
    val order: String? = when (sortBy.isNullOrEmpty()) {
      true -> null
      false -> seasonNumber
    }

    // concatMap keeps videos in fetched order. The list is re-emitted with isAuthenticated set to each
    // login state. A tab starts as LOADING, and an empty list or an error becomes EMPTY.
    return Observable.combineLatest(
        containerFetcher.videos(
            containerId,
            null,
            null,
            tab.filterBy(),
            null,
            null,
            order,
            tab.requiresAuth()
        )
            .flatMap { videoPagedSet ->
              Observable.fromIterable(videoPagedSet.items)
                  .concatMap { video ->
                    watchlistAgent.getWatchProgressOrDefault(video.assetId)
                        .map { VideoPageItem(video, it.videoPercentage()) }
                        .toObservable()
                  }
                  .toList()
            }
            .toObservable(),
        AuthUtils.states(authenticationAgent),
        BiFunction<List<VideoPageItem>, Boolean, List<VideoPageItem>> { itemList: List<VideoPageItem>, loggedIn: Boolean ->
          itemList.map { item -> item.copy(isAuthenticated = loggedIn) }
        })
        .map { if (it.isEmpty()) VideoPageUiModel.EMPTY else VideoPageUiModel.VideoPageList(it) }
        .runInBackground()
        .startWith(VideoPageUiModel.LOADING)
        .onErrorReturnItem(VideoPageUiModel.EMPTY)
        .doOnNext { Timber.d("page model $it") }
  }
}
