package com.torlator.awe.ui.watchlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Menu;

import com.torlator.awe.BaseActivity;
import com.torlator.awe.R;

/**
 * Shows the queued videos of one subscribed container. The container's id and title come in the
 * extras that SubscribedContainerNavigationHandler puts into the intent.
 */
public class WatchlistQueuedVideoActivity extends BaseActivity {
    private static final String EXTRA_SUBSCRIBED_CONTAINER_ID = "EXTRA_SUBSCRIBED_CONTAINER_ID";
    private static final String EXTRA_SUBSCRIBED_CONTAINER_TITLE = "EXTRA_SUBSCRIBED_CONTAINER_TITLE";
    private static final String FRAG_QUEUED_VIDEOS = "queued_videos";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.awe_activity_watchlist_queued_videos);
        onPrepareToolbar();
        updateToolbarTitle(getIntent().getStringExtra(EXTRA_SUBSCRIBED_CONTAINER_TITLE), true);

        // After recreation the fragment manager restores the tagged fragment.
        if (getSupportFragmentManager().findFragmentByTag(FRAG_QUEUED_VIDEOS) == null) {
            String containerId = getIntent().getStringExtra(EXTRA_SUBSCRIBED_CONTAINER_ID);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.awe_watchlist_queuedvideos_fragmentcontent, AwePhoneQueuedVideosFragment.newInstance(containerId), FRAG_QUEUED_VIDEOS)
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_global, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
