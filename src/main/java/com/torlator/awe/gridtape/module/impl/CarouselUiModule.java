/*
 * Shows grid assets as a horizontally paging carousel with a page indicator and a timed
 * auto-advance. onReady filters the assets into an AssetTypeUiModuleAdapter, wraps it in an
 * InfiniteUiModulePagerAdapter and registers a one-shot layout listener. On the next layout pass
 * that listener gives the data adapter the module's size, attaches the pager adapter and
 * listeners, and selects the middle page 1. Auto-scroll is a posted runnable that swaps in a
 * fixed-duration scroller and moves to page 2; touches and non-idle scroll states cancel it, and
 * idle or touch-up restarts it. The current item index survives recycling through
 * CarouselModuleState.
 */
package com.torlator.awe.gridtape.module.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.adapter.AssetTypeUiModuleAdapter;
import com.torlator.awe.gridtape.adapter.BaseUiModuleAdapter;
import com.torlator.awe.gridtape.adapter.InfiniteUiModulePagerAdapter;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.syladex.awe.android.widget.pager.BetterViewPager;
import com.syladex.awe.android.widget.pager.FixedDurationScroller;
import com.syladex.awe.android.widget.pager.indicator.PageIndicator;
import com.syladex.awe.atc.v5.legacy.model.asset.AssetTypeDescriptor;
import com.syladex.awe.atc.v5.legacy.model.tape.GridAsset;
import com.syladex.awe.atc.v5.legacy.model.tape.module.CarouselUiModuleConfig;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CarouselUiModule extends BaseAdapterDrivenUiModule<CarouselUiModuleConfig, UiModuleViewHolder> {

    private Context mContext;
    private PageIndicator mPageIndicator;
    private AssetTypeUiModuleAdapter mDataAdapter;
    private InfiniteUiModulePagerAdapter mPageAdapter;
    private BetterViewPager mViewPager;
    private Scroller mDefaultScroller;
    private FixedDurationScroller mAutoScrollScroller;
    /**
     * Each run switches to the fixed-duration scroller, so the animated move takes the configured
     * duration, then advances from the middle page to page 2 and re-posts itself after
     * mAutoScrollIntervalMs.
     */
    private Runnable mAutoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            useAutoScrollScroller();

            int currentPos = mViewPager.getCurrentItem();
            // Page 2 is the target; if the pager is already there, nothing moves and the timer is
            // not re-posted.
            if (currentPos != 2) {
                mViewPager.setCurrentItem(2, true);
                postDelayed(this, mAutoScrollIntervalMs);
            } else {
                Timber.tag(TAG).w("[mAutoScrollRunnable] ViewPager already on the second item! This should never happen!");
            }

        }
    };
    /**
     * Absolute item index, not the pager slot; it drives the indicator, onDisplay and the saved
     * state.
     */
    private int mPagerPosition;
    /**
     * Set by onReady so that the first onDisplay requests one layout, which fires the pending
     * global layout listener.
     */
    private boolean mRequestLayoutOnDisplay;
    private UiModuleViewHolder mUiModuleViewHolder;
    private int mAutoScrollStartupMs;
    private int mAutoScrollDurationMs;
    private int mAutoScrollIntervalMs;
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The pager only ever sits on a few slots, so the adapter maps the slot to the real
            // item before the indicator is updated.
            mPagerPosition = mPageAdapter.getAbsolutePosition(position);
            mPageIndicator.setCurrentItem(mPagerPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // While the pager is dragging or settling, pending auto-scrolls are removed; on
            // returning to idle, user scrolling gets its normal scroller back and the timer
            // restarts from the startup delay.
            if (state == BetterViewPager.SCROLL_STATE_IDLE) {
                useDefaultScroller();
                startAutoScrollTimer();
            } else {
                stopAutoScrollTimer();
            }
        }
    };
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Holding a finger down stops the timer; lifting it or cancelling restarts it.
            // Returning false lets the pager still receive the event.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                stopAutoScrollTimer();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                useDefaultScroller();
                startAutoScrollTimer();
            }
            //propagate event
            return false;
        }
    };
    private InfiniteUiModulePagerAdapter.ViewLifecycleListener mViewLifecycleListener = new InfiniteUiModulePagerAdapter.ViewLifecycleListener() {
        @Override
        public void onViewRetrieved(int virtualPosition, View view) {
            Timber.tag(TAG).v("[onViewRetrieved] virtualPosition= %s, pagerIndex= %s", virtualPosition, mPagerPosition);
        }

        @Override
        public void onViewInstantiated(int virtualPosition, View view) {
            Timber.tag(TAG).v("[onViewInstantiated] virtualPosition= %s, pagerIndex = %s", virtualPosition, mPagerPosition);
        }

        @Override
        public void onViewCentered(int virtualPosition, View view) {
            // Only child views that are modules can be told they are displayed; any other view is
            // logged and skipped.
            if (view instanceof BaseUiModule) {
                ((BaseUiModule) view).onDisplay();
            } else {
                Timber.tag(TAG).w("[onViewCentered] Cannot call onDisplay of current item!");
            }
        }
    };
    private InfiniteUiModulePagerAdapter.ControllingCallbacks mControllingCallbacks = new InfiniteUiModulePagerAdapter.ControllingCallbacks() {
        @Override
        public void setCurrentItem(int absolutePosition, boolean smoothScroll) {
            // Lets the pager adapter reposition the pager itself, for example to recenter after a
            // page change.
            mViewPager.setCurrentItem(absolutePosition, smoothScroll);
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener mOnLayoutListerner = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Runs after layout, so getWidth and getHeight hold the measured size the item views
            // are built for.
            mDataAdapter.setViewSize(new Point(getWidth(), getHeight()));

            // With no items the adapter is never attached, so the pager stays empty and no
            // listeners are added.
            if (mDataAdapter.getAbsoluteItemCount() != 0) {
                mViewPager.setAdapter(mPageAdapter);
                notifyDataSetChanged();
                mViewPager.addOnPageChangeListener(mOnPageChangeListener);
                mViewPager.addOnTouchListener(mOnTouchListener);

                // Select the middle page of the pager
                mViewPager.setCurrentItem(1, false);

            } else {
                Timber.tag(TAG).w("[onGlobalLayout] No valid asset! Ignoring display!");
            }

            // Removed on the first call in both branches, so this setup runs once per onReady.
            removeOnGlobalLayoutListener(getViewTreeObserver(), this);
        }

    };

    private void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    public CarouselUiModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselUiModule(Context context) {
        this(context, null);
    }

    public CarouselUiModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.awe_item_gridtape_carousel, this);
        mAutoScrollStartupMs = getResources().getInteger(R.integer.gridtape_autoscroll_startup_ms);
        mAutoScrollDurationMs = getResources().getInteger(R.integer.gridtape_autoscroll_duration_ms);
        mAutoScrollIntervalMs = getResources().getInteger(R.integer.gridtape_autoscroll_interval_ms);
        // Example: interval 3000 and duration 500 give a 3500 ms repost delay, leaving 3000 ms at
        // rest after each 500 ms animation.
        mAutoScrollIntervalMs += mAutoScrollDurationMs; //because the auto scroll interval should be maintained at the interval millisecs, not the interval + the actual time of the auto scroll

        mViewPager = findViewById(R.id.awe_featured_carouselviewpager);
        //the adapter is rebuilt from scratch instead of restoring its state on attach
        mViewPager.setRestoreStateOnAttached(false);

        mPageIndicator = findViewById(R.id.awe_featured_carouselpageindicator);

        mUiModuleViewHolder = new UiModuleViewHolder(this) {
            @Override
            public void resetView() {
                CarouselUiModule.this.resetView();
            }
        };

        // Used for user-driven ViewPager scrolling
        mDefaultScroller = new Scroller(getContext());

        // Generate Scroller for ViewPager transition animation
        mAutoScrollScroller = new FixedDurationScroller(getContext(), new AccelerateDecelerateInterpolator());
        // Auto-advances take this fixed time whatever the distance scrolled.
        mAutoScrollScroller.setFixedDurationMs(mAutoScrollDurationMs);

    }

    @Override
    protected BaseUiModuleAdapter getAdapter() {
        return mDataAdapter;
    }

    public int getAutoScrollStartupMs() {
        return mAutoScrollStartupMs;
    }

    public int getAutoScrollDurationMs() {
        return mAutoScrollDurationMs;
    }

    public int getAutoScrollIntervalMs() {
        return mAutoScrollIntervalMs;
    }

    /**
     * Used from the next auto-scroll run on; the resource duration set in init is not applied to
     * this scroller.
     */
    public void setAutoScrollScroller(FixedDurationScroller scroller) {
        mAutoScrollScroller = scroller;
    }

    /**
     * Applied to the pager at once, unlike the auto-scroll scroller.
     */
    public void setDefaultScroller(Scroller scroller) {
        mDefaultScroller = scroller;
        mViewPager.setScroller(mDefaultScroller);
    }

    @Override
    public UiModuleViewHolder getViewHolder() {
        return mUiModuleViewHolder;
    }

    @Override
    public void onReady(Activity activity) {
        super.onReady(activity);
        initAdapter(activity);
        // The listener fires on the next layout pass, which onDisplay triggers through
        // mRequestLayoutOnDisplay.
        getViewTreeObserver().addOnGlobalLayoutListener(mOnLayoutListerner);
        //request layout only when the module is displayed
        mRequestLayoutOnDisplay = true;
    }

    @Override
    public void onRestored(@Nullable ModuleState moduleState) {
        super.onRestored(moduleState);
        if (moduleState != null) {
            // The state must come from onRecycled of this class, or the cast fails. The adapters
            // must already exist, so onReady has to run first.
            CarouselModuleState state = (CarouselModuleState) moduleState;
            mPagerPosition = state.pagerIndex;
            // The saved item index is converted back to a position and given to the page adapter,
            // and the pager is put back on its middle page.
            int realPos = mDataAdapter.getAbsolutePosition(mPagerPosition);
            mPageAdapter.setCurrentPosition(realPos);
            mViewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onDisplay() {
        super.onDisplay();
        if (mRequestLayoutOnDisplay) {
            requestLayout();
            mRequestLayoutOnDisplay = false;
        }
        // Forwards the display event to the page showing the current item; if that view is missing
        // or is not a module, only a warning is logged.
        Optional<View> currentView = mPageAdapter.getView(mPagerPosition);
        if (currentView.isPresent() && currentView.get() instanceof BaseUiModule) {
            ((BaseUiModule) currentView.get()).onDisplay();
        } else {
            Timber.tag(TAG).w("[onDisplay] Could not call onDisplay of current item!");
        }
    }

    @Nullable
    @Override
    public ModuleState onRecycled() {
        // Detaches the pager listeners and cancels auto-scroll before handing out the position to
        // keep.
        resetView();
        stopAutoScrollTimer();
        return new CarouselModuleState(mPagerPosition);
    }

    @SuppressWarnings("unchecked")
    private void initAdapter(Activity activity) {
        // Asset type descriptors that are keys of this map are the only ones shown; the map also
        // goes to the data adapter.
        Map mappings = getModuleConfig().getDefaultModules();
        mDataAdapter = new AssetTypeUiModuleAdapter(mContext, activity,
                getFactory(), getBinder(), getNumberOfColumns(), true, mappings, getItemDefinition().getId());
        mDataAdapter.setDefaultLayout(getModuleConfig().getDefaultLayout());

        mPageAdapter = new InfiniteUiModulePagerAdapter(getContext(), mDataAdapter, getNumberOfColumns());
        mPageAdapter.setControllingCallbacks(mControllingCallbacks);
        // Notifies the page displayed in the center that it is being displayed
        mPageAdapter.setViewLifecycleListener(mViewLifecycleListener);
        //need to observe the ViewPager to provide the mPageAdapter with the onPageChangeListener calls
        mViewPager.addOnPageChangeListener(mPageAdapter.getOnPageChangeListener());

        Optional<List<GridAsset>> data = getData();
        if (data.isPresent()) {
            List<GridAsset> filtered = new ArrayList<>();
            List<GridAsset> assets = data.get();
            for (GridAsset value : assets) {
                // Keeps at most the display count of mapped assets, in order. Example: with a
                // count of 2 and assets A (mapped), B (unmapped), C (mapped), D (mapped), the
                // result is A and C.
                if (filtered.size() >= getModuleConfig().getDisplayCount()) {
                    break;
                }
                AssetTypeDescriptor assetTypeDescription = value.getAssetTypeDescriptor();
                if (mappings.containsKey(assetTypeDescription)) {
                    filtered.add(value);
                } else {
                    Timber.tag(TAG).w("AssetType has not mapping to Module: %s",
                            assetTypeDescription);
                }
            }

            // Replaces the adapter's list in place; when getData is absent the list is left
            // untouched.
            mDataAdapter.getAssetsList().clear();
            mDataAdapter.getAssetsList().addAll(filtered);
        }
    }

    protected void resetView() {
        // Undoes the listeners added in onGlobalLayout and initAdapter; the pager adapter's
        // listener is only removed once initAdapter has created it.
        mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        mViewPager.removeOnTouchListener(mOnTouchListener);
        if (mPageAdapter != null) {
            mViewPager.removeOnPageChangeListener(mPageAdapter.getOnPageChangeListener());
        }
    }

    protected void notifyDataSetChanged() {
        //VERY important to notify the data-source first, so that the PageAdapter has the correct item count available
        if (mDataAdapter != null) {
            mDataAdapter.notifyDataSetChanged();
        }
        // Restarting here makes the timer respect the new item count.
        stopAutoScrollTimer();
        startAutoScrollTimer();

        int itemCount = mPageAdapter.getAbsoluteItemCount();
        // A single item shows no indicator dots and cannot be swiped. Example: 1 item gives 0 dots
        // and no scrolling; 4 items give 4 dots.
        int totalViews = itemCount > 1 ? itemCount : 0;
        mPageIndicator.setNumberOfIndicators(totalViews);
        mViewPager.setScrollingEnabled(itemCount > 1);
    }

    @Override
    public void onFragmentLifecycleChange(UiModulePresenter.LifecycleEvent lifecycleEvent) {
        super.onFragmentLifecycleChange(lifecycleEvent);
        switch (lifecycleEvent) {
            case PAUSE:
                stopAutoScrollTimer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScrollTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScrollTimer();
    }

    /**
     * Start auto scroll after certain period of time
     */
    protected void startAutoScrollTimer() {

        // Stop any currently running timer
        stopAutoScrollTimer();

        // Start a new timer if there is more than one item
        if (mDataAdapter != null && mDataAdapter.getAbsoluteItemCount() > 1) {
            // With zero or one item nothing is posted, so there is no auto-scroll at all.
            postDelayed(mAutoScrollRunnable, mAutoScrollStartupMs);
        }
    }

    /**
     * Cancel any pending auto scroll
     */
    protected void stopAutoScrollTimer() {
        removeCallbacks(mAutoScrollRunnable);
    }

    private void useAutoScrollScroller() {
        mViewPager.setScroller(mAutoScrollScroller);
    }

    private void useDefaultScroller() {
        mViewPager.setScroller(mDefaultScroller);
    }

    /**
     * Holds only the absolute item index that onRestored puts back.
     */
    public static class CarouselModuleState implements ModuleState {
        private final int pagerIndex;

        public CarouselModuleState(int pagerIndex) {
            this.pagerIndex = pagerIndex;
        }
    }
}
