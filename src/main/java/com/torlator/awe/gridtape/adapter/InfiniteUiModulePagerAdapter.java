package com.torlator.awe.gridtape.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.torlator.awe.adapters.InfiniteAdapter;
import com.torlator.awe.gridtape.module.viewholders.UiModuleViewHolder;
import com.torlator.awe.ui.gridsystem.GridSystemLayout;
import com.google.common.base.Optional;

import java.lang.ref.WeakReference;

import timber.log.Timber;

/**
 * ViewPager adapter with three frames whose center frame (index 1) always shows mCurrentPosition.
 * After each swipe settles, views are redistributed across the frames and the pager jumps back to
 * the center without animation.
 */
public class InfiniteUiModulePagerAdapter extends PagerAdapter implements InfiniteAdapter {

    /**
     * Infinite pager works by creating 3 frames and shifting views into them using circular math
     */
    private static final int NUMBER_OF_FRAMES = 3;

    /**
     * 3 / 2 = 1, the middle frame.
     */
    private static final int CENTER_VIEW_POSITION = NUMBER_OF_FRAMES/2;

    private SparseArray<GridSystemLayout> mFrames = new SparseArray<>();

    // Used to lookup a view for an absolute position at a given time.  The weak reference is used so when the view is recycled
    // it does not hold onto the view and prevent it from getting garbage collected.
    private SparseArray<WeakReference<View>> mViews = new SparseArray<>();

    private Context mContext;
    private int mContainerNumberOfCols;
    private int mCurrentPosition;
    private ControllingCallbacks mControllingCallbacks;
    private AssetTypeUiModuleAdapter mInternalAdapter;
    private ViewLifecycleListener mViewLifecycleListener;
    private OnFramesReadyListener mOnFramesReadyListener;
    /**
     * Set once, on the first instantiate call that finds all three frames created.
     */
    private boolean mInitialized;

    public InfiniteUiModulePagerAdapter(final Context context, final AssetTypeUiModuleAdapter adapter,
                                        final int containerNumberOfCols) {
        super();
        mContext = context;
        mInternalAdapter = adapter;
        mContainerNumberOfCols = containerNumberOfCols;
    }

    public InfiniteUiModulePagerAdapter(final Context context, final AssetTypeUiModuleAdapter adapter,
                                        final int containerNumberOfCols, final ControllingCallbacks controllingCallbacks) {
        this(context, adapter, containerNumberOfCols);
        setControllingCallbacks(controllingCallbacks);
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public void setCurrentPosition(final int position) {
        mCurrentPosition = position;
    }

    @Override
    public int getAbsoluteItemCount() {
        return mInternalAdapter.getAbsoluteItemCount();
    }

    /**
     * The argument is not used; the result is always the wrapped current position. Adding the
     * count first keeps it in range for current positions down to minus the count. Example: count
     * 4 and current -1 give 3.
     */
    @Override
    public int getAbsolutePosition(final int relativePosition) {
        int absoluteItemCount = mInternalAdapter.getAbsoluteItemCount();
        if(absoluteItemCount == 0) {
            return 0;
        } else {
            return (mCurrentPosition + absoluteItemCount) % absoluteItemCount;
        }
    }

    public void setControllingCallbacks(final ControllingCallbacks controllingCallbacks) {
        mControllingCallbacks = controllingCallbacks;
    }

    public void setViewLifecycleListener(final ViewLifecycleListener viewLifecycleListener) {
        mViewLifecycleListener = viewLifecycleListener;
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    /**
     * Pager positions 0, 1 and 2 map to themselves, and larger values wrap.
     */
    private int getFramePosition(int absolutePosition) {
        // Each pager position maps onto one of the frames: frame position = position % 3
        return absolutePosition % NUMBER_OF_FRAMES;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return mOnPageChangeListener;
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        private int mPendingPosition;

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            // Track the position the center will show once the scroll settles.
            int absoluteItemCount = getAbsoluteItemCount();
            // Pager position 0 means one back, 1 means stay and 2 means one forward. Example: 5
            // items, current 0 and position 0 give (0 - 1 + 5) % 5 = 4. Adding the count keeps the
            // result non-negative.
            mPendingPosition = absoluteItemCount > 0 ? (mCurrentPosition + (position - 1) + absoluteItemCount) % absoluteItemCount : 0;
        }
        @Override
        public void onPageScrollStateChanged(final int state) {
            // Once the pages stabilize, shift the views in/out to create the illusion of an infinite scroll.
            // The pending position by the time the scroll is done is the absolute position the center is now displaying.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // Order matters: commit the pending position, refill the frames, then jump to item
                // 1. The center frame then already holds the item the user swiped to.
                mCurrentPosition = mPendingPosition;
                shiftViews(mCurrentPosition);
                // Always return to center.
                if (mControllingCallbacks != null) {
                    mControllingCallbacks.setCurrentItem(1, false);
                } else {
                    Timber.w("[onPageScrollStateChanged] Callbacks are null! (see #setCallbacks)");
                }
            }
        }
    };

