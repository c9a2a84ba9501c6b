package com.torlator.utils

import com.syladex.awe.atc.v5.legacy.model.PagedSet
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

/**
 * Provides a data stream from a [source] obtained via polling with [pollingSequence]
 * Requests are made per [pageSize] page; the next page is requested once a polled index comes
 * within [threshold] items of the end of the current page.
 */
class PaginationHelper<K, V>(
    private val pageSize: Int = 50,
    private val threshold: Int = 20,
    private val source: (PaginationQuery<K>) -> Single<PagedSet<V>>
) {
    fun partialLists(key: K, pollingSequence: Observable<Int>): Observable<PartialList<V>> =
        pollingSequence.subscribeOnIoScheduler()
            .map { currentIndex -> (currentIndex + threshold) / pageSize }
            .startWith(0)
            .distinct()
            .doOnNext { page -> Timber.d("page index -> $page") }
            .map { page -> PaginationQuery(
                key = key,
                offset = page * pageSize,
                pageSize = pageSize
            ) }
            .concatMap { query -> source.invoke(query).toObservable() }
            .takeWhile { pagedSet: PagedSet<V> -> pagedSet.offset == 0 || pagedSet.offset < pagedSet.total }
            .scan(ArrayList<PagedSet<V>>()) { list, page -> ArrayList(list).apply { add(page) } }
            .map { it.toPartialList() }
}
