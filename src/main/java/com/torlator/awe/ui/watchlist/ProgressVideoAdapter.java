/*
 * Binds ProgressVideo items to RecyclerView rows, each showing a title, a 16:9 thumbnail, a lock,
 * a selection state and a progress bar, and forwards taps and long presses to a listener. The item
 * list and the selected-id set are the objects passed to the constructor. So swapItems changes the
 * caller's list, and selection changes made by the caller appear on the next bind.
 * setAuthenticated rebinds all rows only when the value actually changes.
 */
package com.torlator.awe.ui.watchlist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.atc.v5.legacy.model.asset.subitem.GeneralInfo;
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.model.VideoProgressMeta;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Adapter to support displaying progress videos.
 */
public class ProgressVideoAdapter extends RecyclerView.Adapter<ProgressVideoViewHolder> {

    /**
     * Lowest progress shown; smaller values are raised to it in onBindViewHolder.
     */
    public static final int MIN_PERCENTAGE = 1;

    private final LayoutInflater mInflater;
    private final List<ProgressVideo> mProgressVideos;
    private final WatchlistTabletFragment.OnProgressVideoInteractionListener mVideoInteractionListener;
    private final Set<String> mSelectedSubscribedVideoIds;
    private final TintHelper mTintHelper;
    private boolean mIsAuthenticated;


    public ProgressVideoAdapter(LayoutInflater inflater, List<ProgressVideo> dataSet,
                                Set<String> selectedVideos, WatchlistTabletFragment.OnProgressVideoInteractionListener listener, TintHelper tintHelper) {
        mInflater = inflater;
        mProgressVideos = dataSet;
        mSelectedSubscribedVideoIds = selectedVideos;
        mVideoInteractionListener = listener;
        mTintHelper = tintHelper;
    }

    public void setAuthenticated(boolean isAuthenticated) {
        if (mIsAuthenticated != isAuthenticated) {
            mIsAuthenticated = isAuthenticated;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the list given to the constructor, then rebinds every row.
     */
    public void swapItems(Collection<ProgressVideo> newSet) {
        mProgressVideos.clear();
        mProgressVideos.addAll(newSet);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProgressVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.watchlist_item_progress_video, viewGroup, false);
        return new ProgressVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgressVideoViewHolder holder, int i) {
        final ProgressVideo progressVideo = mProgressVideos.get(i);
        final Video video = progressVideo.video();
        final GeneralInfo generalInfo = video.getGeneralInfo();

        // title
        TextView title = holder.getTitle();
        title.setText(generalInfo.getTitle());

        // subtitle
        TextView subtitle = holder.getSubtitle();
        // The subtitle is always hidden in this adapter.
        subtitle.setVisibility(View.GONE);

        // image
        ImageView imageView = holder.getImage();
        Optional<String> imageUrl = video.getImages().get(ImageType.VIDEO_THUMBNAIL_16_BY_9);
        if (imageUrl.isPresent()) {
            Glide.with(imageView.getContext())
                    .load(imageUrl.get())
                    .into(imageView);
        } else {
            // With no thumbnail, any pending load is cleared and the image removed, so a recycled
            // row does not keep the previous video's picture.
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }

        // click and long click listeners
        View overlay = holder.getOverlay();
        // Listeners are set again on every bind so they refer to this row's current item.
        overlay.setOnClickListener(v -> mVideoInteractionListener.onClick(progressVideo, holder));
        overlay.setOnLongClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            mVideoInteractionListener.onLongClick(progressVideo, holder);
            return true;
        });

        // lock
        if (holder.getLock() != null) {
            holder.getLock().setImageDrawable(mTintHelper.getTintedDrawableFromResource(R.drawable.ic_lock_normal));
        }
        // True when the video needs authentication and the user is not signed in; only then is the
        // lock shown.
        boolean isAuthenticated = video.getAuthInfo().requiresAuth() && !mIsAuthenticated;
        if (isAuthenticated) {
            holder.getLock().setVisibility(View.VISIBLE);
        } else {
            holder.getLock().setVisibility(View.GONE);
        }

        // selection
        final String videoId = video.getAssetId();
        final boolean shouldSelect = mSelectedSubscribedVideoIds.contains(videoId);
        // Selection comes from the shared set, so the caller must notify the adapter after
        // changing it.
        holder.setSelected(shouldSelect);

        // progress bar
        final VideoProgressMeta progressMeta = progressVideo.progressMeta();
        final StyledHorizontalProgressBar progressBar = holder.getProgressBar();
        int progressPercentage = progressMeta.getProgressPercentage();
        // Clamps to MIN_PERCENTAGE, so 0 becomes 1 while 45 stays 45, and the bar is never drawn
        // empty.
        progressBar.setProgress(progressPercentage < MIN_PERCENTAGE ? MIN_PERCENTAGE : progressPercentage, true);
    }

    @Override
    public int getItemCount() {
        return mProgressVideos.size();
    }
}
