package com.syladex.awe.android.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syladex.awe.android.util.Threads;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

/**
 * A {@link RecyclerView.Adapter} that.
 * <p/>
 * <ul>
 * <li>Manages items in an {@link java.util.ArrayList}</li>
 * <li>Allows sub-classes to inflate views for binding</li>
 * </ul>
 * <p>
 * Sub-classes should implement {@link #onBindViewHolder(RecyclerView.ViewHolder, int, Object, int)}
 * and {@link #onCreateViewHolder(LayoutInflater, ViewGroup, int)}.
 * <p>
 * All methods must be run on the main thread.
 *
 * @param <T>  items type.
 * @param <VH> view-holder type.
 */
public abstract class RecyclerArrayAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Backing list. Every public accessor asserts the main thread before touching it.
     */
    private final List<T> mItems = Lists.newArrayList();

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Binding goes through get(position), so a position outside the list throws
        // IndexOutOfBoundsException. The view type is recomputed from the item.
        onBindViewHolder(holder, position, get(position), getItemViewType(position));
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context keeps the parent's theme on the inflated views.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public final int getItemViewType(int position) {
        // Final, so subclasses decide the type through the overload that also receives the item.
        return getItemViewType(position, get(position));
    }

    /**
     * Propagates a request to bind a view based on the items at position {@code position}.
     *
     * @param holder   view-holder to populate data into
     * @param position item position
     * @param item     item data object
     * @param viewType view-holder orintation/type
     * @see RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    protected abstract void onBindViewHolder(VH holder, int position, T item, int viewType);

    /**
     * Create a new view holder.
     *
     * @param inflater layout inflater
     * @param parent   parent viewgroup
     * @param viewType view-holder orientation/type
     * @return view-holder corresponding to inflated view
     * @see RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)
     */
    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    /**
     * The value returned here is the viewType later passed to onCreateViewHolder() and
     * onBindViewHolder().
     */
    protected abstract int getItemViewType(int position, T item);

    @Override
    public int getItemCount() {
        // RecyclerView calls this during layout. Calling it off the main thread fails the
        // assertion.
        Threads.assertMainThread();
        return mItems.size();
    }

    /**
     * Appends the specified element to the end of this list (optional operation).
     *
     * <p>Lists that support this operation may place limitations on what
     * elements may be added to this list.  In particular, some
     * lists will refuse to add null elements, and others will impose
     * restrictions on the type of elements that may be added.  List
     * classes should clearly specify in their documentation any restrictions
     * on what elements may be added.</p>
     *
     * @param item element to be appended to this list
     * @return <tt>true</tt> (as specified by {@link java.util.Collection#add})
     * @see java.util.ArrayList#add(Object)
     */
    public boolean add(T item) {
        // This changes only the list. No notify call is made here, so the attached RecyclerView
        // shows the change only after the caller notifies it.
        Threads.assertMainThread();
        return mItems.add(item);
    }

    /**
     * Appends all of the elements in the specified collection to the end of
     * this list, in the order that they are returned by the
     * specified collection's Iterator.  The behavior of this operation is
     * undefined if the specified collection is modified while the operation
     * is in progress.  (This implies that the behavior of this call is
     * undefined if the specified collection is this list, and this
     * list is nonempty.)
     *
     * @param collection collection containing elements to be added to this list
     * @return <tt>true</tt> if this list changed as a result of the call
     * @throws NullPointerException if the specified collection is null
     * @see java.util.ArrayList#addAll(java.util.Collection)
     */
    public boolean addAll(Collection<? extends T> collection) {
        Threads.assertMainThread();
        return mItems.addAll(collection);
    }

    /**
     * Like the other mutators, this sends no change notification.
     */
    public void clear() {
        Threads.assertMainThread();
        mItems.clear();
    }

    /**
     * Returns <tt>true</tt> if this list contains the specified element.
     * More formally, returns <tt>true</tt> if and only if this list contains
     * at least one element <tt>e</tt> such that
     * <tt>(o==null ? e==null : o.equals(e))</tt>.
     *
     * @param item element whose presence in this list is to be tested
     * @return <tt>true</tt> if this list contains the specified element
     * @see java.util.ArrayList#contains(Object)
     */
    public boolean contains(T item) {
        Threads.assertMainThread();
        return mItems.contains(item);
    }

    /**
     * Returns the element at the specified position in this list.
     *
     * @param position position of the element to return
     * @return the element at the specified position in this list
     * @throws IndexOutOfBoundsException if the position is out of range
     * @see java.util.ArrayList#get(int)
     */
    public T get(int position) {
        Threads.assertMainThread();
        // Positions coming from RecyclerView must be valid against the current list. A removal
        // that is not followed by a notify can make them go out of range here.
        return mItems.get(position);
    }

    /**
     * Returns <tt>true</tt> if this list contains no elements.
     *
     * @return <tt>true</tt> if this list contains no elements
     * @see java.util.ArrayList#isEmpty()
     */
    public boolean isEmpty() {
        Threads.assertMainThread();
        return mItems.isEmpty();
    }

    /**
     * Removes the element at the specified position in this list.
     * Shifts any subsequent elements to the left (subtracts one from their
     * indices).
     *
     * @param position the index of the element to be removed
     * @return the element that was removed
     * @throws IndexOutOfBoundsException if the position is out of range
     * @see java.util.ArrayList#remove(int)
     */
    public T remove(int position) {
        Threads.assertMainThread();
        // Overload resolution picks this method for an int argument. With T as Integer, remove(5)
        // removes by index, and removing by value needs an Integer argument.
        return mItems.remove(position);
    }

    /**
     * Removes the first occurrence of the specified element from this list,
     * if it is present.  If the list does not contain the element, it is unchanged.
     * More formally, removes the element with the lowest index <tt>i</tt> such that
     * <tt>(o==null ? get(i)==null : o.equals(get(i)))</tt>
     * (if such an element exists).  Returns <tt>true</tt> if this list
     * contained the specified element (or equivalently, if this list
     * changed as a result of the call).
     *
     * @param item element to be removed from this list, if present
     * @return <tt>true</tt> if this list contained the specified element
     * @see java.util.ArrayList#remove(Object)
     */
    public boolean remove(T item) {
        Threads.assertMainThread();
        // Removes only the first equal element, using equals(). Duplicates after it stay.
        return mItems.remove(item);
    }
}
