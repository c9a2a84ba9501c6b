package com.syladex.awe.android.widget.recyclerview;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Defines a strategy for creating and updating view-holders for {@link RecyclerView.Adapter}.
 * @param <T> item type.
 * @param <VH> view-holder.
 */
public interface RecyclerViewHolderDelegate<T, VH extends RecyclerView.ViewHolder> {
    /**
     * Propagates a request to bind a view based on the item object at position {@code position}.
     *
     * @param holder   view holder.
     * @param position item position.
     * @param item     item.
     * @param viewType view type.
     * @param payload  payload.
     * @see RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    void onBindViewHolder(@NonNull VH holder, int position, T item, int viewType, @Nullable Object payload);

    /**
     * Inflates view and return new view-holder for current view type.
     *
     * @param inflater {@link LayoutInflater} to inflate view
     * @param parent   parent
     * @param viewType view-type
     * @return view-holder
     */
    @NonNull
    VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType);

    /**
     * Return type of view. Typically item type.
     *
     * @param position position of item
     * @param item     item itself
     * @return view type associated with item.
     */
    int getItemViewType(int position, T item);
}
