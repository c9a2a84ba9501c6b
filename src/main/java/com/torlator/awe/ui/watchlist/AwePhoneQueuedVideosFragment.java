/*
 * Shows, as a phone list, the watchlist videos queued under one container id, and lets the user
 * select several and remove them through a contextual action mode. The container id comes from
 * newInstance's arguments. Each onResume loads the list through WatchlistAgent, and
 * replaceSubscribedContainer fills both mVideos and the adapter, while updateQueueState switches
 * between progress, list, empty message and error with retry. Selection lives in
 * mSelectedVideoIds, survives recreation through the saved state, and is read by the adapter when
 * drawing rows. Removal goes from the action mode to a confirm dialog, then provide's listener, an
 * unsubscribe and a reload, and authentication state tracked between onResume and onPause decides
 * which rows show a lock.
 */
package com.torlator.awe.ui.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.ui.populator.PopulatorUtils;
import com.torlator.awe.ui.populator.QueueVideoPopulator;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchListAssetHelper;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder;
import com.torlator.base.CoreFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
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
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * A list fragment to display queued Videos for a particular group.
 */
public class AwePhoneQueuedVideosFragment extends CoreFragment implements DialogListenerProvider {

    /**
     * Tag under which the deletion dialog is shown; provide compares against it to hand back the
     * listener, so both uses must stay equal.
     */
    public static final String DIALOG_DELETE_VIDEO = "DIALOG_DELETE_VIDEO";

    /**
     * Bundle key for the selected asset ids, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String EXTRA_SELECTED_VIDEO_IDS = "EXTRA_SELECTED_VIDEO_IDS";
    /**
     * Argument key for the container id set by newInstance; onCreate reads it, and every load and
     * unsubscribe is scoped by it.
     */
    private static final String EXTRA_CONTAINER_ID = "EXTRA_CONTAINER_ID";

    protected ListView mQueuedVideosListView;

    /**
     * The last loaded videos, kept alongside the adapter's copy; select-all and the deletion
     * dialog read from here rather than from the adapter.
     */
    private final ArrayList<Video> mVideos = Lists.newArrayList();
    /**
     * Asset ids of checked rows; getView reads it to mark rows selected, and it is a HashSet so it
     * can be put in the Bundle as a Serializable.
     */
    private final HashSet<String> mSelectedVideoIds = Sets.newHashSet();
    /**
     * Holds the load and unsubscribe subscriptions so onStop can dispose them together, keeping
     * late results from reaching the views after the fragment stops.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private InlineFeedbackLayout inlineFeedbackLayout;
    private TextView mSelectedCountTxt;
    private ActionMode mActionMode;
    private String mContainerId;
    private NavigationAgent mNavigationAgent;
    private QueueVideoPopulator mQueueVideoPopulator;
    private QueuedVideoListAdapter mVideoListAdapter;
    private Vibrator mVibrator;
    /**
     * True while taps toggle selection instead of opening the video; set only through
     * toggleContextualActionBar.
     */
    private boolean mInSelectMode;
    private TintHelper mTintHelper;
    private WatchlistAgent mWatchlistAgent;
    private WatchlistDeletionDialogBuilder mWatchlistDeletionDialogBuilder;
    /** Keep a local reference to the AuthenticationAgent so we can determine whether a logged in user is attempting to
     * view an Authenticated VOD and therefore that we shouldn't display a lock over the VOD.
     */
    AuthenticationAgent mAuthenticationAgent;
    /** A reference to the AuthenticationStateListener */
    private AuthenticationStateListener mAuthenticationStateListener;
    /** Flag indicating whether the user is currently authenticated */
    private boolean mIsAuthenticated;
    /**
     * Callback for the contextual action mode; its remove and select-all actions work on
     * mSelectedVideoIds, and ending the mode clears the selection.
     */
    private final ActionMode.Callback mActionModeCallback = new WatchlistActionModeCallback() {

        @Override
        protected void removeSelectedItems() {
            // With nothing selected the remove action does nothing, so the dialog never opens for
            // an empty selection.
            if (!mSelectedVideoIds.isEmpty()) {
                showConfirmDialog();
            }
        }

        @Override
        protected void selectAllItems() {
            // Adds every loaded id; ids already selected are ignored by the set.
            for (Video video : mVideos) {
                mSelectedVideoIds.add(video.getAssetId());
            }

            mVideoListAdapter.notifyDataSetChanged();
            // Goes through toggleContextualActionBar so the count text is refreshed; with no
            // videos loaded it leaves select mode off.
            toggleContextualActionBar(true);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Cleared before toggleContextualActionBar(false) runs, so that call only resets
            // mInSelectMode and does not call finish on the mode already being destroyed.
            mActionMode = null;
            mSelectedVideoIds.clear();
            toggleContextualActionBar(false);
            mVideoListAdapter.notifyDataSetChanged();
        }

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
    };

