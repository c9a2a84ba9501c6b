package com.torlator.awe.pagination;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.google.common.base.Preconditions;

import java.util.List;

import timber.log.Timber;

/**
 * Generic adapter to use in pagination view (Paged "hasMore data load"-style).
 * See {@link #onLoadNextPagedSet(int)} and {@link #addPageSet(PagedSet)}
 * for usage.
 */
public abstract class PaginationAdapter<T> extends BaseAdapter {
    private final PagedSetList<T> mPagedSetList = new PagedSetList<>();
    /**
     * Starts false, and an empty list has no rows for getView, so no load request is made. The
     * caller must supply the first page through addPageSet or addPageSets.
     */
    private boolean mIsLoading;
    private final int mLoadingThreshold;

    protected PaginationAdapter(int loadingThreshold) {
        // The threshold must be at least 2; smaller values throw IllegalArgumentException.
        Preconditions.checkArgument(loadingThreshold > 1);
        mLoadingThreshold = loadingThreshold;
    }

    public final void addPageSet(@NonNull PagedSet<T> value) {
        Timber.d("[addPageSet] value: %s", PagedSetLogUtils.toPagedSetAbbreviateString(value));
        // An invalid or out-of-order page leaves the data unchanged and sends no notification.
        boolean isAdded = isPagedSetValid(value) && mPagedSetList.addPagedSet(value);
        // PagedSet is not valid or failed to add due to different offsets
        if (!isAdded) {
            Timber.w("[addPageSet] given paged set is not valid");
            return;
        }

        // Paged set was successfully added
        Timber.d("[addPageSet] page set is added");
        // The override of notifyDataSetChanged also clears mIsLoading, so this both refreshes the
        // view and permits the next load.
        notifyDataSetChanged();
        if (mPagedSetList.size() >= mPagedSetList.getTotal()) {
            // all paged sets are loaded
            onNoMorePagedSets();
        }
    }

    public final void addPageSets(@NonNull List<PagedSet<T>> pageSet) {
        Timber.d("[addPageSets] %s", PagedSetLogUtils.toPagedSetAbbreviateString(pageSet));
        boolean isPossible = true;
        for (PagedSet<T> one : pageSet) {
            // The loop stops at the first bad page. Pages accepted before that one stay in the
            // list, but no notification is sent for them.
            if (!isPossible || !isPagedSetValid(one) || (mPagedSetList.getNextOffset() != one.getOffset()) || !mPagedSetList.addPagedSet(one)) {
                isPossible = false;
                break;
            }
        }

        if (!isPossible) {
            Timber.w("[addPageSets] given paged sets are not valid");
            return;
        }

        Timber.d("[addPageSets] page sets are added");
        notifyDataSetChanged();
        // With an empty input list and no pages loaded, size 0 >= total 0, so onNoMorePagedSets is
        // still called.
        if (mPagedSetList.size() >= mPagedSetList.getTotal()) {
            // all paged sets are loaded
            onNoMorePagedSets();
        }
    }

    private boolean isPagedSetValid(@NonNull PagedSet<?> value) {
        return value.size() <= value.getLimit();
    }

    public final void clear() {
        clear(true);
    }

    public final void clear(boolean notifySetChange) {
        // clear(false) empties the data without notifying and leaves mIsLoading unchanged. The
        // caller must notify before the view reads again.
        mPagedSetList.clear();
        if (notifySetChange) {
            notifyDataSetChanged();
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        final int nextOffset = mPagedSetList.getNextOffset();
        // Same threshold test as ContentLoadingRecyclerAdapter. Here the flag is set before the
        // callback, so the callback may also call addPageSet synchronously.
        if (!mIsLoading && (nextOffset < mPagedSetList.getTotal()) && (nextOffset <= (mLoadingThreshold + position))) {
            mIsLoading = true;
            onLoadNextPagedSet(nextOffset);
        }
        return getItemView(position, convertView, parent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Any notification clears the flag, including one sent while a request is pending. The
        // next getView may then repeat the request for the same offset.
        mIsLoading = false;
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        mIsLoading = false;
        super.notifyDataSetInvalidated();
    }

    @Override
    public final int getCount() {
        return mPagedSetList.getItemCount();
    }

    @Override
    public final T getItem(int position) {
        return mPagedSetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id; pages are only appended, so an item keeps its position until
        // clear().
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Return a view from derived class that will represent data of
     * the item located in paged set list.
     * @see #getView(int, android.view.View, android.view.ViewGroup)
     * @param position position of the item in the paged set list
     * @param convertView view will be recycled if possible
     * @param parent parent view
     * @return view that represent data of this item
     */
    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * Request to fetch PagedSet from one of the data providers
     * based on the load next paged set offset.
     * @param offset load next paged set offset
     */
    protected abstract void onLoadNextPagedSet(int offset);

    /**
     * Event listener that will be triggered among the lines of reaching the end
     * of last paged set list.
     */
    protected abstract void onNoMorePagedSets();
}
