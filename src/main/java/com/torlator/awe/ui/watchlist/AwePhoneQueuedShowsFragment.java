/*
 * Shows the user's watchlist of subscribed containers as a list sorted by title, and lets the user
 * select rows and unsubscribe them in a batch. Every resume asks the watchlist agent for all
 * subscribed containers and shows progress in the inline feedback layout. A success replaces both
 * the backing list and the adapter contents; a failure switches to a retry view. Selection is a
 * set of container asset ids shared by the click handlers, the action mode callback and the
 * adapter, which reads it to mark rows. Deletion goes through a confirmation dialog whose listener
 * is looked up by tag through provide, then unsubscribes the selected ids and reloads.
 */
package com.torlator.awe.ui.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.torlator.awe.dialogs.BaseDialogListener;
import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.torlator.awe.dialogs.DefaultDialogListener;
import com.torlator.awe.dialogs.DialogListenerProvider;
import com.torlator.awe.navigation.action.SubscribedContainerNavigationAction;
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchListAssetHelper;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder;
import com.torlator.base.CoreFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.GeneralInfo;
import com.syladex.awe.core.ioc.IocContainer;
import com.syladex.awe.core.ioc.IocContainerManager;
import com.syladex.awe.core.navigation.NavigationAgent;
import com.syladex.awe.core.ui.InlineFeedbackLayout;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * As a DialogListenerProvider it hands the deletion dialog its listener by tag, and as a
 * WatchlistEditor its startEditMode enters selection mode.
 */
public class AwePhoneQueuedShowsFragment extends CoreFragment implements DialogListenerProvider, WatchlistEditor {

    /**
     * updateQueueState maps each state to a visibility combination of the list and the inline
     * feedback layout; only CONTENT shows the list.
     */
    private enum ViewState {
        /**
         * Currently loading data, show progress
         */
        LOADING,

        /**
         * We have video cards loaded and currently visible in the UI
         */
        CONTENT,

        /**
         * Things loaded, but user has no videos in their watchlist
         */
        EMPTY,

        /**
         * Currently encountered an error, display full screen error
         */
        ERROR;
    }

    public static final int FRAG_QUEUED_VIDEOS = 1;
    /**
     * Bundle keys under which onSaveInstanceState stores the selected id set and the select mode
     * flag; onCreate reads them back.
     */
    public static final String EXTRA_SELECTED_CONTAINERS_ID = "EXTRA_SELECTED_CONTAINERS_ID";
    public static final String EXTRA_SELECT_MODE = "mInSelectMode";

    /**
     * Tag the deletion dialog is shown with; provide matches it to return mDeleteDialogListener.
     */
    private static final String DIALOG_DELETE_SUBSCRIBED_CONTAINER = "DIALOG_DELETE_SUBSCRIBED_CONTAINER";

