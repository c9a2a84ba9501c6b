/*
 * Turns a brand feed index from the fetcher into picker UI states, optionally hiding preview
 * feeds. load combines the fetched index with the latest hide flag from the relay, so each flag
 * change re-filters the same index without refetching. The stream starts with LOADING, turns any
 * failure into ERROR, drops repeated states and feeds the LiveData.
 */
package com.torlator.awe.feed

import android.arch.lifecycle.LiveData
import com.torlator.awe.config.AppConfig
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.addTo
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.atc.v5.legacy.fetcher.debug.RetrofitIndexFetcher
import com.syladex.awe.atc.v5.legacy.model.debug.BrandIndex
import com.syladex.awe.atc.v5.legacy.model.debug.FeedConfigUrl
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class FeedPickerViewModel(
    private val fetcher: RetrofitIndexFetcher,
    private val appConfig: AppConfig
) : DisposableViewModel() {

    private val _uiModel = ConsumerLiveData<FeedPickerUiModel>()
    internal val uiModel: LiveData<FeedPickerUiModel> = _uiModel
    /**
     * Has no initial value, so no list is emitted until setHidePreview is called at least once.
     */
    private val relay = BehaviorRelay.create<Boolean>()

    init {
        load()
    }

    fun setHidePreview(hidePreview: Boolean) {
        relay.accept(hidePreview)
    }

    fun load() {
        Observable.combineLatest(fetcher.brandIndex(appConfig.brand()).toObservable(), relay, BiFunction<BrandIndex, Boolean, List<FeedConfigUrl>> { index, hide ->
            // Drop preview feeds when hiding previews
            if (hide) {
                // The match ignores case, so a name like "news-Preview" is dropped.
                return@BiFunction index.filter { !it.name.contains("-preview", true) }
            }

            return@BiFunction index.toList()
        }).map<FeedPickerUiModel> { FeedPickerUiModel.FeedPickerList(it) }.subscribeOnIoScheduler()
            .startWith(FeedPickerUiModel.LOADING)
            .onErrorReturnItem(FeedPickerUiModel.ERROR)
            .distinctUntilChanged()
            .subscribe(_uiModel)
            .addTo(disposables, true)
    }
}