    /**
     * The four screen states handled by updateQueueState.
     */
    private enum ViewState {
        LOADING, CONTENT, EMPTY, ERROR
    }

    /**
     * Return an instance of this fragment.
     * @param containerId the parent id of this items VOD.
     * @return AwePhoneQueuedVideosFragment
     */
    public static AwePhoneQueuedVideosFragment newInstance(@NonNull String containerId) {
        // Rejects null or empty ids with IllegalArgumentException, so onCreate can rely on a
        // non-empty container id.
        Preconditions.checkArgument(!Strings.isNullOrEmpty(containerId));
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTAINER_ID, containerId);
        AwePhoneQueuedVideosFragment fragment = new AwePhoneQueuedVideosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public AwePhoneQueuedVideosFragment() {
        // One listener instance serves both the one-off request and the change registration, so
        // onPause can unregister and cancel the same object.
        mAuthenticationStateListener = new AuthenticationStateListener();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Fails at once with a NullPointerException if the fragment was built without arguments,
        // as happens when newInstance is bypassed.
        Bundle args = Preconditions.checkNotNull(getArguments(), "arguments should not be null");
        mContainerId = args.getString(EXTRA_CONTAINER_ID);

        IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        mTintHelper = iocContainer.get(TintHelper.class);
        mAuthenticationAgent = iocContainer.get(AuthenticationAgent.class);
        mWatchlistAgent = iocContainer.get(WatchlistAgent.class);

        mWatchlistDeletionDialogBuilder = iocContainer.get(WatchlistDeletionDialogBuilder.class);
        mQueueVideoPopulator = iocContainer.get(QueueVideoPopulator.class);

        // On recreation, restores the selection and select-mode flag saved by onSaveInstanceState;
        // the set is cleared first so it holds only the saved ids.
        if (savedInstanceState != null) {
            @SuppressWarnings("unchecked") HashSet<String> serializable = (HashSet<String>) savedInstanceState
                    .getSerializable(EXTRA_SELECTED_VIDEO_IDS);
            mSelectedVideoIds.clear();
            mSelectedVideoIds.addAll(serializable);
            mInSelectMode = savedInstanceState.getBoolean("mInSelectMode");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.awe_frag_watchlist_phone_queued_videos, container, false);
        // custom view displaying the numerical selection count in the action bar
        mSelectedCountTxt = (TextView) inflater.inflate(R.layout.awe_item_watchlist_selection_count, container, false);
        mQueuedVideosListView = view.findViewById(R.id.awe_watchlist_phonequeuedvideoslist);
        // In select mode a tap toggles the row; otherwise it opens the video by its asset id, and
        // a null item is skipped.
        mQueuedVideosListView.setOnItemClickListener((parent, clickedView, position, id) -> {
            if (mInSelectMode) {
                toggleQueuedVideoSelect(position);
            } else {
                Video selectedVideo = mVideoListAdapter.getItem(position);
                if (selectedVideo != null) {
                    mNavigationAgent.navigate(new VodNavigationAction(clickedView.getContext(), selectedVideo.getAssetId()));
                }
            }
        });
        // Long press always toggles selection and returns true, consuming the event so no plain
        // click follows; the first long press enters select mode.
        mQueuedVideosListView.setOnItemLongClickListener((parent, clickedView, position, id)  -> toggleQueuedVideoSelect(position));
        inlineFeedbackLayout = view.findViewById(R.id.awe_global_inline_feedback);
        // The retry button shown in the ERROR state reruns the load.
        inlineFeedbackLayout.setOnButtonClickListener(clickedView -> loadQueueVideos());

        return view;
    }

