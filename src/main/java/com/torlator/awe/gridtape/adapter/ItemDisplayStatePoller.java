package com.torlator.awe.gridtape.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.google.common.base.Optional;

import java.util.HashSet;

import timber.log.Timber;

/**
 * Abstracts what is deemed "displayed"
 * For the list version of {@link BaseUiModuleAdapter}, each row is a dedicated {@link View}
 * For the pager version of {@link BaseUiModuleAdapter}, each row isn't guaranteed its own dedicated {@link View}
 *
 * List version flow:
 *      Checks against what is attached
 *      If it wasn't in the attached children last poll, it is dispatching to the listener
 *      Else if it was in the attached children last poll, but no longer in the attached children, dispatch hidden
 * Pager version flow:
 *      Checks against what a single row means
 *      If it wasn't visible last poll, dispatch the display state
 *      Else if it was visible last poll, but no longer visible, dispatch hidden
 */
public class ItemDisplayStatePoller {
    /**
     * Positions reported as displayed at the end of the last poll that had attached children.
     * mVisiblePositions is reused scratch space so each poll allocates no new set.
     */
    private HashSet<Integer> mPreviousPositions = new HashSet<>();
    private HashSet<Integer> mVisiblePositions = new HashSet<>();

    private LinearLayoutManager mLayoutManager;
    private BaseUiModuleAdapter mAdapter;
    private OnItemDisplayStateChangeListener mListener;

    /**
     * @param layoutManager used for finding first and last visible
     */
    public ItemDisplayStatePoller(LinearLayoutManager layoutManager, BaseUiModuleAdapter adapter) {
        mLayoutManager = layoutManager;
        mAdapter = adapter;
    }

    /**
     * Attempts on ever poll() to dispatch a change in display state for each visible item
     *
     * @param listener for dispatching state
     */
    public void setOnItemDisplayStateChangeListener(OnItemDisplayStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Reset previously visible positions.
     */
    public void reset() {
        // After this, the next poll reports every visible position as displayed again, and reports
        // nothing as hidden from before the reset.
        mPreviousPositions.clear();
    }

    /**
     * Find any displayed and hidden positions
     * Dispatching each, accordingly
     */
    public void poll() {
        int numChildren = mLayoutManager.getChildCount();
        // Returning here leaves mPreviousPositions untouched, so no hidden events fire and the
        // next poll with children compares against the old set.
        if (numChildren <= 0) {
            Timber.v("[poll] No children attached, ignoring poll...");
            return;
        }

        // Find any displayed and hidden positions
        int firstVisible = mLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();

        mVisiblePositions.clear();
        // The range includes both ends: first 3 and last 5 visit 3, 4 and 5.
        for (int i = firstVisible; i <= lastVisible; i++) {
            mVisiblePositions.add(i);

            // If it wasn't visible last poll, dispatch onDisplayed
            if (!mPreviousPositions.contains(i)) {
                // The position is kept in the visible set even when no view is allocated, so
                // onDisplayed is not retried for it on later polls.
                Optional<BaseUiModule> optionalView = mAdapter.getAllocatedView(i);
                if (optionalView.isPresent()) {
                    // With no listener, positions are still tracked and nothing is reported.
                    if (mListener != null) {
                        mListener.onDisplayed(i, optionalView.get());
                    }
                } else {
                    Timber.e("[poll] No view at virtualPosition: %s", i);
                }
            }
        }

        // Runs before mPreviousPositions is replaced. A hidden position may no longer have an
        // allocated view, and then it is only logged.
        for (Integer position : mPreviousPositions) {

            // If it wasn't visible this poll, dispatch onHidden
            if (!mVisiblePositions.contains(position)) {
                Optional<BaseUiModule> optionalView = mAdapter.getAllocatedView(position);
                if (optionalView.isPresent()) {
                    if (mListener != null) {
                        mListener.onHidden(position, optionalView.get());
                    }
                } else {
                    Timber.e("[poll] No view at virtualPosition: %s", position);
                }
            }
        }

        // Contents are copied rather than swapping sets, so mVisiblePositions stays free to clear on
        // the next poll.
        mPreviousPositions.clear();
        mPreviousPositions.addAll(mVisiblePositions);
    }

    /**
     * Listens for changes in View display state.
     */
    public interface OnItemDisplayStateChangeListener {
        /**
         * For list will only be dispatched if a row has a backing View.
         * For pager every child will be reported
         *
         * @param virtualPosition index of onBind{RT}()
         * @param uiModule        uiModule as provided from onBind{RT}()
         */
        void onDisplayed(int virtualPosition, View uiModule);

        /**
         * For list will only be dispatched if a row has a backing View.
         * For pager every child will be reported
         *
         * @param virtualPosition index of onBind{RT}()
         * @param uiModule        uiModule as provided from onBind{RT}()
         */
        void onHidden(int virtualPosition, View uiModule);
    }
}
