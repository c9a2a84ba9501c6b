/*
 * Shows the tablet watchlist: a ListView of subscribed containers whose header row holds a
 * horizontal gallery of in-progress videos. Each onResume reloads both lists through
 * WatchlistAgent on the main thread, sets each section to loading, content or empty, and shows a
 * page error on any failure. A long click or startEditMode opens an action mode in which clicks
 * toggle three selections: progress video ids, container ids, and single video ids mapped to their
 * container id. Deleting goes through a confirmation dialog whose positive button runs
 * removeSelection. Selections and gallery states survive recreation through the saved Bundle.
 */
package com.torlator.awe.ui.watchlist;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torlator.awe.R;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.dialogs.DialogListenerProvider;
import com.torlator.awe.gridtape.DividerItemDecoration;
import com.torlator.awe.navigation.action.ContainerDetailsNavigationAction;
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchListAssetHelper;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder;
import com.torlator.awe.view.share.AweShareManager;
import com.torlator.base.CoreFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.GeneralInfo;
import com.syladex.awe.core.auth.authentication.AuthenticationAgent;
import com.syladex.awe.core.auth.authentication.AuthenticationState;
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener;
import com.syladex.awe.core.auth.authentication.AuthenticationStateRequestListener;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.ui.InlineFeedbackLayout;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Implements WatchlistEditor so a host can start selection mode through startEditMode. Implements
 * DialogListenerProvider so the deletion dialog, shown with this fragment and a tag, can get its
 * listener back through provide.
 */
public class WatchlistTabletFragment extends CoreFragment implements DialogListenerProvider, WatchlistEditor {

    /**
     * The same tag is used when showing the deletion dialog and when matching it in provide, so
     * the two must stay equal.
     */
    private static final String DIALOG_DELETE_WATCH_LIST_TABLET = "DIALOG_DELETE_WATCH_LIST_TABLET";

    /**
     * This collaborator and the next four are looked up from the IoC container in onCreate, so
     * they are null before it runs.
     */
    protected NavigationAgent mNavigationAgent;

    protected TintHelper mTintHelper;

    protected AuthenticationAgent mAuthenticationAgent;

    protected AweShareManager mAweShareManager;

    protected WatchlistAgent mWatchlistAgent;

    /**
     * Holds one row per subscribed container, with the history row added as its header in
     * onCreateView.
     */
    protected ListView mWatchlistView;

    /**
     * Holds the load and delete subscriptions; onStop clears it, which disposes them so late
     * results are dropped, while the container stays usable for the next onResume.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Horizontal gallery of progress videos inside the header row; its layout manager is set only
     * in onActivityCreated.
     */
    protected RecyclerView mHistoryGallery;

    /**
     * Custom view of the action mode that shows the selection count; it stays null until an action
     * mode is started successfully.
     */
    protected TextView mSelectedCountText;

    /**
     * Covers the whole page on a load or delete error, replacing the list.
     */
    private InlineFeedbackLayout pageInlineFeedbackLayout;

    /**
     * Covers only the history row, for its loading and empty states.
     */
    private InlineFeedbackLayout headerInlineFeedbackLayout;

    /**
     * A single instance is both registered for changes and used for one-off state requests, so
     * unregister and cancel can target it.
     */
    protected AuthenticationStateListener mAuthenticationStateListener = new AuthenticationStateListener();

    /**
     * A single instance serves clicks on progress videos, containers and single videos, and is
     * passed to both adapters.
     */
    protected ItemInteractionListener mItemInteractionListener = new ItemInteractionListener();

    /**
     * True from startActionMode until onDestroyActionMode; it is saved in the Bundle so onResume
     * can reopen the action mode after recreation.
     */
    protected boolean mIsInActionMode;

    /**
     * The live action mode or null; startActionMode creates a new one only while this is null.
     */
    protected ActionMode mActionMode;

    protected LinearLayoutManager mVideoLayoutManager;
    
    /**
     * Receives the container and video selection collections at construction, and is refreshed
     * with notifyDataSetChanged after bulk selection changes.
     */
    protected WatchlistSubscribedContainerAdapter mSubscribedContainerAdapter;

    protected ProgressVideoAdapter mProgressVideoAdapter;

    /**
     * Handed to ProgressVideoAdapter at construction; select-all and the confirmation dialog read
     * it.
     */
    protected final List<ProgressVideo> mProgressVideos = Lists.newArrayList();

    /**
     * Holds the title-sorted copy of the last loaded containers; select-all, the confirmation
     * dialog and getAllQueuedVideos read it.
     */
    protected final List<SubscribedContainer> mSubscribedContainers = Lists.newArrayList();

