package com.torlator.awe.pagination;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syladex.awe.android.util.Threads;
import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.google.common.base.Preconditions;

import timber.log.Timber;

/**
 * Custom adapter base class for {@link RecyclerView} to handle pagination.
 *
 * Derived class will implement how to create views for regular content and loading item.  When a
 * content {@link RecyclerView.ViewHolder} is bound, {@link #onBindContentViewHolder(RecyclerView.ViewHolder, int, Object)} is called.
 *
 * Remember to implement {@link #onLoadNextPagedSet(int)} and to pass results to {@link #addPageSet(PagedSet)}
 * when the results are available.
 * @param <VH> View holder for this adapter
 */
public abstract class ContentLoadingRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Content rows use one view type; the single trailing loading row uses the other.
     */
    private static final int VIEW_TYPE_CONTENT = 0;
    private static final int VIEW_TYPE_LOADING = 1;

    private final PagedSetList<T> mPagedSetList = new PagedSetList<>();
    /**
     * Starts true so that binding the loading row, the only item at first, requests the page at
     * offset 0.
     */
    private boolean mIsLoading = true;
    private final int mLoadingThreshold;

    protected ContentLoadingRecyclerAdapter(int loadingThreshold) {
        mLoadingThreshold = loadingThreshold;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        final int nextOffset = mPagedSetList.getNextOffset();
        boolean isFirstTime = mIsLoading && mPagedSetList.isEmpty();
        // Example: threshold 5, next offset 20, total 50. Binding position 15 requests offset 20,
        // because 20 <= 5 + 15. Position 14 does not, because 20 > 19.
        boolean needMore = !mIsLoading && (nextOffset < mPagedSetList.getTotal()) && (nextOffset <= (mLoadingThreshold + position));
        Timber.d("on bind view holder -> first time (%b), need more (%b)",
                isFirstTime, needMore);

        // The flag is set after the callback returns. onLoadNextPagedSet must therefore deliver
        // its results later through addPageSet, not from inside the call.
        if (isFirstTime || needMore) {
            onLoadNextPagedSet(nextOffset);
            mIsLoading = true;
        }
        if (needMore) {
            // The loading row is new. RecyclerView takes no notification while it binds, so it is
            // told once this bind is done.
            final int loadingPosition = mPagedSetList.getItemCount();
            Threads.newMainThreadHandler().post(() -> notifyItemInserted(loadingPosition));
        }

        if (getItemViewType(position) == VIEW_TYPE_CONTENT) {
            onBindContentViewHolder(holder, position, getItem(position));
        } else {
            onBindLoadingViewHolder(holder, position);
        }
    }

    @Override
    @NonNull
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public final int getItemViewType(int position) {
        // While loading, the loading row sits one position past the last content item.
        return (mIsLoading && (position == mPagedSetList.getItemCount()))
                ? VIEW_TYPE_LOADING : VIEW_TYPE_CONTENT;
    }

    public final void addPageSet(@NonNull PagedSet<T> value) {
        Timber.d("[addPageSet] value: %s", PagedSetLogUtils.toPagedSetAbbreviateString(value));

        // Must be called on the main thread.
        Threads.assertMainThread();

        // The count is read before adding, so it marks where the new items begin, the position the
        // loading row held.
        final int itemCount = mPagedSetList.getItemCount();
        final boolean wasLoading = mIsLoading;
        boolean isAdded = isPagedSetValid(value) && mPagedSetList.addPagedSet(value);
        // PagedSet is not valid or failed to add due to different offsets
        if (!isAdded) {
            Timber.w("[addPageSet] given paged set is not valid");
            return;
        }

        Timber.d("[addPageSet] page set is added");
        // Clearing the flag drops the loading row from getItemCount and permits the next load
        // request.
        mIsLoading = false;
        // size() counts all items; once it reaches the smallest reported total, no further pages
        // are expected.
        if (mPagedSetList.size() >= mPagedSetList.getTotal()) {
            onNoMorePagedSets();
        }

        // The new items take the loading row's place and follow it.
        if (wasLoading) {
            notifyItemRemoved(itemCount);
        }
        notifyItemRangeInserted(itemCount, value.getItems().size());
    }

    private boolean isPagedSetValid(@NonNull PagedSet<T> value) {
        // A page with more items than its limit is rejected; fewer is accepted, for example a
        // short last page.
        return value.size() <= value.getLimit();
    }

    @Override
    public final int getItemCount() {
        return mPagedSetList.getItemCount() + (mIsLoading ? 1 : 0);
    }

    public T getItem(int position) {
        final int itemCount = mPagedSetList.getItemCount();
        // Positions at or past the item count, including the loading row, throw
        // IllegalArgumentException.
        Preconditions.checkArgument(position < itemCount, "invalid position (%s), item count (%s)", position, itemCount);
        return mPagedSetList.get(position);
    }

    protected abstract void onBindContentViewHolder(VH holder, int position, T item);
    protected abstract void onBindLoadingViewHolder(VH holder, int position);
    protected abstract VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);
    protected abstract void onLoadNextPagedSet(int offset);
    protected abstract void onNoMorePagedSets();
}
