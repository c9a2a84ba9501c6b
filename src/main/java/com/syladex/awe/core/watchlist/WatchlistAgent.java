/*
 * Declares an RxJava-typed contract for the watchlist: Observable for streams that keep emitting,
 * such as the subscribed-container count and favored container ID changes, Single for one-shot
 * lookups and the infer queries returning aggregated models, and Completable for writes that
 * report only completion or error. The parameter shapes of its progress, container and video
 * operations match the repository's methods of the same kind.
 */
package com.syladex.awe.core.watchlist;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.syladex.awe.core.watchlist.aggregated.WatchedProgress;
import com.google.common.collect.Multimap;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface WatchlistAgent {

    /**
     * @return count of subscribed containers
     */
    @NonNull
    Observable<Integer> getSubscribedContainerCount();

    @NonNull
    Single<WatchedProgress> getWatchProgressOrDefault(@NonNull String videoId);

    @NonNull
    Single<List<WatchedProgress>> getWatchedProgressMapWithDefault(@NonNull Collection<String> videoIds);

    /**
     * Takes the same four values in the same order as the repository's updateVideoProgress, which
     * stamps the modification time itself, so no timestamp is passed.
     */
    @NonNull
    Completable updateVideoProgress(@NonNull String videoId,
                                    long secondsWatched,
                                    long secondsDuration,
                                    long lastAdPositionSec);

    @NonNull
    Completable deleteVideoProgress(@NonNull String videoId);

    @NonNull
    Completable deleteVideoProgresses(@NonNull Collection<String> videoIds);

    @NonNull
    Completable subscribeContainer(@NonNull String containerId);

    @NonNull
    Completable unsubscribeContainer(@NonNull String containerId);

    @NonNull
    Completable unsubscribeContainers(@NonNull Collection<String> containerIds);

    @NonNull
    Single<Boolean> isContainerSubscribed(@NonNull String containerId);

    @NonNull
    Single<Boolean> isVideoSubscribed(@NonNull String videoId,
                                      @NonNull String containerId);

    @NonNull
    Completable subscribeVideo(@NonNull String videoId,
                               @NonNull String containerId);

    @NonNull
    Completable unsubscribeVideo(@NonNull String videoId,
                                 @NonNull String containerId);

    /**
     * A Multimap carries many IDs per key in one call, the same shape the repository's
     * unfavorVideos groups by key with asMap.
     */
    @NonNull
    Completable unsubscribeVideos(@NonNull Multimap<String, String> videoIdsByContainerId);

    @NonNull
    Observable<Set<String>> getFavoredContainerChanges();

    @NonNull
    Single<List<SubscribedContainer>> inferAllSubscribedContainers();

    @NonNull
    Single<List<Video>> inferAllSubscribedVideos(@NonNull String containerId);

    @NonNull
    Single<List<ProgressVideo>> inferAllProgressVideos();

    @NonNull
    Single<Boolean> inferIsVideoSubscribed(@NonNull String videoId);
}