    /**
     * Asset ids of the selected progress videos.
     */
    private final HashSet<String> mSelectedProgressVideoIds = Sets.newHashSet();

    /**
     * Asset ids of whole selected containers; while an id is here, none of that container's videos
     * can be toggled on its own.
     */
    private final HashSet<String> mSelectedSubscribedContainerIds = Sets.newHashSet();

    // Key: subscribed video's ID
    // Value: container id
    // This is a map to track subscribed container id as well as video id.
    private final HashMap<String, String> mSelectedSubscribedVideoIdMap = Maps.newHashMap();

    /**
     * Parcelable layout-manager states of the per-container galleries, shared with the container
     * adapter. They are saved and restored through a nested Bundle.
     */
    private final HashMap<String, Parcelable> mContainerGalleryLayoutManagerStateMap = Maps.newHashMap();

    /**
     * Keys of the saved Bundle: onSaveInstanceState writes each one and onCreate reads it back, so
     * a key changed on one side only loses that state.
     */
    private static final String EXTRA_IN_ACTION_MODE = "EXTRA_IN_ACTION_MODE";
    private static final String EXTRA_SELECTED_PROGRESS_IDS = "EXTRA_SELECTED_PROGRESS_IDS";
    private static final String EXTRA_SELECTED_CONTAINER_IDS = "EXTRA_SELECTED_CONTAINER_IDS";
    private static final String EXTREA_SELECTED_VIDEO_CONTAINER_IDS = "EXTREA_SELECTED_VIDEO_CONTAINER_IDS";
    private static final String EXTRA_GALLERY_LAYOUT_MANAGER_STATE_MAP = "EXTRA_GALLERY_LAYOUT_MANAGER_STATE_MAP";
    /**
     * One pool is handed to the container adapter so the galleries of different container rows can
     * share recycled video views.
     */
    protected RecyclerView.RecycledViewPool mSubscribedVideoViewPool;

    public static WatchlistTabletFragment newInstance() {
        return new WatchlistTabletFragment();
    }

    /**
     * Orders containers by title alone using String natural order, which is case-sensitive: "Zoo"
     * sorts before "apple", because uppercase letters have lower code points. Equal titles compare
     * as 0, and Collections.sort is stable, so such titles keep their load order.
     */
    private static final Comparator<SubscribedContainer> SUBSCRIBED_CONTAINER_COMPARATOR = (sc1, sc2) -> {
        GeneralInfo gi1 = sc1.container().getGeneralInfo();
        GeneralInfo gi2 = sc2.container().getGeneralInfo();
        return ComparisonChain.start()
                .compare(gi1.getTitle(), gi2.getTitle())
                .result();
    };

    private WatchlistDeletionDialogBuilder mWatchlistDeletionDialogBuilder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();

        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        mTintHelper = iocContainer.get(TintHelper.class);
        mAuthenticationAgent = iocContainer.get(AuthenticationAgent.class);
        mAweShareManager = iocContainer.get(AweShareManager.class);
        mWatchlistAgent = iocContainer.get(WatchlistAgent.class);
        mWatchlistDeletionDialogBuilder = iocContainer.get(WatchlistDeletionDialogBuilder.class);

        mVideoLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        mSubscribedVideoViewPool = new RecyclerView.RecycledViewPool();

