package com.torlator.awe.ui.watchlist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlator.awe.R;
import com.syladex.awe.atc.v5.legacy.model.asset.ImageType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.uic.utils.TintHelper;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;

import java.util.List;
import java.util.Map;

/**
 * Adapter for the gallery of the subscribed videos of one container.
 */
public class SubscribedVideoAdapter extends RecyclerView.Adapter<SubscribedVideoViewHolder> {

    private final LayoutInflater mInflater;
    private final List<Video> mVideos;
    /**
     * Selected video ids mapped to their container ids, shared with the fragment by reference.
     */
    private final Map<String, String> mSelectedSubscribedVideoIdMap;
    private final WatchlistTabletFragment.OnSubscribedVideoInteractionListener mVideoInteractionListener;
    private final TintHelper mTintHelper;
    private boolean mIsAuthenticated;

    public SubscribedVideoAdapter(LayoutInflater inflater, List<Video> videos, Map<String, String> selectedSubscribedVideoIdMap,
                                  WatchlistTabletFragment.OnSubscribedVideoInteractionListener listener, TintHelper tintHelper) {
        mInflater = inflater;
        mVideos = videos;
        mSelectedSubscribedVideoIdMap = selectedSubscribedVideoIdMap;
        mVideoInteractionListener = listener;
        mTintHelper = tintHelper;
    }

    public void setAuthenticated(boolean isAuthenticated) {
        // Rebinds only when the state actually changes.
        if (mIsAuthenticated != isAuthenticated) {
            mIsAuthenticated = isAuthenticated;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public SubscribedVideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = mInflater.inflate(R.layout.watchlist_item_subscribed_video, viewGroup, false);
        return new SubscribedVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribedVideoViewHolder holder, int i) {
        final Video video = mVideos.get(i);

        holder.getTitle().setText(video.getGeneralInfo().getTitle());
        holder.getSubtitle().setVisibility(View.GONE);

        ImageView imageView = holder.getImage();
        Optional<String> imageUrl = video.getImages().get(ImageType.VIDEO_THUMBNAIL_16_BY_9);
        if (imageUrl.isPresent()) {
            Glide.with(imageView.getContext())
                    .load(imageUrl.get())
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }

        // Listeners are reattached on each bind so they capture this position's video.
        View overlay = holder.getOverlay();
        overlay.setOnClickListener(v -> mVideoInteractionListener.onClick(video, holder));
        overlay.setOnLongClickListener(view -> {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            mVideoInteractionListener.onLongClick(video, holder);
            return true;
        });

        // The lock is shown only when the video requires auth and the user is not authenticated.
        holder.getLock().setImageDrawable(mTintHelper.getTintedDrawableFromResource(R.drawable.ic_lock_normal));
        holder.getLock().setVisibility(video.getAuthInfo().requiresAuth() && !mIsAuthenticated ? View.VISIBLE : View.GONE);

        holder.setSelected(mSelectedSubscribedVideoIdMap.containsKey(video.getAssetId()));
    }

    @Override
    public int getItemCount() {
        return mVideos.size();
    }
}
