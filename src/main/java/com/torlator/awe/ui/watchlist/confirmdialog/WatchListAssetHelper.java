/*
 * Selects, from a collection of progress videos, videos or subscribed containers, the elements
 * whose asset id is in a given id collection, keeping input order and returning an immutable list.
 * Each method takes the id from a different place: the wrapped video, the video itself, or the
 * wrapped container.
 */
package com.torlator.awe.ui.watchlist.confirmdialog;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.Collection;
import java.util.List;

public class WatchListAssetHelper {

    public static List<ProgressVideo> filterProgressVideo(Collection<ProgressVideo> progressVideos, final Collection<String> ids) {
        return FluentIterable.from(progressVideos)
                .filter(new Predicate<ProgressVideo>() {
                    @Override
                    public boolean apply(ProgressVideo input) {
                        // Runs contains once per element, so a Set of ids keeps filtering fast for
                        // large inputs.
                        return ids.contains(input.video().getAssetId());
                    }
                })
                .toList();
    }

    public static List<Video> filterVideos(Collection<Video> videos, final Collection<String> ids) {
        return FluentIterable.from(videos)
                .filter(new Predicate<Video>() {
                    @Override
                    public boolean apply(Video input) {
                        return ids.contains(input.getAssetId());
                    }
                })
                .toList();
    }

    public static List<SubscribedContainer> filterSubscribedContainers(Collection<SubscribedContainer> subscribedContainers, final Collection<String> ids) {
        return FluentIterable.from(subscribedContainers)
                .filter(new Predicate<SubscribedContainer>() {
                    @Override
                    public boolean apply(SubscribedContainer input) {
                        // Matches on the container's asset id, not on ids of its videos.
                        return ids.contains(input.container().getAssetId());
                    }
                })
                .toList();
    }

    private WatchListAssetHelper() {
        // Throws so that even a reflective call cannot create an instance.
        throw new IllegalStateException("no instances");
    }
}