        // All four entries are read without null checks; onSaveInstanceState always writes all
        // four together.
        if (savedInstanceState != null) {
            mIsInActionMode = savedInstanceState.getBoolean(EXTRA_IN_ACTION_MODE);

            @SuppressWarnings("unchecked")
            HashSet<String> selectedProgressIds = (HashSet<String>) savedInstanceState
                    .getSerializable(EXTRA_SELECTED_PROGRESS_IDS);
            @SuppressWarnings("unchecked")
            HashSet<String> selectedContainerIds = (HashSet<String>) savedInstanceState
                    .getSerializable(EXTRA_SELECTED_CONTAINER_IDS);
            @SuppressWarnings("unchecked")
            HashMap<String, String> selectedVideoContainerIds = (HashMap<String, String>) savedInstanceState
                    .getSerializable(EXTREA_SELECTED_VIDEO_CONTAINER_IDS);
            Bundle galleryLayoutManagerStates = savedInstanceState.getBundle(EXTRA_GALLERY_LAYOUT_MANAGER_STATE_MAP);

            // Restored values are added into the existing final collections rather than replacing
            // them, because the adapters built in onCreateView take these same instances.
            mSelectedProgressVideoIds.addAll(selectedProgressIds);
            mSelectedSubscribedContainerIds.addAll(selectedContainerIds);
            mSelectedSubscribedVideoIdMap.putAll(selectedVideoContainerIds);
            // Copies each saved gallery state from the nested Bundle back into the map under its
            // original key.
            for (String key : galleryLayoutManagerStates.keySet()) {
                mContainerGalleryLayoutManagerStateMap.put(key, galleryLayoutManagerStates.getParcelable(key));
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The history row is inflated without being attached; it is added below as the ListView
        // header.
        View historyContainer = inflater.inflate(R.layout.awe_item_watchlist_tablet_history_row, mWatchlistView, false);

        // Progress videos setups
        mProgressVideoAdapter = new ProgressVideoAdapter(inflater, mProgressVideos, mSelectedProgressVideoIds,
            mItemInteractionListener, mTintHelper);

        mHistoryGallery = historyContainer.findViewById(R.id.awe_watchlist_tablethistoryrowgallery);
        // Horizontal spacing between progress cards, drawn by the divider decoration rather than
        // by item margins.
        int paddingHorizontal = getResources()
            .getDimensionPixelSize(R.dimen.watchlist_progress_item_spacing_horizontal);
        DividerItemDecoration itemDecor = new DividerItemDecoration(paddingHorizontal,
            DividerItemDecoration.Orientation.HORIZONTAL, true);
        mHistoryGallery.setAdapter(mProgressVideoAdapter);
        mHistoryGallery.addItemDecoration(itemDecor);

        View root = inflater.inflate(R.layout.awe_frag_watchlist_tablet, container, false);
        mWatchlistView = root.findViewById(R.id.awe_watchlist_tabletlist);
        // The header is added before setAdapter; before API 19, ListView refuses headers added
        // after an adapter is set.
        mWatchlistView.addHeaderView(historyContainer);
        // Lets the ListView keep its own view state, such as scroll position, across recreation.
        mWatchlistView.setSaveEnabled(true);

        //Subscribed container settings
        mSubscribedContainerAdapter = new WatchlistSubscribedContainerAdapter(getResources(),
            inflater, mSubscribedVideoViewPool, mSelectedSubscribedContainerIds, mSelectedSubscribedVideoIdMap,
            mContainerGalleryLayoutManagerStateMap,
            mItemInteractionListener, mItemInteractionListener, mTintHelper);

        mWatchlistView.setAdapter(mSubscribedContainerAdapter);
        pageInlineFeedbackLayout = root.findViewById(R.id.awe_global_inline_feedback);
        headerInlineFeedbackLayout = historyContainer.findViewById(R.id.awe_watchlist_header_inline_feedback);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh horizontal manager is built for the history gallery each time the activity is
        // created.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        mHistoryGallery.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers for authentication changes and requests the current state. onPause undoes
        // this, so the two calls stay paired.
        listenForAuthenticationState();
        loadWatchedVideos();

        // After recreation onCreate has already restored the flag and the selections; restarting
        // the action mode here shows them again with their count.
        if(isInActionMode()) {
            startActionMode();
        }
    }

    @Override
    public void onStop() {
        mDisposables.clear();
        super.onStop();
    }

    /**
     * Sets both sections to loading, then starts two independent requests. Each success updates
     * only its own section, while either failure hides the whole list behind the page error.
     */
    private void loadWatchedVideos() {
        displayErrorViewState(false);
        updateShowSectionState(ViewState.LOADING);
        updateHistorySectionState(ViewState.LOADING);

        Disposable subscribedReq = mWatchlistAgent.inferAllSubscribedContainers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSubscribedContainers, e -> displayErrorViewState(true));

        Disposable progressReq = mWatchlistAgent.inferAllProgressVideos()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProgressVideoList, e -> displayErrorViewState(true));