    /**
     * Only the positive click is overridden, and it removes every selected item; other dialog
     * callbacks keep the BaseDialogListener behaviour.
     */
    private final DefaultDialogListener mDeleteDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull final DefaultDialogFragment dialog) {
            removeAllSelectedItems();
        }
    };

    /**
     * Holds the load and unsubscribe subscriptions. onStop clears it, which disposes them but
     * keeps the container usable for the next load started in onResume.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private WatchlistAgent mWatchlistAgent;
    private NavigationAgent mNavigationAgent;
    private TintHelper mTintHelper;

    private TextView mSelectedCountTxt;
    private Vibrator mVibrator;
    private ActionMode mActionMode;
    private ListView mSubscriptionListView;
    private InlineFeedbackLayout inlineFeedbackLayout;
    private QueuedShowListAdapter mShowListAdapter;
    /**
     * Sorted copy of the last loaded containers, in the same order as the adapter. Select-all and
     * the dialog read it, and when it is empty, select mode cannot start.
     */
    private List<SubscribedContainer> mSubscribedContainers = Lists.newArrayList();
    /**
     * Asset ids of the selected containers. Because it is a set, adding an id twice keeps a single
     * entry. onCreate replaces it with the restored set.
     */
    private HashSet<String> mSelectedContainerIds = Sets.newHashSet();

    private WatchlistDeletionDialogBuilder mWatchlistDeletionDialogBuilder;

    /**
     * True while the contextual action bar should be shown; it is reapplied after every load.
     */
    private boolean mInSelectMode;

    /**
     * Orders by title only, using natural String order, which is case-sensitive: "Zebra" sorts
     * before "apple" because uppercase letters have lower code points. Titles that compare equal
     * return 0, and Collections.sort is stable, so such rows keep their loaded order.
     */
    private static final Comparator<SubscribedContainer> SUBSCRIBED_CONTAINER_COMPARATOR = (lhs, rhs) -> {
        String lhsTitle = lhs.container().getGeneralInfo().getTitle();
        String rhsTitle = rhs.container().getGeneralInfo().getTitle();

        return ComparisonChain.start()
                .compare(lhsTitle, rhsTitle)
                .result();
    };

    public static AwePhoneQueuedShowsFragment newInstance() {
        return new AwePhoneQueuedShowsFragment();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The application context's vibrator gives a short buzz on each selection toggle.
        mVibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The restored flag is not acted on here; the next replaceSubscribedContainers passes it
        // to toggleContextualActionBar, which recreates the action mode once data is present.
        if (savedInstanceState != null) {
            // Retrieve the state saved by onSaveInstanceState()
            mSelectedContainerIds = (HashSet<String>) savedInstanceState.getSerializable(EXTRA_SELECTED_CONTAINERS_ID);
            mInSelectMode = savedInstanceState.getBoolean(EXTRA_SELECT_MODE);
        }

        // Dependencies are resolved from the IoC container once per creation.
        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mWatchlistAgent = iocContainer.get(WatchlistAgent.class);

        mWatchlistDeletionDialogBuilder = iocContainer.get(WatchlistDeletionDialogBuilder.class);
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        mTintHelper = iocContainer.get(TintHelper.class);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                      @Nullable final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.awe_frag_watchlist_phone_queued_shows_page, container, false);

        mSelectedCountTxt = (TextView) inflater.inflate(R.layout.awe_item_watchlist_selection_count, container,
                false);

        mSubscriptionListView = view.findViewById(R.id.awe_watchlist_phonequeuedshowslist);
        mSubscriptionListView.setOnItemClickListener((parent, itemView, position, id) -> {
            // In select mode a tap toggles the row instead of navigating; otherwise the row's tag,
            // set in getView, supplies the container.
            if (mInSelectMode) {
                toggleQueuedShowSelect(position);
                return;
            }
            SubscribedContainer subscribedContainer = (SubscribedContainer)itemView.getTag();

            // The first video decides the target. A movie opens its VOD page by asset id; anything
            // else, including a container with no videos, opens the container page.
            Video firstVideo = FluentIterable.from(subscribedContainer.videos()).first().orNull();

            // handle item touch if it's a movie
            if (firstVideo != null && firstVideo.isMovie()) {
                mNavigationAgent.navigate(new VodNavigationAction(itemView.getContext(), firstVideo.getAssetId()));
            }
            // handle item touch for episodic content
            else {
                mNavigationAgent.navigate(new SubscribedContainerNavigationAction(itemView.getContext(), subscribedContainer));
            }
        });
        // Long Click: Item will be selected for batch editing or deletion
        mSubscriptionListView.setOnItemLongClickListener((parent, itemView, position, id)
                -> toggleQueuedShowSelect(position));

        // The feedback layout's button appears only in the ERROR state, so the retry listener
        // below runs only after a failed load.
        inlineFeedbackLayout = view.findViewById(R.id.awe_global_inline_feedback);

        // Retry loading when the feedback button is pressed
        inlineFeedbackLayout.setOnButtonClickListener(v-> loadQueueShows());

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs before onResume, so the adapter already exists when the first
        // load result reaches replaceSubscribedContainers.
        mShowListAdapter = new QueuedShowListAdapter(requireActivity());

        mSubscriptionListView.setAdapter(mShowListAdapter);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save the state
        outState.putSerializable(EXTRA_SELECTED_CONTAINERS_ID, mSelectedContainerIds);
        outState.putBoolean(EXTRA_SELECT_MODE, mInSelectMode);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the list reflects subscriptions changed while the fragment
        // was stopped.
        loadQueueShows();
    }

    @Override
    public void onStop() {
        // A pending load or unsubscribe chain is disposed here, so its result never touches views
        // after stop; the next resume reloads instead.
        mDisposables.clear();
        super.onStop();
    }

    /**
     * Starts with feedback visible and the list hidden, then each state adjusts. For example,
     * EMPTY shows a message without a button, while ERROR shows the standard error with a retry
     * button.
     */
    private void updateQueueState(final ViewState viewState) {
        inlineFeedbackLayout.setVisibility(View.VISIBLE);
        mSubscriptionListView.setVisibility(View.GONE);

        if (viewState == ViewState.LOADING) {
            inlineFeedbackLayout.showProgress();
        } else if (viewState == ViewState.CONTENT) {
            mSubscriptionListView.setVisibility(View.VISIBLE);
            inlineFeedbackLayout.setVisibility(View.GONE);
        } else if (viewState == ViewState.EMPTY) {
            inlineFeedbackLayout.showMessage(R.string.no_queued_videos_text, false);
            inlineFeedbackLayout.showButton(false);
        } else if (viewState == ViewState.ERROR) {
            inlineFeedbackLayout.showStandardErrorMessage(true);
            inlineFeedbackLayout.showButton(true); // allow retry
        }
    }

    /**
     * Handles results of both the plain load and the post-delete reload on the main thread. The
     * backing list and the adapter receive the same sorted copy, so adapter positions index
     * mSubscribedContainers too. It ends by reapplying mInSelectMode, which
     * toggleContextualActionBar resets when the result is empty.
     */
    protected void replaceSubscribedContainers(final List<SubscribedContainer> subscribedContainers) {
        mSubscribedContainers.clear();

        List<SubscribedContainer> sortedSubscribedContainers = getSortedSubscribedContainers(subscribedContainers);

        mSubscribedContainers.addAll(sortedSubscribedContainers);
        mShowListAdapter.clear();
        mShowListAdapter.addAll(sortedSubscribedContainers);

        if (sortedSubscribedContainers.isEmpty()) {
            updateQueueState(ViewState.EMPTY);
        } else {
            updateQueueState(ViewState.CONTENT);
        }
        toggleContextualActionBar(mInSelectMode);
    }

    protected List<SubscribedContainer> getSortedSubscribedContainers(final List<SubscribedContainer> videos) {
        // Sorting a copy leaves the caller's list in its original order.
        List<SubscribedContainer> sortedList = Lists.newArrayList(videos);
        Collections.sort(sortedList, SUBSCRIBED_CONTAINER_COMPARATOR);
        return sortedList;
    }

    /**
     * Displays the confirmation dialog for the selected containers
     */
    private void showConfirmDialog() {
        // WatchListAssetHelper resolves the selected ids against the loaded containers before the
        // dialog is built.
        List<SubscribedContainer> selectedSubscribedContainers = WatchListAssetHelper.filterSubscribedContainers(mSubscribedContainers, mSelectedContainerIds);
        DefaultDialogFragment defaultDialogFragment;
        defaultDialogFragment = mWatchlistDeletionDialogBuilder
                .buildForSubscribedContainers(selectedSubscribedContainers);

        // Showing with this fragment and the tag is what routes the dialog's callbacks through
        // provide.
        defaultDialogFragment.showWithFragment(this, DIALOG_DELETE_SUBSCRIBED_CONTAINER);
    }

    @Nullable
    @Override
    public DefaultDialogListener provide(@NonNull String tag) {
        // Any other tag gets null.
        if (DIALOG_DELETE_SUBSCRIBED_CONTAINER.equals(tag)) {
            return mDeleteDialogListener;
        }
        return null;
    }

    /**
     * Updates the selected textview on the action bar based on how many items are selected
     */
    private void updateSelectionCount() {
        // Makes sure an action mode exists; creating one also installs a fresh count view, which
        // is then updated. For example, 3 selected ids give "3 " followed by the plural string
        // chosen for 3.
        createActionMode();
        final int count = mSelectedContainerIds.size();
        // getQuantityString picks the plural form from count; the number itself is prepended by
        // String.format.
        final String countText = getResources().getQuantityString(R.plurals.watchlist_selected, count);
        mSelectedCountTxt.setText(String.format("%s %s", count, countText));
    }

    /**
     * Toggles the selection of the item at the given position.
     *
     * @return true so that the event is consumed
     */
    private boolean toggleQueuedShowSelect(final int pos) {
        // 20 ms of haptic feedback on each toggle.
        mVibrator.vibrate(20);

        // Positions come from the adapter, whose order matches mSubscribedContainers.
        SubscribedContainer item = mShowListAdapter.getItem(pos);
        Preconditions.checkNotNull(item);

        // Toggles membership by asset id. Removing the last id passes false below, which closes
        // the action bar.
        if (mSelectedContainerIds.contains(item.container().getAssetId())) {
            mSelectedContainerIds.remove(item.container().getAssetId());
        } else {
            mSelectedContainerIds.add(item.container().getAssetId());
        }
        toggleContextualActionBar(!mSelectedContainerIds.isEmpty());
        // Redraws rows so each selection overlay matches the set.
        mShowListAdapter.notifyDataSetChanged();
        // Returning true so that the long click can be consumed
        return true;
    }
    @Override
    public void startEditMode() {
        toggleContextualActionBar(true);
    }

    /**
     * Will either display or dismiss the action bar depending on the toggle
     * Select must contain at least 1 item to display action
     */
    public void toggleContextualActionBar(final boolean actionBarVisible) {
        // Turning select mode on with no loaded containers resets the flag and returns without an
        // action mode. Turning it off finishes the current action mode; onDestroyActionMode then
        // calls back here with false, and since mActionMode is already null by then, nothing
        // further happens.
        mInSelectMode = actionBarVisible;
        if (mInSelectMode) {
            if (mSubscribedContainers.isEmpty()) {
                mInSelectMode = false;
                return;
            }
            createActionMode();
            updateSelectionCount();
        } else if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    private void createActionMode() {
        // At most one action mode exists at a time; the field is reset to null in
        // onDestroyActionMode. The custom view is a newly inflated count TextView with no parent.
        if (mActionMode == null) {
            mActionMode = requireActivity().startActionMode(mActionModeCallback);
            mSelectedCountTxt = (TextView) LayoutInflater.from(requireActivity()).inflate(R.layout.awe_item_watchlist_selection_count,
                    null);
            mActionMode.setCustomView(mSelectedCountTxt);
        }
    }

    /**
     * Removes all items selected from watchlist including VOD and episodic content
     */
    private void removeAllSelectedItems() {
        // With no selection, the unsubscribe call is skipped, but the action bar is still closed
        // below.
        if (!mSelectedContainerIds.isEmpty()) {
            updateQueueState(ViewState.LOADING);

            // The chain unsubscribes, then fetches the whole list again, and the result goes
            // through replaceSubscribedContainers like a normal load; a failure at either step
            // shows the error view.
            Disposable disposable = mWatchlistAgent.unsubscribeContainers(mSelectedContainerIds)
                    .andThen(mWatchlistAgent.inferAllSubscribedContainers()) // to get a refresh list
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::replaceSubscribedContainers,
                            e -> {
                                Timber.d(e);
                                updateQueueState(ViewState.ERROR);
                            });
            mDisposables.add(disposable);
            mSelectedContainerIds.clear();
        }
        // Finishing the action mode leads to onDestroyActionMode, which also clears the selection
        // and refreshes rows.
        toggleContextualActionBar(false);
    }

    private void loadQueueShows() {
        // Progress shows before subscribing; a successful but empty result later switches to
        // EMPTY.
        updateQueueState(ViewState.LOADING);

        Disposable disposable = mWatchlistAgent.inferAllSubscribedContainers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::replaceSubscribedContainers,
                        e -> updateQueueState(ViewState.ERROR));

        mDisposables.add(disposable);
    }

    /**
     * The callbacks when multi-selection mode is activated.
     */
    private final ActionMode.Callback mActionModeCallback = new WatchlistActionModeCallback() {
        @Nullable
        @Override
        protected Activity getHostActivity() {
            return getActivity();
        }

        @Nullable
        @Override
        protected TintHelper getTintHelper() {
            return mTintHelper;
        }

        @Override
        protected void removeSelectedItems() {
            if (mSelectedContainerIds.isEmpty()) {
                return; // nothing selected
            }
            showConfirmDialog();
        }

        @Override
        protected void selectAllItems() {
            // Ids that are already selected are unaffected because the selection is a set.
            for (SubscribedContainer container : mSubscribedContainers) {
                String assetId = container.container().getAssetId();
                mSelectedContainerIds.add(assetId);
            }

            mShowListAdapter.notifyDataSetChanged();
            // Passing true updates the count text for the larger selection.
            toggleContextualActionBar(true);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Nulled first, so the toggleContextualActionBar(false) call below does not finish the
            // mode that is already ending. The selection is then cleared, so closing the bar by
            // any route drops it.
            mActionMode = null;
            toggleContextualActionBar(false);

            mSelectedContainerIds.clear();
            mShowListAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Primary adapter for showing queued up shows and movies
     *
     */
    private class QueuedShowListAdapter extends ArrayAdapter<SubscribedContainer> {

        protected LayoutInflater mLayoutInflater;

        public QueuedShowListAdapter(final Context context) {
            // A resource id of 0 is passed because getView inflates its own row layout.
            super(context, 0);
            mLayoutInflater = LayoutInflater.from(context);
        }

        /**
         * Returns the view item for a list item. Only one item layout is used;
         * selection changes are reflected by calling notifyDataSetChanged.
         */
        @NonNull
        @Override
        public View getView(int pos, @Nullable View convertView, @NonNull ViewGroup parent) {

            // Recycled rows are reused, and every field below is rebound on each call.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.awe_item_watchlist_phone_queued_video_group,
                        parent, false /* attachToRoot */);
            }

             final SubscribedContainer subscribedContainer = getItem(pos);
             Preconditions.checkNotNull(subscribedContainer);

             // this will be used by click listener
             convertView.setTag(subscribedContainer);

             // Selection is looked up by the same asset id that toggleQueuedShowSelect stores.
             final String assetId = subscribedContainer.container().getAssetId();

             boolean selected = mSelectedContainerIds.contains(assetId);

             BaseContainer container = subscribedContainer.container();
             GeneralInfo info = container.getGeneralInfo();

             final TextView titleView = convertView.findViewById(R.id.awe_txt_title);
             if (titleView != null) {
                 titleView.setText(info.getTitle());
             }

            final ImageView thumbnailView = convertView
                    .findViewById(R.id.awe_watchlist_phonequeuedshowitemimage);

            // Rows are recycled, so the previous thumbnail and any pending load are cleared first. A
            // container without a 16:9 show thumbnail stays blank.
            Glide.with(thumbnailView.getContext()).clear(thumbnailView);
            thumbnailView.setImageDrawable(null);

            Optional<String> imageUrl = container.getImages().get(ImageType.SHOW_THUMBNAIL_16_BY_9);
            if (imageUrl.isPresent()) {
                final Context glideContext = thumbnailView.getContext();
                Glide.with(glideContext)
                        .load(imageUrl.get())
                        .into(thumbnailView);
            }
            // The title serves as the content description whether or not an image loads.
            thumbnailView.setContentDescription(info.getTitle());

            final View selectedOverlay = convertView.findViewById(R.id.awe_watchlist_phonequeuedshowitemoverlay);
             // Set on every bind, so a recycled row never keeps the previous row's selection
             // state.
             selectedOverlay.setSelected(selected);

             return convertView;
        }
    }
}
