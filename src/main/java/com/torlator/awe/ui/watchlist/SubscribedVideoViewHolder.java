package com.torlator.awe.ui.watchlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlator.awe.R;

/**
 * Views of one video card in the watchlist galleries. The selection shows on the overlay.
 */
public class SubscribedVideoViewHolder extends RecyclerView.ViewHolder implements WatchlistTabletFragment.HighlightableViewHolder {

    private final ImageView mImage;
    private final ImageView mLock;
    private final TextView mTitle;
    private final TextView mSubtitle;
    private final View mOverlay;

    public SubscribedVideoViewHolder(View itemView) {
        super(itemView);

        mImage = itemView.findViewById(R.id.awe_watchlist_videoitemimage);
        mLock = itemView.findViewById(R.id.awe_watchlist_videoitemlock);
        mTitle = itemView.findViewById(R.id.awe_watchlist_videoitemtitle);
        mSubtitle = itemView.findViewById(R.id.awe_watchlist_videoitemsubtitle);
        mOverlay = itemView.findViewById(R.id.awe_watchlist_videoitemoverlay);
    }

    public ImageView getImage() {
        return mImage;
    }

    public ImageView getLock() {
        return mLock;
    }

    public TextView getTitle() {
        return mTitle;
    }

    public TextView getSubtitle() {
        return mSubtitle;
    }

    public View getOverlay() {
        return mOverlay;
    }

    @Override
    public void setSelected(boolean isSelected) {
        mOverlay.setSelected(isSelected);
    }
}