    public void setOnFramesReadyListener(final OnFramesReadyListener onFramesReadyListener) {
        mOnFramesReadyListener = onFramesReadyListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        int framePosition = getFramePosition(position);
        // Frames are created lazily, one per frame index, and the same frame object is reused on
        // later instantiate calls.
        if (mFrames.get(framePosition) == null) {
            GridSystemLayout gridSystemLayout = new GridSystemLayout(mContext);
            gridSystemLayout.setNumberOfColumns(mContainerNumberOfCols);
            mFrames.put(framePosition, gridSystemLayout);
        }
        container.addView(mFrames.get(framePosition));

        // The listener fires only once, because it is cleared after the first call.
        if (!mInitialized && areFramesReady()) {
            shiftViews(mCurrentPosition);
            if (mOnFramesReadyListener != null) {
                mOnFramesReadyListener.onFramesReady();
                mOnFramesReadyListener = null;
            }
            mInitialized = true;
        }
        return mFrames.get(framePosition);
    }

    private boolean areFramesReady() {
        for (int i = 0; i < NUMBER_OF_FRAMES; ++i) {
            if (mFrames.get(i) == null) {
                return false;
            }
        }
        return true;
    }


    /**
     * Gets the {@link View} for a given position if one exists in the current cached views, otherwise it creates it
     * @param parent the ViewGroup parent that will be used to create the view
     * @param position the position of the view to retrieve / instantiate
     *
     * @return the View instantiated at position
     *
     * @see #instantiateView(ViewGroup, int)
     * @see #getUsedViewReplacement(ViewGroup, int)
     * @see #shiftViews(int)
     */
    protected View getViewInternal(@NonNull ViewGroup parent, int position) {
        // Keyed by the internal adapter's position, so repeated lookups of the same item reuse one
        // view while its weak reference is still alive.
        final int absolutePosition = mInternalAdapter.getAbsolutePosition(position);
        final WeakReference<View> viewRef = mViews.get(absolutePosition);
        final View viewAttempt = viewRef == null ? null : viewRef.get();
        final View view;

        if (viewAttempt == null) {
            // A view is created when none is cached or the reference was collected. Only newly
            // created views are reported as instantiated.
            view = instantiateView(parent, position);
            mViews.put(absolutePosition, new WeakReference<View>(view));
            if (mViewLifecycleListener != null) {
                mViewLifecycleListener.onViewInstantiated(position, view);
            }
        } else {
            view = viewAttempt;
        }

        return view;
    }

    /**
     * Fetches the {@link View} for the given position.  It doesn't guarantee the View is instantiated.
     *
     * @param position the position of the view to retrieve
     *
     * @return the View represented at position, or {@link Optional#absent()} if not instantiated
     *
     * @see #getViewInternal(ViewGroup, int)
     */
    public Optional<View> getView(int position) {
        final int absolutePosition = mInternalAdapter.getAbsolutePosition(position);
        final WeakReference<View> viewRef = mViews.get(absolutePosition);

        if (viewRef == null || viewRef.get() == null) {
            return Optional.absent();
        }

        return Optional.of(viewRef.get());
    }

