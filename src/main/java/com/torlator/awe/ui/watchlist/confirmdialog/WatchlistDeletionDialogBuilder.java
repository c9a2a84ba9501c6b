/*
 * Contract for building a removal confirmation dialog for watchlist assets: one method per asset
 * kind, plus one that covers all three kinds in a single dialog.
 */
package com.torlator.awe.ui.watchlist.confirmdialog;

import android.support.annotation.NonNull;

import com.torlator.awe.dialogs.DefaultDialogFragment;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;

import java.util.Collection;

public interface WatchlistDeletionDialogBuilder {
    DefaultDialogFragment buildForVideos(@NonNull Collection<Video> videos);

    DefaultDialogFragment buildForProgressVideos(@NonNull Collection<ProgressVideo> progressVideos);

    DefaultDialogFragment buildForSubscribedContainers(@NonNull Collection<SubscribedContainer> containers);

    /**
     * All three collections must be non-null but may be empty.
     */
    DefaultDialogFragment buildForAllAssets(@NonNull Collection<SubscribedContainer> containers,
                                            @NonNull Collection<ProgressVideo> progressVideos,
                                            @NonNull Collection<Video> videos);
}
