/*
 * Runs a paged search and exposes its state as LiveData. updateQuery saves the query, then pages
 * through PaginationHelper, which is driven by the item indices fed in through updateItemIndex.
 * Each partial result becomes a UiModel, is merged with the current auth state, and is written to
 * uiData. queryData carries the active query together with the saved queries. Each new query
 * replaces the previous subscription, and reload works only after a query exists.
 */
package com.torlator.awe.fragment

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.torlator.utils.AuthUtils
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.PaginationHelper
import com.torlator.utils.runInBackground
import com.syladex.awe.atc.v5.legacy.fetcher.SearchFetcher
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class SearchViewModel(
    private val configuration: SearchConfiguration,
    private val fetcher: SearchFetcher,
    private val authenticationAgent: AuthenticationAgent,
    private val preferences: SearchPreferences
) : DisposableViewModel() {

    /**
     * Pages are keyed by the query string; each page request hands key, offset and page size
     * straight to fetcher.search.
     */
    private val helper = PaginationHelper<String, Video>(
        configuration.pageSize,
        configuration.threshold,
        { query -> fetcher.search(query.key, query.offset, query.pageSize) }
    )

    /**
     * List positions from the UI, used by the helper to decide when to fetch more; a PublishRelay
     * keeps no value, so indices sent before a query subscribes are lost.
     */
    private val itemIndices = PublishRelay.create<Int>()
    private val _ui_data = MutableLiveData<UiModel>()
    val uiData: LiveData<UiModel> = _ui_data

    private val _query_data = MutableLiveData<QueryData>()
    val queryData: LiveData<QueryData> = _query_data

    init {
        // Starts with a null query but the saved query list, so reload throws until updateQuery
        // has run once.
        _query_data.postValue(QueryData(null, preferences.queries))
    }

    fun updateItemIndex(index: Int) {
        itemIndices.accept(index)
    }

    fun reload() {
        val query = queryData.value?.query ?: throw IllegalStateException("cannot reload search when there's no existing search")
        updateQuery(query)
    }

    fun updateQuery(query: String) {
        preferences.saveQuery(query)
        // Set with value rather than postValue, so a reload right after reads this query at once;
        // LiveData requires this call on the main thread.
        _query_data.value = QueryData(query, preferences.queries)

        val uiDataUpdate = helper.partialLists(query, itemIndices)
            .map { result ->
                when {
                    // Checked first, so a known total above refineDialogLimit wins even when items
                    // exist; with a limit of 500 and a total of 800 this gives TOO_MANY_RESULTS.
                    result.total != null && result.total > configuration.refineDialogLimit -> UiModel.TOO_MANY_RESULTS
                    result.isComplete && result.items.isEmpty() -> UiModel.EMPTY
                    !result.isComplete && result.items.isEmpty() -> UiModel.LOADING
                    else -> {
                        val items = result.items.map { item -> ResultItem.ListItem(item) } +
                                if (result.isComplete) emptyList<ResultItem.ListItem>() else listOf(ResultItem.PROGRESS)
                        UiModel.SearchResult(items)
                    }
                }
            }
            .onErrorReturnItem(UiModel.ERROR)
            .startWith(UiModel.LOADING)

        // Keep each list item's authentication flag in sync with the current auth state
        val modelWithAuthState = Observable.combineLatest(
            uiDataUpdate,
            AuthUtils.states(authenticationAgent),
            BiFunction<UiModel, Boolean, UiModel> { model, authenticated ->
                when (model) {
                    is UiModel.SearchResult -> {
                        // Only ListItem entries whose flag differs are copied; PROGRESS rows pass
                        // through unchanged. combineLatest emits nothing until both sources have
                        // emitted once.
                        val updated = model.items.map { item ->
                            if (item is ResultItem.ListItem && item.isAuthenticated != authenticated) {
                                item.copy(isAuthenticated = authenticated)
                            } else {
                                item
                            }
                        }
                        UiModel.SearchResult(updated)
                    }

                    else -> model
                }
            }
        ).doOnNext { model ->
            val msg = StringBuilder().run {
                when (model) {
                    is UiModel.SearchResult -> append("list count ").append(model.items.size)
                    else -> append(model)
                }
                toString()
            }
            Timber.d("model -> $msg")
        }

        // The subscriber uses setValue, so results must arrive on the main thread.
        val disposable = modelWithAuthState.runInBackground().subscribe { _ui_data.value = it }
        // Clearing first disposes the previous query's stream, so an old search cannot overwrite
        // the new one.
        disposables.clear()
        disposables.add(disposable)
    }
}