        mDisposables.addAll(subscribedReq, progressReq);
    }

    /**
     * The error state hides the whole ListView, history header included, and shows the standard
     * error message with a button. Passing false restores the list and hides the page feedback.
     */
    protected void displayErrorViewState(boolean isError) {
        if(isError) {
            mWatchlistView.setVisibility(View.GONE);
            pageInlineFeedbackLayout.setVisibility(View.VISIBLE);
            pageInlineFeedbackLayout.showStandardErrorMessage(true);
            pageInlineFeedbackLayout.showButton(true);

        } else {
            mWatchlistView.setVisibility(View.VISIBLE);
            pageInlineFeedbackLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The show section only toggles the adapter's loading flag, so CONTENT and EMPTY behave alike
     * here and the adapter decides how an empty list looks.
     */
    private void updateShowSectionState(ViewState state) {
        switch (state) {
            case LOADING:
                mSubscribedContainerAdapter.setIsLoading(true);
                break;
            case CONTENT:
            case EMPTY:
            default:
                mSubscribedContainerAdapter.setIsLoading(false);
                break;
        }
    }

    /**
     * LOADING shows progress in the header feedback, CONTENT hides it, and EMPTY shows the
     * no-continue-videos message without a button.
     */
    private void updateHistorySectionState(ViewState state) {
        switch (state) {
            case LOADING:
                headerInlineFeedbackLayout.setVisibility(View.VISIBLE);
                headerInlineFeedbackLayout.showProgress();

                break;
            case CONTENT:

                headerInlineFeedbackLayout.setVisibility(View.GONE);
                break;
            case EMPTY:
                headerInlineFeedbackLayout.setVisibility(View.VISIBLE);
                headerInlineFeedbackLayout.showMessage(R.string.no_continue_videos_text, false);
                headerInlineFeedbackLayout.showButton(false);
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    protected void updateSubscribedContainers(@NonNull List<SubscribedContainer> containers) {
        // Sorts a copy so the caller's list is left untouched. The adapter gets the sorted copy,
        // and mSubscribedContainers holds the same elements in the same order.
        List<SubscribedContainer> shows = Lists.newArrayList(containers);
        Collections.sort(shows, SUBSCRIBED_CONTAINER_COMPARATOR);
        mSubscribedContainers.clear();
        mSubscribedContainers.addAll(shows);
        mSubscribedContainerAdapter.swapItems(shows);
        if(shows.isEmpty()) {
            updateShowSectionState(ViewState.EMPTY);
        } else {
            updateShowSectionState(ViewState.CONTENT);
        }
    }

    protected void updateProgressVideoList(@NonNull List<ProgressVideo> progressVideos) {
        // The section state is chosen from the filtered list, so a non-empty input that filters
        // down to nothing still shows the empty message.
        List<ProgressVideo> trimmed = WatchListUtilsKt.filterValidProgressVideos(progressVideos);
        mProgressVideoAdapter.swapItems(trimmed);
        if(trimmed.isEmpty()) {
            updateHistorySectionState(ViewState.EMPTY);
        } else {
            updateHistorySectionState(ViewState.CONTENT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        stopListeningForAuthenticationState();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // HashSet and HashMap are Serializable, so the three selection collections are stored
        // whole.
        outState.putBoolean(EXTRA_IN_ACTION_MODE, mIsInActionMode);
        outState.putSerializable(EXTRA_SELECTED_PROGRESS_IDS, mSelectedProgressVideoIds);
        outState.putSerializable(EXTRA_SELECTED_CONTAINER_IDS, mSelectedSubscribedContainerIds);
        outState.putSerializable(EXTREA_SELECTED_VIDEO_CONTAINER_IDS, mSelectedSubscribedVideoIdMap);
        // The gallery states are copied entry by entry into a nested Bundle as Parcelables;
        // onCreate reads them back the same way.
        Bundle galleryLayoutManagerStates = new Bundle();
        for (Map.Entry<String, Parcelable> e : mContainerGalleryLayoutManagerStateMap.entrySet()) {
            galleryLayoutManagerStates.putParcelable(e.getKey(), e.getValue());
        }
        outState.putBundle(EXTRA_GALLERY_LAYOUT_MANAGER_STATE_MAP, galleryLayoutManagerStates);

        super.onSaveInstanceState(outState);
    }

    /**
     * Drives both the show-section and history-section updaters.
     */
    private enum ViewState {
        LOADING,
        CONTENT,
        EMPTY
    }

    /**
     * View holders implement this so that selection changes can update a card's highlight at once,
     * without a full adapter refresh.
     */
    public interface HighlightableViewHolder {

        /**
         * Set the selected state for the ViewHolder based on whether or not the user click on the card.
         * @param isSelected Flag whether of the user click(select) on the view or not.
         */
        void setSelected(boolean isSelected);
    }

    public boolean isInActionMode() {
        return mIsInActionMode;
    }

    public interface OnProgressVideoInteractionListener {

        void onClick(ProgressVideo progressVideo, HighlightableViewHolder highLightableVh);

        void onLongClick(ProgressVideo progressVideo, HighlightableViewHolder highLightableVh);
    }

    // region OnProgressVideoInteractionListener

    protected void toggleProgressVideoSelection(ProgressVideo progressVideo, HighlightableViewHolder vh) {
        // Passes the current selection as wasSelected, so a selected video becomes deselected and
        // the other way round.
        setProgressVideoSelection(progressVideo, vh, isProgressVideoSelected(progressVideo));
    }

    protected boolean isProgressVideoSelected(ProgressVideo progressVideo) {
        // Selection is keyed by asset id, so two ProgressVideo objects with the same asset id
        // share one selection state.
        String progressVideoId = progressVideo.video().getAssetId();
        return mSelectedProgressVideoIds.contains(progressVideoId);
    }

    /**
     * wasSelected comes from the caller; a long click outside the action mode passes false to
     * force a select.
     */
    protected void setProgressVideoSelection(ProgressVideo progressVideo, HighlightableViewHolder vh, boolean wasSelected) {
        String progressVideoId = progressVideo.video().getAssetId();
        if (wasSelected) {
            mSelectedProgressVideoIds.remove(progressVideoId);
            vh.setSelected(false);
        } else {
            mSelectedProgressVideoIds.add(progressVideoId);
            vh.setSelected(true);
        }
    }

    // endregion

    public interface OnSubscribedContainerInteractionListener {

        void onClick(SubscribedContainer subscribedContainer, HighlightableViewHolder highLightableVh);

        void onLongClick(SubscribedContainer subscribedContainer, HighlightableViewHolder highLightableVh);
    }

    // region OnSubscribedContainerInteractionListener

    protected void toggleSubscribedContainerSelection(SubscribedContainer subscribedContainer, HighlightableViewHolder vh) {
        setSubscribedContainerSelection(subscribedContainer, vh, isSubscribedContainerSelected(subscribedContainer));
    }

    protected boolean isSubscribedContainerSelected(SubscribedContainer subscribedContainer) {
        String subscribedContainerId = subscribedContainer.container().getAssetId();
        return mSelectedSubscribedContainerIds.contains(subscribedContainerId);
    }

    /**
     * Selecting adds the container and maps each of its videos to the container's asset id.
     * Deselecting removes every one of its videos from the map, including any picked on their own.
     * Example: with v1 of container C picked alone (map {v1→C}), selecting C gives {v1→C, v2→C},
     * and deselecting C then leaves the map empty.
     */
    protected void setSubscribedContainerSelection(SubscribedContainer subscribedContainer, HighlightableViewHolder vh, boolean wasSelected) {
        String subscribedContainerId = subscribedContainer.container().getAssetId();
        List<Video> videos = subscribedContainer.videos();
        if (wasSelected) {
            mSelectedSubscribedContainerIds.remove(subscribedContainerId);
            for (Video video : videos) {
                String videoId = video.getAssetId();
                mSelectedSubscribedVideoIdMap.remove(videoId);
            }
            vh.setSelected(false);
        } else {
            mSelectedSubscribedContainerIds.add(subscribedContainerId);
            for (Video video : videos) {
                String videoId = video.getAssetId();
                mSelectedSubscribedVideoIdMap.put(videoId, subscribedContainerId);
            }
            vh.setSelected(true);
        }
    }

    // endregion

    public interface OnSubscribedVideoInteractionListener {

        void onClick(Video video, HighlightableViewHolder highLightableVh);

        void onLongClick(Video video, HighlightableViewHolder highLightableVh);
    }

    // region OnSubscribedVideoInteractionListener

    protected void toggleSubscribedVideoSelection(Video subscribedVideo, HighlightableViewHolder vh) {
        setSubscribedVideoSelection(subscribedVideo, vh, isSubscribedVideoSelected(subscribedVideo));
    }

    /**
     * Checks only the map keys, so every video of a selected container reports as selected.
     */
    protected boolean isSubscribedVideoSelected(Video subscribedVideo) {
        String subscribedVideoId = subscribedVideo.getAssetId();
        return mSelectedSubscribedVideoIdMap.containsKey(subscribedVideoId);
    }

    protected void setSubscribedVideoSelection(Video subscribedVideo, HighlightableViewHolder vh, boolean wasSelected) {
        // A single video can't be toggled while its whole container is selected
        String parentId = subscribedVideo.getParentInfo().getParentId();
        // The video's highlight is left unchanged and only the toast is shown.
        if (mSelectedSubscribedContainerIds.contains(parentId)) {
            Toast.makeText(requireActivity(), R.string.must_select_all_episodes, Toast.LENGTH_SHORT).show();
            return;
        }
        String subscribedVideoId = subscribedVideo.getAssetId();
        if (wasSelected) {
            mSelectedSubscribedVideoIdMap.remove(subscribedVideoId);
            vh.setSelected(false);
        } else {
            // A single pick records the parent id from the video's parent info, while a container
            // pick records the container's asset id. removeSelection and getSelectedQueuedVideoIds
            // compare these values against the container set.
            mSelectedSubscribedVideoIdMap.put(subscribedVideoId, parentId);
            vh.setSelected(true);
        }
    }

    // endregion

    @Override
    public void startEditMode() {
        // Enters selection mode with nothing selected, so the count shows 0 and the mode is not
        // finished.
        startActionMode();
    }

    private void startActionMode() {
        // An existing mode is only logged; the null check below keeps it instead of replacing it.
        if (mActionMode != null) {
            Timber.d("Try to replace non-null ActionMode");
        }

        // Set before starting, because onCreateActionMode returns this flag and a false return
        // would cancel the new mode.
        mIsInActionMode = true;
        if (mActionMode == null) {
            mActionMode = requireActivity().startActionMode(mActionModeCallback);
            // The platform may return null, in which case no count view is attached and the later
            // count updates are skipped.
            if (mActionMode != null) {
                mSelectedCountText = (TextView) LayoutInflater.from(requireActivity())
                        .inflate(R.layout.awe_item_watchlist_selection_count, null, false);
                mActionMode.setCustomView(mSelectedCountText);
            }
        }
        // Don't finish the action mode if all selected is zero
        // It's possible we are editing nothing
        updateSelectionCount(false);
    }

    /**
     * With finishIfEmpty and a count of 0 this finishes the mode, which runs onDestroyActionMode
     * to clear the selections and flags. Otherwise it writes the count and the plural label, e.g.
     * 2 becomes "2 " followed by the plural text for 2. Locale.US keeps the digits ASCII.
     */
    protected void updateSelectionCount(boolean finishIfEmpty) {
        int selectionCount = getAllSelectionCount();
        if (selectionCount == 0 && finishIfEmpty) {
            mActionMode.finish();
            return;
        }
        if (mSelectedCountText == null) {
            Timber.d("Try to update selection count when selectionCountTextView is null");
            return;
        }
        // Selected String
        String selectedText = getResources().getQuantityString(R.plurals.watchlist_selected, selectionCount);
        String topText = String.format(Locale.US, "%d %s", selectionCount, selectedText);
        mSelectedCountText.setText(topText);
    }

    /**
     * A whole container counts once, plus once for each of its videos: one container with 3 videos
     * adds 4.
     */
    protected int getAllSelectionCount() {
        return mSelectedProgressVideoIds.size() + mSelectedSubscribedContainerIds.size() + mSelectedSubscribedVideoIdMap.size();
    }

    protected void showConfirmDialog() {
        // Single videos exclude those covered by a selected container, so the dialog does not list
        // them twice next to their container.
        List<Video> filteredVideos = WatchListAssetHelper.filterVideos(getAllQueuedVideos(), getSelectedQueuedVideoIds());
        List<ProgressVideo> filteredProgressVideos =
                WatchListAssetHelper.filterProgressVideo(mProgressVideos, mSelectedProgressVideoIds);
        List<SubscribedContainer> filteredSubscribed =
                WatchListAssetHelper.filterSubscribedContainers(mSubscribedContainers, mSelectedSubscribedContainerIds);

        mWatchlistDeletionDialogBuilder.buildForAllAssets(
                filteredSubscribed,
                filteredProgressVideos,
                filteredVideos)
                .showWithFragment(this, DIALOG_DELETE_WATCH_LIST_TABLET);
    }

    /**
     * Flattens the videos of all loaded containers, keeping container order and then video order.
     */
    private List<Video> getAllQueuedVideos() {
        return FluentIterable.from(mSubscribedContainers)
                .transformAndConcat(SubscribedContainer::videos)
                .toList();
    }

    /**
     * Maps.filterValues gives a live view whose lambda receives the map value, a container id.
     * Example: {v1→A, v2→A, v3→B} with container A selected yields {v3}.
     */
    private Set<String> getSelectedQueuedVideoIds() {
        return Maps.filterValues(mSelectedSubscribedVideoIdMap, selectedVideoId ->
                !mSelectedSubscribedContainerIds.contains(selectedVideoId))
               .keySet();
    }

    //region DialogListenerProvider

    @Nullable
    @Override
    public DefaultDialogListener provide(@NonNull String dialogTag) {
        // Any other tag returns null.
        if (DIALOG_DELETE_WATCH_LIST_TABLET.equals(dialogTag)) {
            return mDeleteDialogListener;
        }
        return null;
    }

    //endregion


    private class ItemInteractionListener implements OnProgressVideoInteractionListener, OnSubscribedVideoInteractionListener, OnSubscribedContainerInteractionListener {

        /**
         * In action mode a click toggles the item and ends the mode if nothing stays selected.
         * Otherwise it opens playback for the video's asset id.
         */
        @Override
        public void onClick(ProgressVideo progressItem, HighlightableViewHolder vh) {
            if (isInActionMode()) {
                toggleProgressVideoSelection(progressItem, vh);
                updateSelectionCount(true);
            } else {
                String videoId = progressItem.video().getAssetId();
                mNavigationAgent.navigate(new VodNavigationAction(requireActivity(), videoId));
            }
        }

        @Override
        public void onLongClick(ProgressVideo progressItem, HighlightableViewHolder vh) {
            // Inside the action mode a long click toggles like a click. Outside it, the item is
            // first forced to selected and then the mode is started, so the count begins at least
            // at 1.
            if (isInActionMode()) {
                toggleProgressVideoSelection(progressItem, vh);
            } else {
                // A long click outside the action mode always selects the item
                setProgressVideoSelection(progressItem, vh, false);
                startActionMode();
            }
            // Don't finish the action mode if selected some items
            updateSelectionCount(true);
        }

        @Override
        public void onClick(SubscribedContainer subscribedItem, HighlightableViewHolder vh) {
            Timber.d("[onClick] Subscribed Container: %s", subscribedItem);
            if (isInActionMode()) {
                toggleSubscribedContainerSelection(subscribedItem, vh);
                updateSelectionCount(true);
            } else {
                // Outside the action mode, a container click opens its details page.
                mNavigationAgent.navigate(new ContainerDetailsNavigationAction(requireContext(), subscribedItem.container()));
            }
        }

        @Override
        public void onLongClick(SubscribedContainer subscribedItem, HighlightableViewHolder vh) {
            if (isInActionMode()) {
                toggleSubscribedContainerSelection(subscribedItem, vh);
            } else {
                // A long click outside the action mode always selects the item
                setSubscribedContainerSelection(subscribedItem, vh, false);
                startActionMode();
            }
            // Don't finish the action mode if selected some items
            updateSelectionCount(true);
        }

        @Override
        public void onClick(Video subscribedVideo, HighlightableViewHolder vh) {
            if (isInActionMode()) {
                toggleSubscribedVideoSelection(subscribedVideo, vh);
                updateSelectionCount(true);
            } else {
                String videoId = subscribedVideo.getAssetId();
                mNavigationAgent.navigate(new VodNavigationAction(requireActivity(), videoId));
            }
        }

        @Override
        public void onLongClick(Video subscribedVideo, HighlightableViewHolder vh) {
            // Outside the action mode the forced select can still be refused with a toast when the
            // parent container is selected; the mode is started either way.
            if (isInActionMode()) {
                toggleSubscribedVideoSelection(subscribedVideo, vh);
            } else {
                // A long click outside the action mode always selects the item
                setSubscribedVideoSelection(subscribedVideo, vh, false);
                startActionMode();
            }
            // Don't finish the action mode if selected some items
            updateSelectionCount(true);
        }

    }

    /**
     * The base callback is extended with removal, select-all and cleanup, and is given the host
     * activity and tint helper.
     */
    private final ActionMode.Callback mActionModeCallback = new WatchlistActionModeCallback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            super.onCreateActionMode(mode, menu);

            // Returns the flag that startActionMode set, so the mode opens only when it was
            // started through that path.
            return mIsInActionMode;
        }

        @Override
        protected void removeSelectedItems() {
            // Opens the confirmation dialog only if at least one of the three selections is
            // non-empty; otherwise the action does nothing.
            if(!mSelectedProgressVideoIds.isEmpty() ||
                    !mSelectedSubscribedContainerIds.isEmpty() ||
                    !mSelectedSubscribedVideoIdMap.isEmpty()) {
                showConfirmDialog();
            }
        }

        @Override
        protected void selectAllItems() {
            // Selects every progress video, every container, and each container's videos mapped to
            // it. Example: 2 progress videos plus one container with 3 videos gives a count of 6.
            // Both adapters are then refreshed, and the mode is kept even if the count is 0.
            for (ProgressVideo pi : mProgressVideos) {
                String pid = pi.video().getAssetId();
                mSelectedProgressVideoIds.add(pid);
            }
            for (SubscribedContainer sc : mSubscribedContainers) {
                String scid = sc.container().getAssetId();
                mSelectedSubscribedContainerIds.add(scid);

                for (Video sv : sc.videos()) {
                    String svid = sv.getAssetId();
                    // default use the container id which the video belongs to
                    mSelectedSubscribedVideoIdMap.put(svid, scid);
                }
            }
            mProgressVideoAdapter.notifyDataSetChanged();
            mSubscribedContainerAdapter.notifyDataSetChanged();


            updateSelectionCount(false);
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Runs for every finish, including those from updateSelectionCount and
            // removeSelection. It clears all selections, refreshes both adapters to drop
            // highlights, and resets both fields so the next startActionMode builds a new mode.
            mSelectedProgressVideoIds.clear();
            mSelectedSubscribedContainerIds.clear();
            mSelectedSubscribedVideoIdMap.clear();

            mProgressVideoAdapter.notifyDataSetChanged();
            mSubscribedContainerAdapter.notifyDataSetChanged();

            mActionMode = null;
            mIsInActionMode = false;
        }

        @Nullable
        @Override
        protected Activity getHostActivity() {
            // Can be null while the fragment is detached, hence the Nullable return.
            return getActivity();
        }

        @Nullable
        @Override
        protected TintHelper getTintHelper() {
            return mTintHelper;
        }
    };

    private final DefaultDialogListener mDeleteDialogListener = new BaseDialogListener() {

        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment df) {
            // Deletion starts only from the dialog's positive button.
            removeSelection();
        }
    };

    protected void removeSelection() {
        // Deletes the progress entries and then reloads the progress list, on a chain of its own
        // that does not wait for the subscription work.
        if (!mSelectedProgressVideoIds.isEmpty()) {
            updateHistorySectionState(ViewState.LOADING);

            Disposable progressDisposable = mWatchlistAgent.deleteVideoProgresses(mSelectedProgressVideoIds)
                    .andThen(mWatchlistAgent.inferAllProgressVideos())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateProgressVideoList, e -> displayErrorViewState(true));
            mDisposables.add(progressDisposable);
        }

        Completable removeSubscription;
        if (!mSelectedSubscribedContainerIds.isEmpty()) {
            // If we have any subscriptions to remove, then all the subscription data will need to reload
            updateShowSectionState(ViewState.LOADING);
            removeSubscription = mWatchlistAgent.unsubscribeContainers(mSelectedSubscribedContainerIds);

            // Remove any videos of a container which is selected for deleting
            Iterator<Map.Entry<String, String>> iterator = mSelectedSubscribedVideoIdMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> videoEntry = iterator.next();
                String sid = videoEntry.getValue();
                if (mSelectedSubscribedContainerIds.contains(sid)) {
                    iterator.remove();
                }
            }
        } else {
            removeSubscription = Completable.complete();
        }

        Completable removeSubscribedVideos;
        if (!mSelectedSubscribedVideoIdMap.isEmpty()) {
            // Generate the sid -> Collection<vid> map
            HashMultimap<String, String> sid2Vids = HashMultimap.create();

            for (Map.Entry<String, String> e : mSelectedSubscribedVideoIdMap.entrySet()) {
                sid2Vids.put(e.getValue(), e.getKey());
            }
            removeSubscribedVideos = mWatchlistAgent.unsubscribeVideos(sid2Vids);
        } else {
            removeSubscribedVideos = Completable.complete();
        }

        // The subscribed list is always reloaded, even when only progress videos were deleted.
        // Unsubscribing containers runs before unsubscribing videos, and any error shows the page error.
        Disposable subscriptionsDisposable = removeSubscription.andThen(removeSubscribedVideos).andThen(mWatchlistAgent.inferAllSubscribedContainers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateSubscribedContainers, e -> displayErrorViewState(true));
        mDisposables.add(subscriptionsDisposable);

        // The selections are cleared once the requests are built; the finish below then runs
        // onDestroyActionMode, which clears them again and refreshes both adapters.
        mSelectedProgressVideoIds.clear();
        mSelectedSubscribedContainerIds.clear();
        mSelectedSubscribedVideoIdMap.clear();

        mActionMode.finish();
    }

    /**
     * Registering first and then requesting the present state gives the adapters the current
     * authentication flag now and again on every later change.
     */
    protected void listenForAuthenticationState() {
        // Register for future changes:
        mAuthenticationAgent.registerAuthenticationStateChangeListener(mAuthenticationStateListener);

        // Update with present state:
        mAuthenticationAgent.requestAuthenticationState(mAuthenticationStateListener);
    }

    /**
     * Undoes both calls of listenForAuthenticationState, including a state request that may still
     * be waiting.
     */
    protected void stopListeningForAuthenticationState() {
        // Unregister from future changes:
        mAuthenticationAgent.unregisterAuthenticationStateChangeListener(mAuthenticationStateListener);

        // In case request is still pending:
        mAuthenticationAgent.cancelRequest(mAuthenticationStateListener);
    }

    /**
     * A pushed change and the reply to a one-off request are handled the same way.
     */
    protected class AuthenticationStateListener implements AuthenticationStateRequestListener, AuthenticationStateChangeListener {

        @Override
        public void onAuthenticationStateChange(AuthenticationState authState) {
            updateAuthenticationState(authState.isAuthenticated());
        }

        @Override
        public void onAuthenticationState(AuthenticationState authState) {
            updateAuthenticationState(authState.isAuthenticated());
        }

        /**
         * Passes the flag to both adapters so that both sections reflect the same authentication
         * state.
         */
        private void updateAuthenticationState(boolean isAuthenticated) {
            mProgressVideoAdapter.setAuthenticated(isAuthenticated);
            mSubscribedContainerAdapter.setAuthenticated(isAuthenticated);
        }
    }

}
