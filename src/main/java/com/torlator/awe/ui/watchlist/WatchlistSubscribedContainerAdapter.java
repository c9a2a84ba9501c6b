/*
 * Backs a list of subscribed containers for a watchlist screen, one row per container with a
 * thumbnail, a clickable overlay and a horizontal gallery of that container's videos sorted newest
 * first. While loading, or when there are no containers, the list instead shows a single state row
 * with a progress bar or an empty message. The caller owns the selection set, the selected-video
 * map and the gallery scroll-state map; this adapter reads the first two and writes scroll state
 * into the third, keyed by container asset id. swapItems, setIsLoading and setAuthenticated each
 * change state and then call notifyDataSetChanged so the list rebinds.
 */
package com.torlator.awe.ui.watchlist;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.torlator.awe.gridtape.DividerItemDecoration;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class WatchlistSubscribedContainerAdapter extends BaseAdapter {
    // The state view (loading or empty) replaces the whole list, so only one of the two view types is shown at a time.
    protected static final int VIEW_TYPE_STATE = 0;
    protected static final int VIEW_TYPE_CONTENT = 1;

    // Sorts videos by first aired date, newest first.
    private static final Comparator<Video> SUBSCRIBED_VIDEO_COMPARATOR = new Comparator<Video>() {
        @Override
        public int compare(Video firstVideo, Video secondVideo) {
            // Arguments go to ComparisonChain in reverse order to give a descending sort, e.g.
            // dates 200 and 100 give compare(100, 200) < 0, so the video aired at 200 sorts first.
            final long latestAiredDate = firstVideo.getFirstAiredDate();
            final long otherLatestAiredDate = secondVideo.getFirstAiredDate();
            return ComparisonChain.start()
                    .compare(otherLatestAiredDate, latestAiredDate)
                    .result();
        }
    };
    /**
     * Holds the rows in display order; swapItems replaces the whole content, and the wrapper
     * synchronizes each single call on the list.
     */
    private final List<SubscribedContainer> mContainers =  Collections.synchronizedList(new ArrayList<SubscribedContainer>());
    private final LayoutInflater mInflater;
    /**
     * Shared by every row's gallery so video item views can be reused from one container row to
     * another.
     */
    private final RecyclerView.RecycledViewPool mVideoViewPool;
    private final int mVideoHorizontalSpacing;
    private final Set<String> mSelectedSubscribedContainerIds;
    private final Map<String, String> mSelectedSubscribedVideoIdMap;
    /**
     * Written whenever a gallery stops scrolling and read when a row is rebound, so each
     * container's horizontal scroll position survives view recycling.
     */
    private final Map<String, Parcelable> mContainerGalleryLayoutManagerStateMap;
    private final WatchlistTabletFragment.OnSubscribedContainerInteractionListener mOnSubscribedContainerInteractionListener;
    private final WatchlistTabletFragment.OnSubscribedVideoInteractionListener mOnSubscribedVideoInteractionListener;
    /**
     * Copied into each newly built SubscribedVideoAdapter; a change triggers a full rebind so
     * every gallery gets the new value.
     */
    private volatile boolean mIsAuthenticated;
    private TintHelper mTintHelper;

    /**
     * Starts true so the list shows one progress row before the first data arrives.
     */
    private volatile boolean mIsLoading = true;

    public WatchlistSubscribedContainerAdapter(Resources resources, LayoutInflater inflater,
                                               RecyclerView.RecycledViewPool videoViewPool,
                                               Set<String> selectedSubscribedContainerIds,
                                               Map<String, String> selectedSubscribedVideoIdMap,
                                               Map<String, Parcelable> containerGalleryLayoutManagerStateMap,
                                               WatchlistTabletFragment.OnSubscribedContainerInteractionListener onSubscribedContainerInteractionListener,
                                               WatchlistTabletFragment.OnSubscribedVideoInteractionListener onSubscribedVideoInteractionListener,
                                               TintHelper tintHelper) {
        mInflater = inflater;
        mVideoViewPool = videoViewPool;
        mTintHelper = tintHelper;
        mSelectedSubscribedContainerIds = selectedSubscribedContainerIds;
        mSelectedSubscribedVideoIdMap = selectedSubscribedVideoIdMap;
        mContainerGalleryLayoutManagerStateMap = containerGalleryLayoutManagerStateMap;
        mOnSubscribedContainerInteractionListener = onSubscribedContainerInteractionListener;
        mOnSubscribedVideoInteractionListener = onSubscribedVideoInteractionListener;
        // Resolved to pixels once and reused for every gallery's spacing decoration.
        mVideoHorizontalSpacing = resources.getDimensionPixelSize(R.dimen.watchlist_subscription_item_spacing_horizontal);
    }

    /**
     * Rebinds only on an actual change, so repeated calls with the same value cost nothing.
     */
    public void setAuthenticated(boolean isAuthenticated) {
        if (mIsAuthenticated != isAuthenticated) {
            mIsAuthenticated = isAuthenticated;
            notifyDataSetChanged();
        }
    }

    public void setIsLoading(final boolean isLoading) {
        if(mIsLoading != isLoading) {
            mIsLoading = isLoading;
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the given elements; an empty collection, once loading has ended, makes the list show
     * the empty-state row.
     */
    public void swapItems(Collection<SubscribedContainer> containers) {
        mContainers.clear();
        mContainers.addAll(containers);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example: loading with 5 containers gives 1; not loading with 0 containers gives 1
        // (the empty row); not loading with 3 containers gives 3.
        return shouldDisplayStateView() ? 1 : mContainers.size();
    }

    @Override
    public Object getItem(int position) {
        if(shouldDisplayStateView()) {
            // Logs and returns null while the state row is shown; getContentView only calls this
            // when content is shown.
            Timber.w("[getItem] try to item of position: %d while loading", position);
            return null;
        }
        return mContainers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when swapItems reorders or replaces the containers.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return shouldDisplayStateView() ? VIEW_TYPE_STATE : VIEW_TYPE_CONTENT;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep state rows and content rows in separate recycling pools, so the tag casts
        // in getStateView and getContentView always match.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return shouldDisplayStateView() ? getStateView(position, convertView, parent) : getContentView(position, convertView, parent);
    }

    protected boolean shouldDisplayStateView() {
        // Loading takes priority: even with containers present, the progress row is shown until
        // setIsLoading(false).
        return mIsLoading || mContainers.isEmpty();
    }

    protected View getStateView(int position, View convertView, ViewGroup parent) {
        // A wrong position is only logged; the single state view is still built.
        if(position != 0) {
            Timber.w("[getStateView] Wrong position: %d", position);
        }
        View view = convertView;
        StateViewHolder holder;
        // Inflates once and caches the holder in the view tag; recycled views reuse the holder.
        if(view == null) {
            view = mInflater.inflate(R.layout.watchlist_item_state, parent, false);
            holder = new StateViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (StateViewHolder) view.getTag();
        }

        // When not loading, this branch is reached only with no containers, so the empty message
        // is shown.
        if(mIsLoading) {
            holder.showProgressView();
        } else {
            holder.showEmptyView();
        }

        return view;
    }

    protected View getContentView(int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        View view = convertView;
        SubscribedContainerViewHolder holder;
        if (view == null) {
            // The spacing decoration is created only with a new view, because the holder adds it
            // to the gallery; adding it on each rebind would stack the spacing.
            view = mInflater.inflate(R.layout.watchlist_item_subscribed_container, parent, false);
            // Add a padding spacing between videos in the video gallery.
            final RecyclerView.ItemDecoration videoDecoration = new DividerItemDecoration(mVideoHorizontalSpacing, DividerItemDecoration.Orientation.HORIZONTAL, true);
            holder = new SubscribedContainerViewHolder(view, videoDecoration);
            view.setTag(holder);
        } else {
            holder = (SubscribedContainerViewHolder) view.getTag();
        }

        // This cast holds because getContentView runs only when the state row is not shown.
        final SubscribedContainer subscribedContainer = (SubscribedContainer) getItem(position);
        final BaseContainer container = subscribedContainer.container();

        final ImageView imageView = holder.mImage;
        // Cleared first, including any pending load, so a recycled row whose container has no 16:9
        // thumbnail does not keep or later receive the previous container's image.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageDrawable(null);
        final Optional<String> optionalShowThumbNail169 = container.getImages().get(ImageType.SHOW_THUMBNAIL_16_BY_9);
        if (optionalShowThumbNail169.isPresent()) {
            Glide.with(imageView.getContext()).load(optionalShowThumbNail169.get()).into(imageView);
        }
        imageView.setContentDescription(container.getGeneralInfo().getTitle());

        final SubscribedContainerViewHolder finalHolder = holder;
        final View overlayView = holder.mOverlay;
        // Listeners are replaced on every bind so a recycled row reports its current container and
        // holder, not the earlier one.
        overlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSubscribedContainerInteractionListener.onClick(subscribedContainer, finalHolder);
            }
        });
        overlayView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                mOnSubscribedContainerInteractionListener.onLongClick(subscribedContainer, finalHolder);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });

        // Set selected state.
        final String containerId = container.getAssetId();
        // The holder's setSelected also refreshes the gallery adapter that is attached at this
        // point.
        holder.setSelected(mSelectedSubscribedContainerIds.contains(containerId));

        final List<Video> videos = subscribedContainer.videos();
        // With no videos, the gallery is hidden and keeps whatever adapter it had.
        if (videos.isEmpty()) {
            holder.mEmptyMessage.setVisibility(View.VISIBLE);
            holder.mContainerGallery.setVisibility(View.GONE);
        } else {
            // Sorts into a new immutable list; the container's own video list keeps its order.
            final ImmutableList<Video> videoList = FluentIterable.from(videos).toSortedList(SUBSCRIBED_VIDEO_COMPARATOR);
            // A fresh video adapter is built on each bind, so the gallery always reflects the
            // current selection map and listener.
            final SubscribedVideoAdapter adapter = new SubscribedVideoAdapter(mInflater, videoList, mSelectedSubscribedVideoIdMap, mOnSubscribedVideoInteractionListener, mTintHelper);

            // Set global state.
            adapter.setAuthenticated(mIsAuthenticated);

            final RecyclerView recyclerView = holder.mContainerGallery;
            // A new layout manager per bind lets saved scroll state be restored into a manager
            // with no leftover position from a previous container.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setRecycledViewPool(mVideoViewPool);
            recyclerView.setLayoutManager(layoutManager);
            // Runs after setLayoutManager so the restored state goes to the manager the gallery
            // actually uses, and before setAdapter so it applies when the gallery is next laid
            // out.
            setupContainerGalleryLayoutManagerForSaveAndRestore(containerId, recyclerView, layoutManager);
            recyclerView.setAdapter(adapter);

            holder.mEmptyMessage.setVisibility(View.GONE);
            holder.mContainerGallery.setVisibility(View.VISIBLE);
        }

        return view;
    }

    private void setupContainerGalleryLayoutManagerForSaveAndRestore(final String containerId, final RecyclerView containerGallery, LinearLayoutManager layoutManager) {
        // Containers never scrolled before have no entry and start at the beginning.
        if (mContainerGalleryLayoutManagerStateMap.containsKey(containerId)) {
            layoutManager.onRestoreInstanceState(mContainerGalleryLayoutManagerStateMap.get(containerId));
        }

        // Removing old listeners stops a recycled gallery from also saving its position under a
        // previous container's id.
        containerGallery.clearOnScrollListeners();
        containerGallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State is saved only when scrolling stops, not on each scroll frame; it is read
                // from the gallery's current layout manager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final Parcelable rowPosition = containerGallery.getLayoutManager().onSaveInstanceState();
                    mContainerGalleryLayoutManagerStateMap.put(containerId, rowPosition);
                }
            }
        });
    }

    /**
     * Caches the two views of the state row; exactly one is visible at a time.
     */
    protected static class StateViewHolder {
        final View mEmptyView;
        final View mProgressView;

        public StateViewHolder(View view) {
            mEmptyView = view.findViewById(R.id.awe_watchlist_subscriptionitemempty);
            mProgressView = view.findViewById(R.id.awe_global_progressbar);
        }

        public void showEmptyView() {
            mEmptyView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden view's space, so the row keeps its size
            // when switching.
            mProgressView.setVisibility(View.INVISIBLE);
        }

        public void showProgressView() {
            mEmptyView.setVisibility(View.INVISIBLE);
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches a content row's views and applies selection highlighting for the fragment's
     * interaction listeners.
     */
    protected static class SubscribedContainerViewHolder implements WatchlistTabletFragment.HighlightableViewHolder {
        final View mOverlay;
        final ImageView mImage;
        final RecyclerView mContainerGallery;
        final View mEmptyMessage;

        public SubscribedContainerViewHolder(View view, RecyclerView.ItemDecoration videoDecoration) {
            mImage = view.findViewById(R.id.awe_watchlist_showitemimage);
            mOverlay = view.findViewById(R.id.awe_watchlist_showitemoverlay);
            mContainerGallery = view.findViewById(R.id.awe_watchlist_showitemgallery);
            // Added once per holder, as each holder is created only with a newly inflated view.
            mContainerGallery.addItemDecoration(videoDecoration);
            mEmptyMessage = view.findViewById(R.id.awe_watchlist_showitemempty);
        }

        @Override
        public void setSelected(boolean isSelected) {
            mOverlay.setSelected(isSelected);

            // Trigger update on all the gallery videos.
            final RecyclerView.Adapter galleryAdapter = mContainerGallery.getAdapter();
            // The adapter is null until a container with videos has been bound to this row.
            if (galleryAdapter != null) {
                galleryAdapter.notifyDataSetChanged();
            }
        }
    }
}
