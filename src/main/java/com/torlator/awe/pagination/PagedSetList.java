/*
 * Accumulates result pages in order, keeping both the page records and a flat item list.
 * addPagedSet accepts a page only when its offset equals getNextOffset. That value comes from the
 * last page's offset plus its limit, capped by getTotal, the smallest total any page reported.
 * List reads go to an immutable copy of the items.
 */
package com.torlator.awe.pagination;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import timber.log.Timber;

/**
 * List that contains a set of {@link PagedSet}.
 */
public class PagedSetList<T> extends ForwardingList<T> {
    private final List<PagedSet<T>> mPagedSets = Lists.newArrayList();
    private final List<T> mItems = Lists.newArrayList();

    @Override
    protected List<T> delegate() {
        // Every read copies all items, so get and iteration cost grows with item count; mutating
        // calls other than clear reach an ImmutableList and throw UnsupportedOperationException.
        return ImmutableList.copyOf(mItems);
    }

    public final boolean addPagedSet(@NonNull PagedSet<T> value) {
        Preconditions.checkNotNull(value);

        final int nextOffset = getNextOffset();
        // This rejects gaps, overlaps and repeats: after a page at offset 0 with limit 20 and
        // total 35, only a page at offset 20 is accepted.
        if (value.getOffset() != nextOffset) {
            Timber.w("[addPagedSet] expected next offset: %d, but try to add page set from: %d", nextOffset, value.getOffset());
            return false;
        }

        mPagedSets.add(value);
        mItems.addAll(value.getItems());
        return true;
    }

    public final int getNextOffset() {
        if (mPagedSets.isEmpty()) {
            return 0;
        } else {
            PagedSet<T> lastPagedSet = mPagedSets.get(mPagedSets.size() - 1);
            // For pages (offset 0, limit 20) and (offset 20, limit 20) with total 35, the result
            // is min(40, 35) = 35.
            return Math.min(lastPagedSet.getOffset() + lastPagedSet.getLimit(), getTotal());
        }
    }

    public final int getTotal() {
        if (mPagedSets.isEmpty()) {
            return 0;
        } else {
            // find the lowest total across all paged sets
            int total = Integer.MAX_VALUE;
            for (int i = 0; i < mPagedSets.size(); i++) {
                total = Math.min(total, mPagedSets.get(i).getTotal());
            }

            return total;
        }
    }

    public final int getPageCount() {
        return mPagedSets.size();
    }

    public final int getItemCount() {
        return mItems.size();
    }

    @Override
    public void clear() {
        // Both lists are emptied together, so getNextOffset and getTotal fall back to 0.
        mPagedSets.clear();
        mItems.clear();
    }
}
