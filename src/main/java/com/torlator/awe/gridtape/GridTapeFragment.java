/*
 * Hosts a grid of UI modules in a RecyclerView and walks it from first layout to display. After
 * the view's first measured layout, onTapeMeasured stores the size and calls fetchTape. fetchTape
 * loads the tape off the main thread and hands it to setGridTape. setGridTape picks the grid
 * definition matching the current orientation, builds or updates the adapter, adds the row divider
 * and starts an item display poller. Scrolls and binds trigger polls, and each module the poller
 * reports as displayed receives onDisplay. Fragment lifecycle events go both to modules held by
 * visible rows and to modules in the shared recycle pool.
 */
package com.torlator.awe.gridtape;

import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.adapter.BaseUiModuleAdapter;
import com.torlator.awe.gridtape.adapter.GridTapeAdapter;
import com.torlator.awe.gridtape.adapter.ItemDisplayStatePoller;
import com.torlator.awe.gridtape.adapter.WrapRowHelper;
import com.torlator.awe.gridtape.module.UiModuleBinder;
import com.torlator.awe.gridtape.module.UiModuleDataMapper;
import com.torlator.awe.gridtape.module.UiModuleFactory;
import com.torlator.awe.gridtape.module.impl.BaseUiModule;
import com.torlator.awe.gridtape.module.presenters.UiModulePresenter;
import com.torlator.awe.ui.gridsystem.GridSpec;
import com.torlator.base.CoreFragment;
import com.torlator.utils.ViewModelUtilsKt;
import com.syladex.awe.android.util.ViewUtils;
import com.syladex.awe.android.util.bouncer.Enbouncer;
import com.syladex.awe.atc.v5.legacy.DeviceClass;
import com.syladex.awe.atc.v5.legacy.fetcher.TapeFetcher;
import com.syladex.awe.atc.v5.legacy.model.tape.GridConfig;
import com.syladex.awe.atc.v5.legacy.model.tape.GridDefinition;
import com.syladex.awe.atc.v5.legacy.model.tape.GridTape;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.ui.InlineFeedbackLayout;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Frame GridTapeFragment as the top of visibility tree.  Visibility events will propagate through the adapter down to the gridTapeView and any of it's modules.
 */
public class GridTapeFragment extends CoreFragment {
    /**
     * Drives setViewState: only LIST shows the tape view; the other three hide it and show the
     * inline feedback layout.
     */
    public enum ViewState {
        EMPTY,
        PROGRESS,
        LIST,
        ERROR
    }

    /**
     * Holds only the latest tape fetch, because fetchTape clears it before adding the new one;
     * onDestroy clears it so a pending fetch cannot deliver after destruction.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * These four collaborators are read from the IoC container in onCreate, so every later
     * callback assumes onCreate has run.
     */
    private TapeFetcher mTapeFetcher;
    private UiModuleFactory mUiModuleFactory;
    private UiModuleBinder mUiModuleBinder;
    private UiModuleDataMapper mUiModuleDataMapper;

    /**
     * Created in onActivityCreated and also handed to each ItemDisplayStatePoller, so polls read
     * positions from this same manager.
     */
    private LinearLayoutManager mLayoutManager;

    private GridTapeView mGridTapeView;
    private GridTapeAdapter mGridTapeAdapter;
    private InlineFeedbackLayout inlineFeedbackLayout;


    /**
     * Last size recorded by onTapeMeasured, which stores it before fetching so the adapter
     * receives it in initAdapter or on reattach.
     */
    private Point mGridTapeSize;

    /**
     * Every global layout pass is routed through this, and the measurement happens inside its
     * callback rather than directly in the pass.
     */
    private Enbouncer mGridTapeMeasureEnbouncer = Enbouncer.newEnbouncerOnUiThread(200);

    /**
     * Compared by reference in setGridTape, so only a different instance counts as a change.
     */
    private GridTape mGridTape;

    /**
     * Reset to null in onCreateView so each new view hierarchy gets its own divider; while
     * non-null, addDividerDecoration does nothing.
     */
    @Nullable
    private DividerItemDecoration mDividerItemDecoration;

