/*
 * Base RecyclerView adapter that turns item definitions into UI modules. The view type of a
 * position comes from the module name in its item definition, and the factory builds a module for
 * that type. The binder then fills the module using the activity, the known view size and the
 * column count. Subclasses supply getItemDefinition and getAbsoluteItemCount. In loop mode the
 * RecyclerView sees Integer.MAX_VALUE items and each position is folded onto the real items by
 * modulo. setViewSize must be called before any bind, and bound modules are tracked against their
 * position until they are recycled.
 */
package com.torlator.awe.gridtape.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.adapters.InfiniteAdapter;
import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.ItemDefinition.ItemId;
import com.syladex.awe.atc.v5.legacy.model.tape.module.ModuleName;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import timber.log.Timber;

public abstract class BaseUiModuleAdapter extends RecyclerView.Adapter<UiModuleViewHolder>
        implements InfiniteAdapter {
    /**
     * Item count reported in loop mode, so scrolling effectively never reaches an end.
     */
    public static final int INFINITE_LOOP_COUNT = Integer.MAX_VALUE;

    private final Context mContext;
    private final UiModuleFactory mModuleFactory;
    private final UiModuleBinder mBinder;
    /**
     * Column count taken from the containerDidgets argument and passed to the binder on every
     * bind.
     */
    private final int mNumberOfColumns;
    private final boolean mLoop;
    private Activity mActivity;

    private ViewLifecycleListener mViewLifecycleListener;

    /**
     * The adapter needs to know the size of the view passed to it so it can bind its modules
     */
    private Point mViewSize;

    /**
     * Maps each bound module to the raw adapter position it was last bound at. The weak keys let
     * modules that are no longer referenced elsewhere drop out even without a recycle.
     */
    private WeakHashMap<BaseUiModule, Integer> mCurrentlyAllocatedViews = new WeakHashMap<>();

    public BaseUiModuleAdapter(final Context context, final Activity activity,
                               final UiModuleFactory uiModuleFactory, final UiModuleBinder uiModuleBinder,
                               final int containerDidgets, final boolean loop) {
        super();
        mContext = context;
        mModuleFactory = Preconditions.checkNotNull(uiModuleFactory);
        mBinder = Preconditions.checkNotNull(uiModuleBinder);
        mNumberOfColumns = containerDidgets;
        mLoop = loop;
        mActivity = activity;
    }

    public void setViewLifecycleListener(final ViewLifecycleListener viewLifecycleListener) {
        mViewLifecycleListener = viewLifecycleListener;
    }

    public void setViewSize(final Point size) {
        mViewSize = size;
    }

    /**
     * @return a Point representing the view size
     */
    public Point getViewSize() {
        return mViewSize;
    }

    public Map<BaseUiModule, Integer> getAllocatedViews() {
        // Read-only view of the tracking map; it reflects later binds and recycles rather than
        // being a snapshot.
        return Collections.unmodifiableMap(mCurrentlyAllocatedViews);
    }

    public Optional<BaseUiModule> getAllocatedView(final int position) {
        // Linear scan comparing against the raw position stored at bind time, not the folded
        // absolute position.
        for (Map.Entry<BaseUiModule, Integer> entry : mCurrentlyAllocatedViews.entrySet()) {
            if (entry.getValue().equals(position)) {
                return Optional.of(entry.getKey());
            }
        }
        return Optional.absent();
    }

    @Override
    public boolean isInfinite() {
        return mLoop;
    }

    @NonNull
    @Override
    public UiModuleViewHolder onCreateViewHolder(@NonNull final ViewGroup container, final int viewType) {
        Optional<ModuleName> uiModuleNameOptional
                = mModuleFactory.getUiModuleNameByType(viewType);
        // A view type the factory cannot name falls back to the ROW module with a warning instead
        // of failing.
        if (!uiModuleNameOptional.isPresent()) {
            Timber.w("[onCreateViewHolder] Unknown viewType: %s", viewType);
            uiModuleNameOptional = Optional.of(ModuleName.ROW);
        }
        final Optional<? extends BaseUiModule> uiModuleOptional
                = mModuleFactory.build(mContext, uiModuleNameOptional.get());

        // If the factory cannot build the named module, view creation fails with a
        // RuntimeException.
        if (!uiModuleOptional.isPresent()) {
            throw new RuntimeException(String.valueOf(uiModuleOptional.isPresent()));
        }

        return uiModuleOptional.get().getViewHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull final UiModuleViewHolder holder, final int absolutePosition) {
        // The content id is resolved from the raw position, because getContentItemId folds it
        // itself, while the item definition is fetched with the already folded position.
        bindData(holder.getUiModule(), getContentItemId(absolutePosition),
                getItemDefinition(getAbsolutePosition(absolutePosition)));

        if (mViewLifecycleListener != null) {
            mViewLifecycleListener.onBound(absolutePosition, holder.getUiModule());
        }
        // Recorded after binding and notifying, under the raw position, so getAllocatedView can
        // find the module until onViewRecycled removes it.
        mCurrentlyAllocatedViews.put(holder.getUiModule(), absolutePosition);
    }

    protected ItemId getContentItemId(int absolutePosition) {
        return getItemDefinition(getAbsolutePosition(absolutePosition)).getId();
    }

    protected void bindData(final BaseUiModule uiModule, final ItemId contentId,
                            final ItemDefinition itemDefinition) {
        // Binding needs the container size, so until setViewSize has been called every bind throws
        // IllegalStateException.
        if (mViewSize == null) {
            throw new IllegalStateException("The size of the view this adapter is set to "
                    + "is unknown! Cannot bind without knowing size!");
        }
        mBinder.bind(mActivity, uiModule, mViewSize, mNumberOfColumns, contentId, itemDefinition);
    }

    public abstract ItemDefinition getItemDefinition(final int position);

    @Override
    public final int getItemCount() {
        // Loop mode reports INFINITE_LOOP_COUNT regardless of the data; otherwise the subclass
        // count is passed through unchanged.
        return mLoop ? INFINITE_LOOP_COUNT : getAbsoluteItemCount();
    }

    /**
     * This is the absolute item count.
     *
     * @return the number of items the UI functions with. (e.g. when an adapter implements {@link #isInfinite()}, this
     * number is used for modular math)
     *
     * @see #getItemCount() The actual item count to pass to the RecyclerView always for this class. Its "independent" of
     * this number due to its need to implement infinite adapter and a wrapping of the super RecyclerView method with a
     * matching Absolute count
     */
    @Override
    public abstract int getAbsoluteItemCount();

    @Override
    public int getItemViewType(int position) {
        final ItemDefinition itemDefinition = getItemDefinition(getAbsolutePosition(position));
        // The factory maps the module name to an int view type, and onCreateViewHolder maps that
        // type back to a module name.
        return mModuleFactory.getTypeByUiModuleName(itemDefinition.getModuleDefinition().getName());
    }

    @Override
    public void onViewRecycled(@NonNull final UiModuleViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // The binder releases the module first, then the listener is told, and finally the module
        // stops being tracked.
        mBinder.onRecycled(viewHolder.getUiModule());

        if (mViewLifecycleListener != null) {
            mViewLifecycleListener.onRecycled(viewHolder.getUiModule());
        }
        mCurrentlyAllocatedViews.remove(viewHolder.getUiModule());
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(getAbsolutePosition(position));
    }


    /**
     * Converts a given relative position to its absolute position
     *
     * @param relativePosition the relative position to convert (e.g. RecyclerView position when
     *                         infinite adapter is true)
     *
     * @return the absolute position
     */
    @Override
    public int getAbsolutePosition(final int relativePosition) {
        // Folds only when looping and non-empty; the count check avoids a modulo by zero. For
        // example, with 5 items, position 12 gives 12 % 5 = 2, while with looping off the position
        // is returned unchanged.
        if (mLoop && getAbsoluteItemCount() > 0) {
            return relativePosition % getAbsoluteItemCount();
        } else {
            return relativePosition;
        }
    }

    /**
     * Bind and recycle callbacks. The view passed is the UI module itself, and onBound receives
     * the raw adapter position.
     */
    public interface ViewLifecycleListener {
        void onBound(int position, View view);
        void onRecycled(View view);
    }
}
