/*
 * An array-backed adapter that forwards view-holder creation and view-type lookup to one delegate
 * given at construction, while binding stays abstract. The base adapter's final overrides call
 * these two hooks, so the delegate picks the type and holder for every position.
 */
package com.syladex.awe.android.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

/**
 * {@link RecyclerView.Adapter} that delegates view-holder creation to a {@link RecyclerViewHolderDelegate}.
 *
 * @param <T>  items type.
 * @param <VH> view-holder type.
 */
public abstract class DelegateArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerArrayAdapter<T, VH> {
    private final RecyclerViewHolderDelegate<T, VH> mDelegate;

    public DelegateArrayAdapter(@NonNull RecyclerViewHolderDelegate<T, VH> delegate) {
        // Rejecting null here means getDelegate never returns null, so the forwarding methods need
        // no checks.
        Preconditions.checkNotNull(delegate);
        this.mDelegate = delegate;
    }

    @Override
    protected VH onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return getDelegate().onCreateViewHolder(layoutInflater, parent, viewType);
    }

    @Override
    protected int getItemViewType(int position, T item) {
        return getDelegate().getItemViewType(position, item);
    }

    protected RecyclerViewHolderDelegate<T, VH> getDelegate() {
        return mDelegate;
    }
}
