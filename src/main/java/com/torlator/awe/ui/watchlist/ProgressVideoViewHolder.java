/*
 * Extends the subscribed-video row holder with the horizontal progress bar that
 * ProgressVideoAdapter fills.
 */
package com.torlator.awe.ui.watchlist;

import android.view.View;

import com.torlator.awe.R;
import com.syladex.awe.core.uic.styleable.StyledHorizontalProgressBar;

public class ProgressVideoViewHolder extends SubscribedVideoViewHolder {

    private final StyledHorizontalProgressBar mProgressBar;

    public ProgressVideoViewHolder(View itemView) {
        super(itemView);

        // Looked up once, when the row view is created.
        mProgressBar = itemView.findViewById(R.id.awe_horizontalprogressbar);
    }

    public StyledHorizontalProgressBar getProgressBar() {
        return mProgressBar;
    }
}
