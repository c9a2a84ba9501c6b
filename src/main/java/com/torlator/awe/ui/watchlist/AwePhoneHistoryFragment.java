/*
 * Shows the user's partially watched videos with their progress, and lets them open one or select
 * several for deletion. onCreate takes the agents from the IoC container and restores the
 * selection, onCreateView builds the list and its click handlers, and onActivityCreated attaches
 * the adapter. onResume then listens for authentication and loads videos through WatchlistAgent;
 * each result goes through replaceProgressVideos into both mProgressVideos and the adapter.
 * Selection lives in mSelectedVideoIds, keyed by asset id, which the adapter reads to draw
 * highlights. Deletion runs from the action mode through the confirm dialog, whose listener
 * provide() hands out, to removeAllSelectedItems, which deletes and then reloads.
 */
package com.torlator.awe.ui.watchlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.torlator.awe.navigation.action.VodNavigationAction;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchListAssetHelper;
import com.torlator.awe.ui.watchlist.confirmdialog.WatchlistDeletionDialogBuilder;
import com.torlator.base.CoreFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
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
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class AwePhoneHistoryFragment extends CoreFragment implements DialogListenerProvider, WatchlistEditor {
    /**
     * One tag both shows the delete dialog and is matched in provide() to return the delete
     * listener.
     */
    private static final String DIALOG_DELETE_PROGRESS_VIDEO = "DIALOG_DELETE_PROGRESS_VIDEO";
    /**
     * Holds the load and delete subscriptions; onStop clears it, which disposes them so no result
     * reaches the views after the fragment stops.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public static final String EXTRA_SELECTED_VIDEOS = "EXTRA_SELECTED_VIDEOS";
    private ListView mHistoryList;
    private HistoryListAdapter mHistoryListAdapter;
    private AuthenticationStateListener mAuthenticationStateListener = new AuthenticationStateListener();
    private Vibrator mVibrator;

    AuthenticationAgent mAuthenticationAgent;
    private WatchlistAgent mWatchlistAgent;
    private NavigationAgent mNavigationAgent;
    private TintHelper mTintHelper;
    private WatchlistDeletionDialogBuilder mWatchlistDeletionDialogBuilder;
    /**
     * When true, a tap toggles selection instead of opening the video; saved and restored with the
     * instance state.
     */
    private boolean mInSelectMode;
    private ActionMode mActionMode;
    private TextView mSelectedCountTxt;
    private InlineFeedbackLayout inlineFeedbackLayout;

    /**
     * The last loaded and filtered list, used for select-all, for the confirm dialog and to refuse
     * select mode when nothing is loaded.
     */
    List<ProgressVideo> mProgressVideos = Lists.newArrayList();
    /**
     * Concrete HashSet because it is stored in the bundle as a Serializable; being a set,
     * selecting the same id twice keeps one entry.
     */
    HashSet<String> mSelectedVideoIds = Sets.newHashSet();
    /**
     * Written by the authentication listener and read by the adapter to decide whether each item
     * shows the lock icon.
     */
    boolean mIsAuthenticated;

    /**
     * Static constructor to build the fragment.
     * @return {@link AwePhoneHistoryFragment} with new instance
     */
    public static AwePhoneHistoryFragment newInstance() {
        return new AwePhoneHistoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IocContainer iocContainer = IocContainerManager.getInstance().getIocContainer();
        mNavigationAgent = iocContainer.get(NavigationAgent.class);
        mTintHelper = iocContainer.get(TintHelper.class);
        mAuthenticationAgent = iocContainer.get(AuthenticationAgent.class);
        mWatchlistAgent = iocContainer.get(WatchlistAgent.class);
        mWatchlistDeletionDialogBuilder = iocContainer.get(WatchlistDeletionDialogBuilder.class);

        if (savedInstanceState != null) {
            // The cast is needed because getSerializable returns Serializable; the value was
            // written under the same key in onSaveInstanceState.
            mSelectedVideoIds = (HashSet<String>) savedInstanceState.getSerializable(EXTRA_SELECTED_VIDEOS);
            mInSelectMode = savedInstanceState.getBoolean("mInSelectMode");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();
        Context context = activity.getApplicationContext();
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // mHistoryList was assigned in onCreateView, which runs before this, so it exists when the
        // adapter is attached here.
        mHistoryListAdapter = new HistoryListAdapter(activity);
        mHistoryList.setAdapter(mHistoryListAdapter);
    }

    private final ActionMode.Callback mActionModeCallback = new WatchlistActionModeCallback() {

        @Override
        protected void removeSelectedItems() {
            // Removal only asks for confirmation; the actual delete happens when the dialog's
            // positive button reaches mDeleteDialogListener.
            if (!mSelectedVideoIds.isEmpty()) {
                showConfirmDialog();
            }
        }

        @Override
        protected void selectAllItems() {
            // Adds every loaded asset id, then redraws the rows and refreshes the count shown in
            // the action mode.
            for (ProgressVideo progressVideo : mProgressVideos) {
                String itemId = progressVideo.video().getAssetId();
                mSelectedVideoIds.add(itemId);
            }
            mHistoryListAdapter.notifyDataSetChanged();
            toggleContextualActionBar(true);
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Runs whenever the action mode closes, including after mActionMode.finish(); nulling
            // the field first means the toggle call below finds no action mode to finish, so the
            // cycle ends here.
            mActionMode = null;
            mSelectedVideoIds.clear();
            mHistoryListAdapter.notifyDataSetChanged();
            toggleContextualActionBar(false);
        }

        @Override
        @Nullable
        protected Activity getHostActivity() {
            return getActivity();
        }

        @Override
        @Nullable
        protected TintHelper getTintHelper() {
            return mTintHelper;
        }
    };

    private final DefaultDialogListener mDeleteDialogListener = new BaseDialogListener() {
        @Override
        public void onDialogPositiveClicked(@NonNull DefaultDialogFragment fragment) {
            removeAllSelectedItems();
        }
    };


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.awe_frag_watchlist_phone_history_page, container, false);

        // Inflated apart from the page layout; it becomes the action mode's custom view that shows
        // the selection count.
        mSelectedCountTxt = (TextView) inflater.inflate(R.layout.awe_item_watchlist_selection_count, container, false);

        mHistoryList = layout.findViewById(R.id.awe_watchlist_historylist);
        // Outside select mode, the ProgressVideo that getView stored as the row tag supplies the
        // asset id for VOD navigation; a runtime failure is logged instead of crashing the list.
        mHistoryList.setOnItemClickListener((parent, view, position, id) -> {
            if (mInSelectMode) {
                toggleHistoryItemSelect(view);
            } else {

                try {
                    ProgressVideo progressVideo = (ProgressVideo)view.getTag();
                    String videoId = progressVideo.video().getAssetId();
                    VodNavigationAction navigationAction = new VodNavigationAction(view.getContext(),
                            videoId);
                    mNavigationAgent.navigate(navigationAction);
                } catch (RuntimeException exception) {
                    Timber.e(exception, "Error playing watchlist history item.");
                }
            }
        });

        // A long press toggles selection in any mode, so selecting the first item also opens the
        // action mode; it returns true for a non-null view, consuming the press.
        mHistoryList.setOnItemLongClickListener((parent, view, position, id) -> toggleHistoryItemSelect(view));
        inlineFeedbackLayout = layout.findViewById(R.id.awe_global_inline_feedback);
        // The retry button, which ERROR shows, reloads the list.
        inlineFeedbackLayout.setOnButtonClickListener(
                view -> loadWatchedVideos()
        );

        return layout;
    }

    private void loadWatchedVideos() {
        updateHistoryState(ViewState.LOADING);
        // Results are handled on the main thread and copied into a new list; any error switches to
        // the ERROR state.
        Disposable subscription = mWatchlistAgent.inferAllProgressVideos().observeOn(AndroidSchedulers.mainThread()).subscribe(progressVideos -> replaceProgressVideos(Lists.newArrayList(progressVideos)),
                throwable -> updateHistoryState(ViewState.ERROR));
        mDisposables.add(subscription);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_SELECTED_VIDEOS, mSelectedVideoIds);
        outState.putBoolean("mInSelectMode", mInSelectMode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects progress made elsewhere; the auth listener
        // is removed again in onPause.
        listenForAuthenticationState();
        loadWatchedVideos();

    }

    @Override
    public void onPause() {
        super.onPause();
        stopListeningForAuthenticationState();
    }

    @Override
    public void onStop() {
        mDisposables.clear();
        super.onStop();
    }

    private void updateHistoryState(ViewState state) {
        // Starts from list hidden and feedback shown, so every state except CONTENT keeps the list
        // hidden; CONTENT reverses both.
        inlineFeedbackLayout.setVisibility(View.VISIBLE);
        mHistoryList.setVisibility(View.GONE);
        if (state == ViewState.LOADING) {
            inlineFeedbackLayout.showProgress();
        } else if (state == ViewState.CONTENT) {
            mHistoryList.setVisibility(View.VISIBLE);
            inlineFeedbackLayout.setVisibility(View.GONE);
        } else if (state == ViewState.EMPTY) {
            // EMPTY shows the message without a button, while ERROR below shows the standard error
            // with a retry button.
            inlineFeedbackLayout.showMessage(R.string.no_continue_videos_text, false);
            inlineFeedbackLayout.showButton(false);
        } else if (state == ViewState.ERROR) {
            inlineFeedbackLayout.showStandardErrorMessage(true);
            inlineFeedbackLayout.showButton(true);
        }
    }

    private enum ViewState {
        LOADING,
        CONTENT,
        EMPTY,
        ERROR,
    }

    private class HistoryListAdapter extends ArrayAdapter<ProgressVideo> {

        /**
         * @param context The fragment's context.
         */
        public HistoryListAdapter(Context context) {
            // Resource id 0 because getView inflates its own row layout rather than relying on
            // ArrayAdapter's default.
            super(context, 0);
        }

        @Override
        @NonNull
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Recycled rows are reused, so every view below is reset for the current item rather
            // than only set when needed.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.awe_item_watchlist_phone_history_list_item, parent, false);
            }

            // Throws NullPointerException with this message if the adapter holds a null item.
            ProgressVideo progressVideo = Preconditions.checkNotNull(getItem(position), "Trying to display using null Progress video.");

            Video video = progressVideo.video();
            // The tag lets the click and long-click handlers get the item straight from the row
            // view.
            view.setTag(progressVideo);

            String videoId = progressVideo.video().getAssetId();
            boolean isSelected = mSelectedVideoIds.contains(videoId);

            ImageView imageView = view.findViewById(R.id.awe_watchlist_phonehistoryitemimage);
            // With no 16:9 thumbnail, the pending Glide load is cleared and the image blanked, so
            // a recycled row does not keep the previous item's picture.
            Optional<String> assetImage = video.getImages().get(ImageType.VIDEO_THUMBNAIL_16_BY_9);
            if (assetImage.isPresent()) {
                Glide.with(imageView.getContext()).load(assetImage.get()).into(imageView);
            } else {
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageDrawable(null);
            }

            ImageView lockedImage = view.findViewById(R.id.awe_watchlist_phonehistoryitemlock);
            // The lock appears only when the video requires auth and the user is not
            // authenticated; a row layout without the lock view is skipped.
            if (lockedImage != null) {
                lockedImage.setImageDrawable(mTintHelper.getTintedDrawableFromResource(R.drawable.ic_lock_normal));
                if (video.getAuthInfo().requiresAuth() && !mIsAuthenticated) {
                    lockedImage.setVisibility(View.VISIBLE);
                } else {
                    lockedImage.setVisibility(View.GONE);
                }
            }

            final View backgroundView = view.findViewById(R.id.awe_watchlist_phonehistoryitemoverlay);
            // The overlay's selected state mirrors whether this asset id is in mSelectedVideoIds.
            backgroundView.setSelected(isSelected);

            GeneralInfo gender = video.getGeneralInfo();
            TextView title = view.findViewById(R.id.awe_watchlist_phonehistoryitemtitle);
            if (title != null) {
                title.setText(gender.getTitle());
            }
            TextView subtitle = view.findViewById(R.id.awe_schedule_itemsubtitle);
            if (subtitle != null) {
                subtitle.setText(gender.getSubtitle());
            }
            StyledHorizontalProgressBar progressBar = view.findViewById(R.id.awe_horizontalprogressbar);
            int percent = progressVideo.progressMeta().getProgressPercentage();
            if (progressBar != null) {
                progressBar.setProgress(percent,true);
            }
            return view;
        }
    }

    protected void replaceProgressVideos(List<ProgressVideo> progressVideoList) {
        // Drop invalid progress videos before display.
        progressVideoList = WatchListUtilsKt.filterValidProgressVideos(progressVideoList);

        // The fragment's list and the adapter receive the same filtered list, so positions and
        // selection lookups agree.
        mProgressVideos.clear();
        mProgressVideos.addAll(progressVideoList);
        mHistoryListAdapter.clear();
        mHistoryListAdapter.addAll(progressVideoList);
        if (progressVideoList.isEmpty()) {
            updateHistoryState(ViewState.EMPTY);
        } else {
            updateHistoryState(ViewState.CONTENT);
        }
        // Reapplies the current mode: with select mode on, an empty list turns it off, otherwise
        // the action mode is ensured and the count refreshed.
        toggleContextualActionBar(mInSelectMode);
    }

    private void showConfirmDialog() {
        // The dialog is built only from loaded videos whose ids are selected.
        List<ProgressVideo> watchedVideos = WatchListAssetHelper.filterProgressVideo(mProgressVideos, mSelectedVideoIds);
        mWatchlistDeletionDialogBuilder.buildForProgressVideos(watchedVideos).showWithFragment(this, DIALOG_DELETE_PROGRESS_VIDEO);
    }

    @Nullable
    @Override
    public DefaultDialogListener provide(@NonNull String tag) {
        // Any other tag gets null, meaning no listener from this fragment.
        if (DIALOG_DELETE_PROGRESS_VIDEO.equals(tag)) {
            return mDeleteDialogListener;
        }
        return null;
    }

    private void updateSelectionCount() {
        // Ensures an action mode exists so the count view is attached before it is updated.
        createActionMode();

        final int count = mSelectedVideoIds.size();
        // With three selected, count is 3 and the text reads "3 " followed by the plural form
        // chosen for 3.
        final String itemString = getResources().getQuantityString(R.plurals.watchlist_selected, count);
        mSelectedCountTxt.setText(String.format("%s %s", count, itemString));
    }

    private boolean toggleHistoryItemSelect(View view) {
        if (view == null) {
            return false;
        }

        ProgressVideo progressVideo = (ProgressVideo)view.getTag();
        String videoId = progressVideo.video().getAssetId();
        // A 20 ms vibration as touch feedback for each toggle.
        mVibrator.vibrate(20);
        if (mSelectedVideoIds.contains(videoId)) {
            mSelectedVideoIds.remove(videoId);
        } else {
            mSelectedVideoIds.add(videoId);
        }

        mHistoryListAdapter.notifyDataSetChanged();
        // Emptying the selection closes the action mode; any selection opens or keeps it.
        toggleContextualActionBar(!mSelectedVideoIds.isEmpty());
        return true;
    }

    @Override
    public void startEditMode() {
        toggleContextualActionBar(true);
    }

    /**
     * Shows or hides the contextual action bar used for selecting items.
     */
    public void toggleContextualActionBar(final boolean visible) {
        mInSelectMode = visible;
        if (mInSelectMode) {
            // Select mode is refused when nothing is loaded, leaving the flag false and no action
            // mode started.
            if (mProgressVideos.isEmpty()) {
                mInSelectMode = false;
                return;
            }

            createActionMode();
            updateSelectionCount();
        } else if (mActionMode != null) {
            // finish() triggers onDestroyActionMode, which clears the selection and calls back
            // here with false; by then mActionMode is null, so it stops.
            mActionMode.finish();
        }
    }

    private void createActionMode() {
        if (mActionMode == null) {
            // startActionMode can return null, which is why the next step checks again before
            // setting the custom view.
            mActionMode = requireActivity().startActionMode(mActionModeCallback);
        }

        if (mActionMode != null) {
            mActionMode.setCustomView(mSelectedCountTxt);
        }
    }


    private void removeAllSelectedItems() {
        updateHistoryState(ViewState.LOADING);
        // Deletes the selected progress entries, then re-fetches the list and replaces it on the
        // main thread; an error shows the ERROR state.
        Disposable subscription = mWatchlistAgent.deleteVideoProgresses(mSelectedVideoIds)
                .andThen(mWatchlistAgent.inferAllProgressVideos())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::replaceProgressVideos,
                        throwable -> {
                            updateHistoryState(ViewState.ERROR);
                        }
                );
        mDisposables.add(subscription);
        // The action mode is closed right after the subscription is set up, without waiting for
        // the delete.
        toggleContextualActionBar(false);
    }

    private void listenForAuthenticationState() {
        // Registers for changes and also requests the current state once; both reach the same
        // listener.
        mAuthenticationAgent.registerAuthenticationStateChangeListener(mAuthenticationStateListener);
        mAuthenticationAgent.requestAuthenticationState(mAuthenticationStateListener);
    }

    private void stopListeningForAuthenticationState() {
        mAuthenticationAgent.unregisterAuthenticationStateChangeListener(mAuthenticationStateListener);
        // Also cancels a state request still pending from onResume.
        mAuthenticationAgent.cancelRequest(mAuthenticationStateListener);
    }

    private class AuthenticationStateListener implements AuthenticationStateRequestListener, AuthenticationStateChangeListener {
        @Override
        public void onAuthenticationStateChange(AuthenticationState state) {
            updateAuthenticationState(state.isAuthenticated());
        }

        @Override
        public void onAuthenticationState(AuthenticationState state) {
            updateAuthenticationState(state.isAuthenticated());
        }

        private void updateAuthenticationState(boolean isAuthenticated) {
            // Stores the flag and redraws the rows so lock icons follow the new state.
            mIsAuthenticated = isAuthenticated;
            mHistoryListAdapter.notifyDataSetChanged();
        }
    }
}
