package com.torlator.awe.gridtape.module.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torlator.awe.gridtape.DividerItemDecoration;
import com.torlator.awe.gridtape.adapter.AssetTypeUiModuleAdapter;
import com.torlator.awe.gridtape.adapter.BaseUiModuleAdapter;
import com.torlator.awe.gridtape.adapter.ItemDisplayStatePoller;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.torlator.awe.ui.gridsystem.GridSpec;
import com.torlator.awe.ui.gridsystem.GridSystemLayout;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.GridUnit;
import com.syladex.awe.atc.v5.legacy.model.tape.module.FilmstripUiModuleConfig;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The FilmstripUiModule is a UiModule that supports displaying a ui module that scrolls horizontally.
 * This is a RecyclerView based ui module that leveraged modules through an adapter.
 *
 * This accepts AssetList data and creates an instance of the modules keyed on Asset type,
 * registered within the configuration for this Module
 */
public class FilmstripUiModule extends BaseAdapterDrivenUiModule<FilmstripUiModuleConfig, UiModuleViewHolder> {

    private LinearLayoutManager mLayoutManager;
    private AssetTypeUiModuleAdapter mAdapter;
    private UiModuleViewHolder mUiModuleViewHolder;
    private RecyclerView mRecyclerView;
    private boolean mRequestLayoutOnDisplay;
    private ItemDisplayStatePoller mItemDisplayStatePoller;
    private DividerItemDecoration mDividerItemDecoration;

    /**
     * After the view is laid out, initialize the adapter modules.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mOnLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The size is handed to the adapter before setAdapter so the first item views are
            // created with it; the adapter is attached only here, after layout, never directly in
            // onReady.
            mAdapter.setViewSize(new Point(getWidth(), getHeight()));
            mRecyclerView.setAdapter(mAdapter);
            // Must run after layout: the divider margin is derived from the RecyclerView's
            // measured height, which is 0 before the first measure pass.
            resetItemDecoration();

            //Done with this. Cleanup
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    /**
     * Scroll listener
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Called on every scroll step; before onReady there is no poller and the call does
            // nothing.
            pollForItemDisplayChanges();
        }
    };

    /**
     * Adapter listener for view creation status
     */
    private BaseUiModuleAdapter.ViewLifecycleListener mViewLifecycleListener = new BaseUiModuleAdapter.ViewLifecycleListener() {
        @Override
        public void onBound(int index, View view) {
            // A newly bound view may already sit in the viewport, so visibility is checked again
            // right away.
            pollForItemDisplayChanges();
        }

        @Override
        public void onRecycled(View view) {
        }
    };

    /**
     * OnItemDisplayStateChangeListener for listening to when an item (in terms of the adapter data set) is filly hidden
     * or displayed.
     */
    private ItemDisplayStatePoller.OnItemDisplayStateChangeListener mOnItemDisplayStateChangeListener = new ItemDisplayStatePoller.OnItemDisplayStateChangeListener() {

        @Override
        public void onDisplayed(int adapterPosition, View view) {
            // Only module views receive onDisplay; any other item view is ignored, and hiding
            // needs no action here.
            if (view instanceof BaseUiModule) {
                ((BaseUiModule) view).onDisplay();
            }
        }

        @Override
        public void onHidden(int adapterPosition, View view) {
        }
    };

    /** Reference to the current context */
    private Context mContext;

    public FilmstripUiModule(Context context) {
        this(context, null);
    }

    public FilmstripUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilmstripUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(final Context context) {
        //Horizontal Layout manager
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        //Recycler view
        mRecyclerView = new RecyclerView(context);
        // With splitting off, a second finger's touch is not routed to a different item; all
        // pointers of a gesture go to the first touched child.
        mRecyclerView.setMotionEventSplittingEnabled(false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mOnScrollListener);

        //Grid Layout, matching the parent in both directions
        addView(mRecyclerView, new GridSystemLayout.LayoutParams(new GridUnit(-1), new GridUnit(-1)));

        //View Holder
        mUiModuleViewHolder = new UiModuleViewHolder(this) {
            // Nothing to clear: the RecyclerView stays attached, and scroll position is carried
            // through onRecycled and onRestored instead.
            @Override
            public void resetView() {
            }
        };
    }

    @Override
    public void setFactory(UiModuleFactory factory) {
        super.setFactory(factory);
        // Item views are pooled through the factory, so views recycled by one filmstrip can be
        // reused by others built from the same factory.
        mRecyclerView.setRecycledViewPool(factory.getModuleRecyclePoolProxy().getRecycledViewPool());
    }

    @Override
    public UiModuleViewHolder getViewHolder() {
        return mUiModuleViewHolder;
    }

    @Override
    protected BaseUiModuleAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onReady(Activity activity) {
        super.onReady(activity);
        // Order matters: the poller is constructed with mAdapter, so it must come after
        // initAdapter or it would get null.
        initAdapter(activity);
        initItemDisplayPoller();

        //Make sure we wait until we have layout before changing the adapter.
        //Initialize the adapter once we have a view size, so we can enforce a minimum size constraint.
        getViewTreeObserver().addOnGlobalLayoutListener(mOnLayoutListener);

        // The first onDisplay forces a layout pass so the layout listener above fires and attaches
        // the adapter even if nothing else changed.
        mRequestLayoutOnDisplay = true;
    }

