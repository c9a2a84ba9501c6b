package com.syladex.awe.atc.v5.legacy.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of API results: the items of the page plus the paging metadata the API sends with them
 * (total count, offset of the first item and the limit asked for).
 */
public class PagedSet<T> {

    private final int mTotal;
    private final int mOffset;
    private final int mLimit;
    private final List<T> mItems = new ArrayList<>();

    public PagedSet(int total, int offset, int limit) {
        mTotal = total;
        mOffset = offset;
        mLimit = limit;
    }

    public void add(T item) {
        mItems.add(item);
    }

    public int size() {
        return mItems.size();
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(mItems);
    }

    public int getTotal() {
        return mTotal;
    }

    public int getOffset() {
        return mOffset;
    }

    public int getLimit() {
        return mLimit;
    }
}
