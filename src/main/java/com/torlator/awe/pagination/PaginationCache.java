package com.torlator.awe.pagination;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Class used to provide a PagedSet for a given offset and limit. This cache persists each successfully-provided PagedSet
 * using a PaginationIdentifier as the lookup key. If you request another PagedSet with the same PaginationIdentifier,
 * you receive the cached PagedSet instead of a new request to the provider.
 * <p/>
 * Requests are passed to an underlying PaginationProvider which is responsible for actually fetching the data.
 *
 * @param <K> the type of the pagination key which is used to identify the content within the cache
 * @param <T> the type of data contained by the PagedSet
 */
public class PaginationCache<K, T> {

    private final PaginationProvider<K, T> mPaginationProvider;
    /**
     * Entries are written from provider callbacks on background threads while other threads read
     * or clear the map, so it must allow concurrent access. Failed requests store nothing.
     */
    private final Map<PaginationIdentifier<K>, PagedSet<T>> mCache = Maps.newConcurrentMap();

    /**
     * Constructs a PaginationCache which retrieves its content using the provided PaginationProvider.
     *
     * @param paginationProvider the provider used to retrieve PagedSets; cannot be null
     */
    public PaginationCache(@NonNull PaginationProvider<K, T> paginationProvider) {
        mPaginationProvider = paginationProvider;
    }

    /**
     * Retrieves all the items for a given key, sent in batches based on a specified max size. This will do multiple lookups and aggregate the results.
     *
     * @param key      identifies the content from which to retrieve the PagedSet; cannot be null
     * @param max      the maximum number of items we need
     * @param pageSize the size of each page to request from the underlying provider
     * @return a Single which provides the List of PagedSet objects as a result of the lookup
     */
    public Single<List<PagedSet<T>>> getList(@NonNull final K key, final int max, int pageSize) {
        // Both checks throw IllegalArgumentException at call time rather than through the Single.
        // A zero pageSize would otherwise divide by zero below.
        Preconditions.checkArgument(max > 0);
        Preconditions.checkArgument(pageSize > 0);

        // The page count is the ceiling of max / pageSize. For max 25 and pageSize 10 that is 24 /
        // 10 + 1 = 3 pages at offsets 0, 10 and 20, so up to 30 items can come back.
        return Observable.range(0, Math.max(0, max - 1) / pageSize + 1)
                .concatMap(page -> {
                    int offset = page * pageSize;
                    // concatMap requests pages one at a time and in order. Each page goes through
                    // get(), so cached pages are not fetched again, and one failed page fails the
                    // whole list.
                    return get(key, offset, pageSize).toObservable();
                })
                .toList()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Retrieves a PagedSet for the given parameters. First, we check our cache of content; if it exists, it is the
     * result. Otherwise, we use the underlying provider to retrieve the content.
     *
     * This does not return an Observable. If you need an observable, simply wrap it using Single.toObservable().
     *
     * @param key the unique identifier (at least as far as the provider is concerned) of the content to retrieve
     * @param offset the position at which the PagedSet should start
     * @param limit the maximum number of items to place within the resulting PagedSet
     * @return a Single which provides the resulting PagedSet or distributes an error during the lookup
     */
    @NonNull
    public Single<PagedSet<T>> get(@NonNull K key, int offset, int limit) {
        final PaginationIdentifier<K> identifier = PaginationIdentifier.create(key, offset, limit);
        return get(identifier);
    }

    /**
     * Retrieves a pagedSet from cache if it exists; otherwise retrieves it from the
     * paginationProvider and updates the cache.
     *
     * This does not return an Observable. If you need an observable, simply wrap it using Single.toObservable().
     *
     * @param identifier The deterministic identifier from a key, limit and offset
     * @return A Single that represents cached value.
     */
    @NonNull
    public Single<PagedSet<T>> get(@NonNull final PaginationIdentifier<K> identifier){
        Preconditions.checkNotNull(identifier);

        // Deferred so the map is read at subscription time, not when get() is called. A Single
        // built earlier still sees an entry stored later.
        Observable<PagedSet<T>> cache = Observable.defer(() -> {
            // Get from cache
            PagedSet<T> pagedSetCache = mCache.get(identifier);
            return pagedSetCache != null ? Observable.just(pagedSetCache) : Observable.empty();

        });
        final int cached = 1;
        // The provider's Single is built on every call. concat subscribes to it only after the
        // cache part completes empty, so it runs only on a miss.
        Observable<PagedSet<T>> service = mPaginationProvider.provide(identifier)
                .doOnSuccess(provided -> {
                    Timber.d("mPaginationProvider.provide: %s", PagedSetLogUtils.toPagedSetAbbreviateString(provided));
                    mCache.put(identifier, provided);
                })
                .toObservable();

        // take keeps the first item, so a cache hit stops the chain. Two overlapping misses for
        // one identifier both fetch, and the later put wins.
        return Observable.concat(cache, service)
                .take(cached)
                .singleOrError()
                // Ensure observable is on background thread
                .subscribeOn(Schedulers.io());
    }

    /**
     * Clears the cache of all existing content.
     */
    public void clear() {
        // In-flight requests are not cancelled, so a fetch that finishes after this call stores
        // its result again.
        mCache.clear();
    }
}