    /**
     * Captured once per view creation; it selects both the ad row handling in fetchTape and the
     * grid definition in setGridTape.
     */
    private GridConfig.Orientation mOrientation;

    /**
     * Null until the first changed tape reaches setGridTape, and until then
     * pollForItemDisplayChanges and resetItemDisplayPoller do nothing.
     */
    private ItemDisplayStatePoller mItemDisplayStatePoller;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mUiModuleFactory = iocContainer.get(UiModuleFactory.class);
        mUiModuleBinder = iocContainer.get(UiModuleBinder.class);
        mUiModuleDataMapper = iocContainer.get(UiModuleDataMapper.class);
        mTapeFetcher = iocContainer.get(TapeFetcher.class);
        NavigationAgent navigationAgent = iocContainer.get(NavigationAgent.class);
        // The binder gets its mapper and navigation agent here, before any adapter exists to use
        // it.
        mUiModuleBinder.setDataMapper(mUiModuleDataMapper);
        mUiModuleBinder.setNavigationAgent(navigationAgent);

        GridTapeViewModel gridTapeViewModel = ViewModelUtilsKt.getViewModelProvider(this).get(GridTapeViewModel.class);
        // Each content lock value is stored in the binder; if an adapter already exists, it is
        // notified so every bound row is redrawn with the new lock state.
        gridTapeViewModel.getUiModel().observe(this, isContentLocked -> {
            // A null lock value throws here rather than being passed to the binder.
            Preconditions.checkNotNull(isContentLocked);
            mUiModuleBinder.setContentLocked(isContentLocked);

            if (mGridTapeAdapter != null) {
                mGridTapeAdapter.notifyDataSetChanged();
            }
        });
        gridTapeViewModel.loadDisplayLocks();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.awe_frag_grid_tape, container, false);
        Timber.w("Context: %s", inflater.getContext());
        Timber.w("Inflater: %s", inflater);
        Timber.w("Inflater Factory: %s", inflater.getFactory());
        // Read from the configuration at view creation, so a rotation takes effect only when the
        // view is rebuilt.
        mOrientation = getCurrentOrientation();
        mGridTapeView = retrieveGridTapeView(view);
        mDividerItemDecoration = null;
        inlineFeedbackLayout =  view.findViewById(R.id.awe_global_inline_feedback);
        // The feedback layout's button re-runs the whole fetch, which first switches to PROGRESS.
        inlineFeedbackLayout.setOnButtonClickListener((clickedView) -> fetchTape());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycled view pool comes from the module factory's proxy, so module views can be
        // shared through the factory rather than kept per view.
        mLayoutManager = new LinearLayoutManager(requireActivity());
        mGridTapeView.setLayoutManager(mLayoutManager);
        mGridTapeView.setRecycledViewPool(mUiModuleFactory.getModuleRecyclePoolProxy().getRecycledViewPool());
        // This listener starts the measure-then-fetch chain; no fetch happens until a layout pass
        // completes.
        mGridTapeView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGridTapeLayout);
        mGridTapeView.addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent.START);
    }

    @Override
    public void onPause() {
        super.onPause();
        notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent.PAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent.STOP);
        // Resetting the poller marks every item as hidden, so the first poll after a restart
        // reports visible items as displayed again.
        resetItemDisplayPoller();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent.DESTROY);
        // Clearing disposes an in-flight fetch so its result cannot reach a destroyed view.
        mDisposables.clear();
    }

    /**
     * Distributes passed lifecycle event to all items which are both Lifecycle Aware {@link UiModulePresenter} and
     * are currently allocated to visible ViewHolders.
     * Purges the pool and distributes lifecycle event as well.
     * @param event Lifecycle event to distribute
     */
    protected void notifyViewsOfLifecycleEvent(UiModulePresenter.LifecycleEvent event) {
        // Before the first tape arrives there is no adapter, and only the pool part below runs.
        if (mGridTapeAdapter != null) {
            Map<BaseUiModule, Integer> modules = mGridTapeAdapter.getAllocatedViews();
            for (Map.Entry<BaseUiModule, Integer> element : modules.entrySet()) {
                element.getKey().onFragmentLifecycleChange(event);
            }
        }
        // Each purged module is notified and then put back into the pool proxy under the integer
        // it was returned with, so pooled modules get every event without leaving the pool.
        Map<BaseUiModule, Integer> modules = mUiModuleFactory.purgeRecycledPool();
        for (Map.Entry<BaseUiModule, Integer> element : modules.entrySet()) {
            element.getKey().onFragmentLifecycleChange(event);
            mUiModuleFactory.getModuleRecyclePoolProxy().putUiModule(element.getValue(), element.getKey());
        }

    }

    protected GridTapeView retrieveGridTapeView(View rootView) {
        return rootView.findViewById(R.id.awe_featured_gridtape);
    }

    /**
     * Retrieve the current orientation from the context's configuration.
     */
    protected GridConfig.Orientation getCurrentOrientation() {
        // Any value other than landscape, including undefined, maps to PORTRAIT.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return GridConfig.Orientation.PORTRAIT;
        }
        return GridConfig.Orientation.LANDSCAPE;
    }

    /**
     * Accomplish initiating the network fetch and chaining the UI events
     */
    protected void fetchTape() {
        // The tape loads on the io scheduler and is delivered on the main thread; PROGRESS is
        // shown as soon as the subscription starts.
        Disposable disposable = mTapeFetcher.tape()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable1) -> setViewState(ViewState.PROGRESS))
                .subscribe((tape) -> {
                            // The device class is computed when the tape arrives, not when the
                            // fetch starts.
                            DeviceClass calculatedDeviceClass = DeviceClass.getCalculatedDeviceClass(getContext());

                            // Only two combinations pass the tape through RemoveFreeWheelAdRow: a
                            // non-phone in portrait and a phone in landscape. A phone in portrait
                            // or a non-phone in landscape keeps the tape as fetched.
                            if ((mOrientation == GridConfig.Orientation.PORTRAIT && !calculatedDeviceClass.isPhone())   /* Currently in portrait mode and not a phone */
                                    ||
                                    (mOrientation == GridConfig.Orientation.LANDSCAPE && calculatedDeviceClass.isPhone())) { /* Currently in landscape mode and is a phone */

                                if (mOrientation == GridConfig.Orientation.PORTRAIT) {
                                    Timber.d("Removing freewheel ads: PORTRAIT");
                                    tape = AdRowHacker.RemoveFreeWheelAdRow(tape);
                                }

                                if (mOrientation == GridConfig.Orientation.LANDSCAPE) {
                                    Timber.d("Removing freewheel ads: LANDSCAPE");
                                    tape = AdRowHacker.RemoveFreeWheelAdRow(tape);
                                }
                            }

                            // The tape, changed or not, always goes through setGridTape, which
                            // decides between list and error.
                            setGridTape(tape);
                        }
                        , (throwable) -> {
                            // Any fetch error shows ERROR, whose visible button calls fetchTape
                            // again.
                            setViewState(ViewState.ERROR);
                        }
                );

        // Clearing disposes any earlier fetch, so only the subscription just created stays
        // registered.
        mDisposables.clear();
        mDisposables.add(disposable);
    }

    /**
     * Helper to instantiate and prepare state for insertion to RecyclerView.
     */
    private void initAdapter(GridDefinition gridDefinition) {
        // The adapter is built from the activity, the injected collaborators, a new WrapRowHelper
        // and the chosen definition.
        mGridTapeAdapter = new GridTapeAdapter(
                requireActivity(),
                mUiModuleFactory,
                mUiModuleBinder,
                mUiModuleDataMapper,
                new WrapRowHelper(),
                gridDefinition
        );
        // Passes along the size recorded by onTapeMeasured.
        mGridTapeAdapter.setViewSize(mGridTapeSize);
        // This listener makes every bind trigger a display poll.
        mGridTapeAdapter.setViewLifecycleListener(mViewLifecycleListener);
        mGridTapeView.setAdapter(mGridTapeAdapter);
    }

    /**
     * Instantiate the ItemDisplayPoller to determine which views are displayed.
     */
    private void initItemDisplayPoller() {
        // A new poller is made each time setGridTape sees a new tape, and it reads the current
        // layout manager and adapter.
        mItemDisplayStatePoller = new ItemDisplayStatePoller(mLayoutManager, mGridTapeAdapter);
        mItemDisplayStatePoller.setOnItemDisplayStateChangeListener(mOnItemDisplayStateChangeListener);
    }

    /**
     * When the resize poller is initialized, poll to see if there are already items displayed.
     */
    protected void pollForItemDisplayChanges() {
        if (mItemDisplayStatePoller != null) {
            mItemDisplayStatePoller.poll();
        }
    }

    /**
     * Clear all state of views being displayed.  Everything is considered hidden when the Poller is reset.
     */
    protected void resetItemDisplayPoller() {
        if (mItemDisplayStatePoller != null) {
            mItemDisplayStatePoller.reset();
        }
    }

    /* *********************************************************************************************
     *                                      Public Methods
     **********************************************************************************************/

    /**
     *
     * @param viewState ViewState enum constant which indicates which view state should appear as current.
     */
    public void setViewState(ViewState viewState) {
        // LIST hides the feedback layout. EMPTY shows a message with no button. ERROR shows the
        // standard error with the retry button. PROGRESS shows progress and leaves the button as
        // it was.
        Timber.v("[setViewState] viewState : %s", viewState);

        switch (viewState) {
            case LIST:
                ViewUtils.setVisibility(mGridTapeView, View.VISIBLE);
                inlineFeedbackLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
                ViewUtils.setVisibility(mGridTapeView, View.GONE);
                inlineFeedbackLayout.setVisibility(View.VISIBLE);
                inlineFeedbackLayout.showMessage(R.string.no_data_message, false);
                inlineFeedbackLayout.showButton(false);
                break;
            case ERROR:
                ViewUtils.setVisibility(mGridTapeView, View.GONE);
                inlineFeedbackLayout.setVisibility(View.VISIBLE);
                inlineFeedbackLayout.showStandardErrorMessage(true);
                inlineFeedbackLayout.showButton(true);
                break;
            case PROGRESS:
                ViewUtils.setVisibility(mGridTapeView, View.GONE);
                inlineFeedbackLayout.setVisibility(View.VISIBLE);
                inlineFeedbackLayout.showProgress();
                break;
            default:
                // Reached only for a constant not listed above, which is logged and otherwise
                // ignored.
                Timber.d("[setViewState] viewState %s not handled", viewState == null ? "null" : viewState.name());
        }
    }

    /**
     * Entry point for setting GridTape data.
     * Propagates bound data.
     */
    public void setGridTape(GridTape gridTape) {
        // Passing the same instance again skips the adapter and poller rebuild but still
        // re-selects the definition and sets the view state.
        boolean gridTapeChanged = (mGridTape != gridTape);
        Timber.v("[setGridTape] gridTapeChanged= %s, gridTape= %s", gridTapeChanged, gridTape);

        if (gridTapeChanged) {
            this.mGridTape = gridTape;
            mUiModuleDataMapper.setGridTape(mGridTape);
        }

        //display best fit grid definition if grid definition found, else display error
        Optional<GridDefinition> bestFitGridDefinition = getMatchingGridDefinition(mGridTape.getGridDefinitions(), new GridConfig(-1, mOrientation, 0));
        if (bestFitGridDefinition.isPresent()) {
            if (gridTapeChanged) {

                // The first tape creates the adapter. Later tapes update its definition and
                // reattach it, with the stored size, if the view holds a different adapter.
                if (mGridTapeAdapter == null) {
                    initAdapter(bestFitGridDefinition.get());
                } else {
                    mGridTapeAdapter.setUpdatedGridDefinition(bestFitGridDefinition.get());
                    if (mGridTapeView.getAdapter() != mGridTapeAdapter) {
                        mGridTapeAdapter.setViewSize(mGridTapeSize);
                        mGridTapeView.setAdapter(mGridTapeAdapter);
                    }
                }
                // Uses the chosen definition's config, but only the first call per view adds a
                // divider.
                addDividerDecoration(bestFitGridDefinition.get().getGridConfig());

                // The immediate poll catches items already on screen, since no scroll or bind may
                // follow.
                initItemDisplayPoller();
                pollForItemDisplayChanges();
            }
            // LIST is set even when the tape did not change, which clears any PROGRESS state from
            // a refetch.
            setViewState(ViewState.LIST);
        } else {
            setViewState(ViewState.ERROR);
        }
    }

    private void addDividerDecoration(GridConfig gridConfig) {
        if (mDividerItemDecoration != null) {
            Timber.w("divider decoration has been initialized and added, skip");
            return;
        }

        int rowMargin = gridConfig.getVerticalItemMargin();
        // Grid units are scaled from the view's current width and the definition's column count,
        // so this relies on the view having been laid out.
        float pixelsPerGridUnit = GridSpec.calculatePixelsPerGridUnit(mGridTapeView.getWidth(), gridConfig.getNumberOfColumns());
        int rowMarginPx = GridSpec.convertGridUnitsToPixels(pixelsPerGridUnit, rowMargin);

        Timber.d("add divider decoration with %d pixel height", rowMarginPx);
        // The divider height is the vertical item margin converted from grid units to pixels.
        mDividerItemDecoration = new DividerItemDecoration(rowMarginPx, DividerItemDecoration.Orientation.VERTICAL, true);
        mGridTapeView.addItemDecoration(mDividerItemDecoration);
    }

    /**
     * View's tree observer completed a layout pass; this is the measurement of that pass and will be used to resize tiles.
     */
    protected void onTapeMeasured(Point tapeMeasurement) {
        // The size must be stored before fetchTape, because the resulting setGridTape hands it to
        // the adapter.
        mGridTapeSize = tapeMeasurement;
        fetchTape();
    }

    /**
     * Returns the first definition whose orientation equals the requested one and ignores later
     * matches. For example, with [LANDSCAPE, PORTRAIT#1, PORTRAIT#2] and PORTRAIT requested, it
     * returns PORTRAIT#1. An empty list or no match gives absent, which setGridTape turns into
     * ERROR.
     */
    public Optional<GridDefinition> getMatchingGridDefinition(List<GridDefinition> gridDefinitions, GridConfig configOrientationToMatch) {
        for (GridDefinition currentGridDefinition : gridDefinitions) {
            if (currentGridDefinition.getGridConfig().getOrientation().equals(configOrientationToMatch.getOrientation())) {
                return Optional.of(currentGridDefinition);
            }
        }
        return Optional.absent();
    }

    /* *********************************************************************************************
     *                                      Listeners
     **********************************************************************************************/

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Every scroll callback polls, so modules scrolled into view get onDisplay.
            pollForItemDisplayChanges();
        }
    };

    private BaseUiModuleAdapter.ViewLifecycleListener mViewLifecycleListener = new BaseUiModuleAdapter.ViewLifecycleListener() {
        @Override
        public void onBound(int position, View view) {
            // A newly bound row may already be on screen, so binding triggers a poll; recycling
            // needs no action.
            pollForItemDisplayChanges();
        }

        @Override
        public void onRecycled(View view) {
        }
    };

    private ItemDisplayStatePoller.OnItemDisplayStateChangeListener mOnItemDisplayStateChangeListener = new ItemDisplayStatePoller.OnItemDisplayStateChangeListener() {
        @Override
        public void onDisplayed(int position, View view) {
            // Only views that are BaseUiModule instances are told they are displayed; hiding
            // triggers nothing.
            if (view instanceof BaseUiModule) {
                ((BaseUiModule) view).onDisplay();
            }
        }

        @Override
        public void onHidden(int position, View view) {
        }
    };

    /**
     * During the layout pass, start a bounce timer or reset it in progress, then call {@link #onTapeMeasured(Point)}
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGridTapeLayout = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The size is read inside the callback, from the view's dimensions at that moment.
            mGridTapeMeasureEnbouncer.bounce(() -> {
                Point visibleArea = new Point(mGridTapeView.getWidth(), mGridTapeView.getHeight());
                Timber.v("[onGlobalLayout] visibleArea= %s", visibleArea);
                GridTapeFragment.this.onTapeMeasured(visibleArea);
                // Inside this lambda, this is the anonymous listener, so removing it here makes
                // measurement and fetch run once per listener registered in onActivityCreated.
                removeOnGlobalLayoutListener(mGridTapeView.getViewTreeObserver(), this);
            });
        }
    };

    private void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