    /**
     * Shows progress, then asks WatchlistAgent for the container's subscribed videos; results are
     * handled on the main thread because they touch views, success replacing the list and any
     * error showing the retry state.
     */
    private void loadQueueVideos() {
        updateQueueState(ViewState.LOADING);

        Disposable subscribedVideosDisposable = mWatchlistAgent.inferAllSubscribedVideos(mContainerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::replaceSubscribedContainer,
                        throwable -> updateQueueState(ViewState.ERROR));

        mDisposables.add(subscribedVideosDisposable);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the HashSet itself so onCreate can cast it back to the same type.
        outState.putSerializable(EXTRA_SELECTED_VIDEO_IDS, mSelectedVideoIds);
        outState.putBoolean("mInSelectMode", mInSelectMode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed by toggleQueuedVideoSelect for the short buzz on each toggle.
        mVibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Created here, before onResume starts the first load and the auth callbacks, since both
        // use the adapter.
        mVideoListAdapter = new QueuedVideoListAdapter(requireActivity());
        mQueuedVideosListView.setAdapter(mVideoListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listen for the authentication state to know if we should show authenticated locks
        listenForAuthenticationState();
        // Reloads on every resume, so returning to the screen picks up changes made elsewhere.
        loadQueueVideos();
    }

    @Override
    public void onStop() {
        // Disposes pending work while keeping the container usable, so onResume can add new
        // subscriptions later.
        mDisposables.clear();
        super.onStop();
    }

    /**
     * Starts from feedback shown and list hidden, then each state adjusts: LOADING shows progress,
     * CONTENT swaps to the list, EMPTY shows a message without a button, and ERROR shows the
     * standard error with a retry button.
     */
    private void updateQueueState(ViewState state) {
        inlineFeedbackLayout.setVisibility(View.VISIBLE);
        mQueuedVideosListView.setVisibility(View.GONE);

        if (state == ViewState.LOADING) {
            inlineFeedbackLayout.showProgress();
        } else if (state == ViewState.CONTENT) {
            mQueuedVideosListView.setVisibility(View.VISIBLE);
            inlineFeedbackLayout.setVisibility(View.GONE);
        } else if (state == ViewState.EMPTY) {
            inlineFeedbackLayout.showMessage(R.string.no_videos_in_group, false);
            inlineFeedbackLayout.showButton(false);
        } else if (state == ViewState.ERROR) {
            inlineFeedbackLayout.showStandardErrorMessage(true);
            inlineFeedbackLayout.showButton(true);
        }
    }

    /**
     * Replaces both mVideos and the adapter contents with the new list; an empty list shows the
     * EMPTY state, otherwise CONTENT. Ids in mSelectedVideoIds are left untouched here.
     */
    protected void replaceSubscribedContainer(List<Video> queuedVideos) {
        mVideos.clear();
        mVideos.addAll(queuedVideos);
        mVideoListAdapter.clear();
        mVideoListAdapter.addAll(queuedVideos);
        if (queuedVideos.isEmpty()) {
            updateQueueState(ViewState.EMPTY);
        } else {
            updateQueueState(ViewState.CONTENT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with listenForAuthenticationState in onResume so no auth callback is handled while
        // paused.
        stopListeningForAuthenticationState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_watchlist_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.awe_menu_edit) {
            // The edit item opens select mode with nothing checked; with no videos loaded it has
            // no effect.
            toggleContextualActionBar(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        requireActivity().getMenuInflater().inflate(R.menu.watchlist_video_context_menu, menu);
    }

    private void showConfirmDialog() {
        List<Video> videosToDelete = WatchListAssetHelper.filterVideos(mVideos, mSelectedVideoIds);
        mWatchlistDeletionDialogBuilder.buildForVideos(videosToDelete).showWithFragment(this, DIALOG_DELETE_VIDEO);
    }

    private final DefaultDialogListener mDeleteDialogListener = new BaseDialogListener() {

        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment dialog) {
            removeAllSelectedItems();
        }
    };

    @Nullable
    @Override
    public DefaultDialogListener provide(@NonNull String tag) {
        // Only the deletion dialog's tag gets a listener; any other tag gets null.
        if (DIALOG_DELETE_VIDEO.equals(tag)) {
            return mDeleteDialogListener;
        }
        return null;
    }

    /**
     * Makes sure the action mode exists, then shows the count with its plural label; for example,
     * 3 selected ids give "3 " followed by the quantity string chosen for 3.
     */
    private void updateSelectionCount() {
        createActionMode();

        int length = mSelectedVideoIds.size();
        String pluralString = getResources().getQuantityString(R.plurals.watchlist_selected, length);
        mSelectedCountTxt.setText(String.format("%s %s", length, pluralString));
    }

    /**
     * @param position Queued video list item position
     */
    private boolean toggleQueuedVideoSelect(int position) {
        // Vibrates for 20 milliseconds as feedback for each toggle.
        mVibrator.vibrate(20);
        Video video = mVideoListAdapter.getItem(position);
        // Throws if the adapter has no item at that position.
        Preconditions.checkNotNull(video);
        String videoId = video.getAssetId();
        if (mSelectedVideoIds.contains(videoId)) {
            mSelectedVideoIds.remove(videoId);
        } else {
            mSelectedVideoIds.add(videoId);
        }

        // Toggle the CAB and update the Queued Video selection count
        toggleContextualActionBar(!mSelectedVideoIds.isEmpty());
        // Redraws rows so each overlay matches the new selection; when the last id is removed, the
        // call above has already finished the action mode.
        mVideoListAdapter.notifyDataSetChanged();
        // Returning true marks the long click as consumed.
        return true;
    }

    /**
     * @param shouldShow Whether or not the CAB should be showing
     */
    public void toggleContextualActionBar(boolean shouldShow) {
        // When turning on with no videos, the flag is reset and the method returns so no empty
        // action mode opens. Turning off finishes an active mode, whose onDestroyActionMode then
        // clears the selection.
        mInSelectMode = shouldShow;
        if (mInSelectMode) {
            if (mVideos.isEmpty()) {
                mInSelectMode = false;
                return;
            }

            // updateSelectionCount calls createActionMode again; that second call does nothing
            // because mActionMode is set by then.
            createActionMode();
            updateSelectionCount();
        } else if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    private void createActionMode() {
        if (mActionMode == null) {
            // startActionMode can return null, and the check turns that into an immediate
            // exception; the count view is attached once per mode.
            mActionMode = requireActivity().startActionMode(mActionModeCallback);
            Preconditions.checkNotNull(mActionMode, "mActionMode cannot be null");
            mActionMode.setCustomView(mSelectedCountTxt);
        }
    }

    private void removeAllSelectedItems() {
        if (!mSelectedVideoIds.isEmpty()) {
            // Every selected id is filed under the current container. After the unsubscribe
            // completes, the list is fetched again and replaces the current contents. A failure is
            // logged and shows the error state with a retry button.
            updateQueueState(ViewState.LOADING);

            // All ids are filed under the one container id; putAll copies them into the multimap,
            // so clearing mSelectedVideoIds further down does not change the request.
            Multimap<String, String> videoIds = HashMultimap.create();
            videoIds.putAll(mContainerId, mSelectedVideoIds);

            Disposable unsubscribeDisposable = mWatchlistAgent.unsubscribeVideos(videoIds)
                    .andThen(mWatchlistAgent.inferAllSubscribedVideos(mContainerId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::replaceSubscribedContainer, throwable -> {
                        Timber.d(throwable);
                        updateQueueState(ViewState.ERROR);
                    });
            mDisposables.add(unsubscribeDisposable);
            mSelectedVideoIds.clear();
        }

        // Finish out our contextual action mode if we have one
        toggleContextualActionBar(false);
    }

    /**
     * Registers for later changes and also asks for the current state now, so rows get the right
     * lock before any change arrives.
     */
    private void listenForAuthenticationState() {
        mAuthenticationAgent.registerAuthenticationStateChangeListener(mAuthenticationStateListener);
        mAuthenticationAgent.requestAuthenticationState(mAuthenticationStateListener);
    }

    private void stopListeningForAuthenticationState() {
        mAuthenticationAgent.unregisterAuthenticationStateChangeListener(mAuthenticationStateListener);
        mAuthenticationAgent.cancelRequest(mAuthenticationStateListener);
    }

    /**
     * Renders each Video through QueueVideoPopulator; resource id 0 is passed because getView
     * inflates its own layout.
     */
    private class QueuedVideoListAdapter extends ArrayAdapter<Video> {

        public QueuedVideoListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public @NonNull View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view;
            // New rows are inflated once and tagged with a holder; recycled rows reuse their
            // holder, so every field set below must be set on every call.
            if (convertView == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.awe_item_watchlist_phone_queued_video,
                        parent, false);
                view.setTag(new QueueVideoHolder(view));
            } else {
                view = convertView;
            }

            QueueVideoHolder holder = (QueueVideoHolder) view.getTag();
            Video video = getItem(position);
            Preconditions.checkNotNull(video);

            // Selection is read from the fragment's set at draw time, which is why each selection
            // change calls notifyDataSetChanged.
            boolean isSelected = mSelectedVideoIds.contains(video.getAssetId());
            holder.overlay.setSelected(isSelected);

            mQueueVideoPopulator.populate(video, holder);

            // set the lock icon visibility
            PopulatorUtils.setLockIconVisibility(holder.lockIcon, video, mIsAuthenticated);

            return view;
        }
    }

    /**
     * The one-off answer and later changes both go through updateAuthenticationState.
     */
    private class AuthenticationStateListener implements AuthenticationStateRequestListener,
            AuthenticationStateChangeListener {

        @Override
        public void onAuthenticationStateChange(AuthenticationState authenticationState) {
            updateAuthenticationState(authenticationState.isAuthenticated());
        }

        @Override
        public void onAuthenticationState(AuthenticationState authenticationState) {
            updateAuthenticationState(authenticationState.isAuthenticated());
        }

        private void updateAuthenticationState(boolean isAuthenticated) {
            mIsAuthenticated = isAuthenticated;
            // Redraws rows so the lock icons follow the new state.
            mVideoListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * ViewHolder for the QueuedVideoListAdapter
     */
    public static class QueueVideoHolder {
        public final ImageView image;
        public final ImageView lockIcon;
        public final TextView title;
        public final TextView subtitle;
        public final TextView rating;
        public final View overlay;

        /**
         * Looks up each child view once per inflated row, so getView and the populator avoid
         * repeated findViewById calls.
         */
        public QueueVideoHolder(View view) {
            image = view.findViewById(R.id.awe_watchlist_phonequeueditemimage);
            lockIcon = view.findViewById(R.id.awe_watchlist_phonequeueditemlock);
            title = view.findViewById(R.id.awe_watchlist_phonequeueditemtitle);
            subtitle = view.findViewById(R.id.awe_watchlist_phonequeueditemsubtitle);
            rating = view.findViewById(R.id.awe_watchlist_phonequeueditemrating);
            overlay = view.findViewById(R.id.awe_watchlist_phonequeueditemoverlay);
        }
    }
}