    @Override
    public void onRestored(@Nullable ModuleState state) {
        super.onRestored(state);
        // Deferred with post so the saved scroll position is applied after the current pass. A
        // null state leaves the position as is. Any non-null state must come from this class's
        // onRecycled, or the cast throws.
        post(() -> {
            if (state != null) {
                Parcelable layoutManagerState = ((FilmstripModuleState) state).layoutManagerState;
                mLayoutManager.onRestoreInstanceState(layoutManagerState);
            }
        });

    }

    @Nullable
    @Override
    public ModuleState onRecycled() {
        // Keeps the horizontal scroll position so a recycled module can be returned to the same
        // place through onRestored.
        return new FilmstripModuleState(mLayoutManager.onSaveInstanceState());
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        // Cleared so only the first onDisplay after each onReady requests a layout.
        if (mRequestLayoutOnDisplay) {
            requestLayout();
            mRequestLayoutOnDisplay = false;
        }

        // Reset before polling so the following poll treats the visible items afresh and can
        // report them as displayed again.
        resetItemDisplayPoller();
        pollForItemDisplayChanges();
    }

    private void initAdapter(Activity activity) {
        //Get the list of asset type mappings
        final Map map = getModuleConfig().getDefaultModules();

        //get a new instance of the adapter
        mAdapter = new AssetTypeUiModuleAdapter(mContext, activity,
                getFactory(),
                getBinder(),
                getNumberOfColumns(),
                false,
                map,
                getItemDefinition().getId());

        mAdapter.setViewLifecycleListener(mViewLifecycleListener);
        mAdapter.setDefaultLayout(getModuleConfig().getDefaultLayout());

        //pass in the list of assets that matched known mappings
        Optional<List<GridAsset>> optionalList = getData();
        // With no data, the adapter's list is left untouched.
        if (optionalList.isPresent()) {
            List<GridAsset> originalAssetList = optionalList.get();

            List<GridAsset> newAssetList = new ArrayList<>();

            // evaluates originalAssetList and creates a new list of assets for all valid mappings
            // we have regardless of the order that the assets come down from tape
            for (GridAsset asset : originalAssetList) {
                // The cap is checked before adding, so the list never exceeds displayCount; zero
                // or less gives an empty list. Example: displayCount 5 with 8 mappable assets
                // keeps the first 5 in tape order. Unmapped assets are skipped without counting,
                // so later ones fill their place.
                if (newAssetList.size() >= getModuleConfig().getDisplayCount()) {
                    break;
                }

                AssetTypeDescriptor type = asset.getAssetTypeDescriptor();
                // An asset whose type has no module mapping is dropped with a warning rather than
                // shown.
                if (map.containsKey(type)) {
                    newAssetList.add(asset);
                } else {
                    Timber.tag(TAG)
                            .w("AssetType has not mapping to Module: %s", type);
                }
            }

            // The adapter's own list is refilled in place and then the adapter is notified of the
            // change.
            mAdapter.getAssetsList().clear();
            mAdapter.getAssetsList().addAll(newAssetList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initItemDisplayPoller() {
        mItemDisplayStatePoller = new ItemDisplayStatePoller(mLayoutManager, mAdapter);
        mItemDisplayStatePoller.setOnItemDisplayStateChangeListener(mOnItemDisplayStateChangeListener);
    }

    /**
     * Polls for changes to which items (in terms of the adapter dataset) are displayed to the user in the viewport
     */
    protected void pollForItemDisplayChanges() {
        if (mItemDisplayStatePoller != null) {
            mItemDisplayStatePoller.poll();
        }
    }

    /**
     * resets the item display poller. This should be called when modules are recycle or rebound or any other
     * time that changes what it is displayed on a specific position in the adapter data set.
     */
    protected void resetItemDisplayPoller() {
        if (mItemDisplayStatePoller != null) {
            mItemDisplayStatePoller.reset();
        }
    }

    private void resetItemDecoration() {
        // The old decoration is removed first so repeated calls don't stack margins.
        if (mDividerItemDecoration != null) {
            mRecyclerView.removeItemDecoration(mDividerItemDecoration);
        }

        //get the margin value
        int margin = getModuleConfig().getInnerItemMargin();
        int gridUnitSpan = getModuleConfig().getDefaultLayout().getHeight().getValue();
        int measuredHeight = mRecyclerView.getMeasuredHeight();
        // The configured margin is in grid units. Pixels per unit come from the measured height
        // and the layout's height in grid units, then the margin is scaled by that.
        margin = GridSpec.convertGridUnitsToPixels(GridSpec.calculatePixelsPerGridUnit(measuredHeight, gridUnitSpan), margin);

        mDividerItemDecoration = new DividerItemDecoration(margin, DividerItemDecoration.Orientation.HORIZONTAL, false);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);
    }

    public static final class FilmstripModuleState implements ModuleState {
        final Parcelable layoutManagerState;

        FilmstripModuleState(Parcelable layoutManagerState) {
            this.layoutManagerState = layoutManagerState;
        }
    }
}