    /**
     * Instantiates a view for a position
     *
     * @param parent the ViewGroup parent that will be used to create the view
     * @param position the position of the view to instantiate
     *
     * @return a View instantiated at the given position
     *
     * @see #getViewInternal(ViewGroup, int)
     */
    protected View instantiateView(@NonNull final ViewGroup parent, final int position) {
        // Uses the internal adapter's create and bind path, so the view size must already be set
        // on it. Each bind also records the module in that adapter's allocation map.
        int viewType = mInternalAdapter.getItemViewType(position);
        UiModuleViewHolder viewHolder = mInternalAdapter.createViewHolder(parent, viewType);
        mInternalAdapter.bindViewHolder(viewHolder, position);
        return viewHolder.getUiModule();
    }

    /**
     * Instantiates a new view, given for some reason the original view was unable to be used.
     *
     * An example is when with only 2 items in the pager, the position 2 frame needs to jump to position 1's view,
     * but it can't since position 1's view is in position 0's frame still (currently centered).  In this case, position 2
     * must render its own version of position 1's view (aka instantiate a new version of the view at position 1).
     *
     * @param parent the ViewGroup parent that will be used to create the view
     * @param position the position of the view to instantiate a new version of
     *
     * @return a new instance of the View at position
     *
     * @see #instantiateView(ViewGroup, int)
     */
    protected View getUsedViewReplacement(@NonNull final ViewGroup parent, final int position) {
        Timber.w("[getUsedViewReplacement] View already has a parent, creating new instance!");
        return instantiateView(parent, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        final int framePos = getFramePosition(position);
        // Children are removed before the frame is detached so its views can later be added to
        // another frame.
        mFrames.get(framePos).removeAllViews();
        container.removeView(mFrames.get(framePos));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The objects returned by instantiateItem are the frames themselves.
        return view == object;
    }

    public void shiftViews(final int newPosition) {
        // Clear all frames before refilling them.
        for (int i = 0; i < getCount(); i++) {
            if (mFrames.get(i) != null) {
                mFrames.get(i).removeAllViews();
            }
        }

        int absoluteItemCount = getAbsoluteItemCount();

        for (int frameIndex = 0; frameIndex < getCount(); frameIndex++) {
            final int position;
            if (absoluteItemCount > 0) {
                // Frame i shows newPosition + i - 1, wrapped. Example: 5 items and newPosition 0
                // show 4, 0, 1.
                position = (newPosition + frameIndex - 1 + absoluteItemCount) % absoluteItemCount;
            } else {
                position = 0;
            }

            if (mFrames.get(frameIndex) != null) {
                View view = getViewInternal(mFrames.get(frameIndex), position);
                // When infinite items less than the pager size, the views inside the pager can "collide" with each other and try and add view the item index twice.
                // This means they will then try and rip themselves from a previous parent, which we want to avoid.
                // To avoid this, don't add the same view twice, but create a copy of the view which is the same type for this specific collision
                // to display in another frame.  Position 2 will get a copy of position 1's module type and data to display in another place.
                if (view.getParent() != null && absoluteItemCount < NUMBER_OF_FRAMES) {
                    view = getUsedViewReplacement(mFrames.get(frameIndex), position);
                }
                if (mViewLifecycleListener != null) {
                    mViewLifecycleListener.onViewRetrieved(position, view);
                }
                mFrames.get(frameIndex).addView(view);

                // Reported only for the middle frame, after its view has been attached.
                if (frameIndex == CENTER_VIEW_POSITION && mViewLifecycleListener != null) {
                    mViewLifecycleListener.onViewCentered(position, view);
                }
            } else {
                Timber.w("Frame %s was null!", frameIndex);
            }
        }
    }

    @Override
    public int getCount() {
        // Always three, whatever the item count. With no items every frame shows position 0.
        return NUMBER_OF_FRAMES;
    }

    @Override
    public boolean isInfinite() {
        return true;
    }

    public interface ViewLifecycleListener {
        void onViewRetrieved(int position, View view);
        void onViewInstantiated(int position, View view);
        void onViewCentered(int position, View view);
    }

    public interface OnFramesReadyListener {
        void onFramesReady();
    }

    public interface ControllingCallbacks {
        /**
         * This should be mapped to the the current view holders {@link ViewPager#setCurrentItem(int, boolean)}
         *
         * @param position the position to set the current item to
         * @param smoothScroll whether the current item scroll should be smoothly scrolled to that position or instantly
         *                     moved
         */
        void setCurrentItem(int position, boolean smoothScroll);
    }
}
