/*
 * Stores video watch progress and favorite state for videos and their containers in the watchlist
 * database, and publishes the IDs of saved container rows as a stream. A container row carries its
 * own favored flag, while a video row carries a manually-removed flag that overrides its
 * container: a video is favored if its row says so, or, lacking a row, if its container is
 * favored. Favoring or unfavoring a video first creates a not-favored container row when none
 * exists, and unfavoring then purges a container that is neither favored nor holds any favored
 * video. The container ID set is read at construction and again on each container-table change,
 * then pushed into a relay.
 */
package com.syladex.awe.core.watchlist;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.core.watchlist.database.FavoredContainer;
import com.syladex.awe.core.watchlist.database.FavoredVideo;
import com.syladex.awe.core.watchlist.database.WatchedVideo;
import com.syladex.awe.core.watchlist.database.WatchlistDatabase;
import com.syladex.awe.core.watchlist.model.VideoProgressMeta;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.DataChangedNotifier;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.Criterion;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.sql.SqlTable;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Default watchlist repository backed by the watchlist database.
 */
public class DefaultWatchlistRepositoryV2 {

    @NonNull
    private final WatchlistDatabase mDatabase;

    /**
     * Holds the latest set of container IDs; BehaviorRelay replays its last value, so each new
     * subscriber to the ID or count streams gets the current set at once, then every later
     * snapshot.
     */
    private final BehaviorRelay<Set<String>> favoredContainerIds = BehaviorRelay.create();

    public DefaultWatchlistRepositoryV2(@NonNull WatchlistDatabase database) {
        mDatabase = database;

        // Always seed initial value
        favoredContainerIds.accept(readFavoredContainerIds(database));

        // The relay is seeded before the notifier is registered, so it already has a value when
        // the constructor returns. The notifier watches only the FavoredContainer table, so
        // changes to video rows alone do not refresh the set.
        mDatabase.registerDataChangedNotifier(new DataChangedNotifier<Set<String>>(FavoredContainer.TABLE) {

            @Override
            protected boolean accumulateNotificationObjects(Set<Set<String>> accumulator, SqlTable<?> table,
                                                            SquidDatabase database, DBOperation operationType, AbstractModel modelWithChange,
                                                            long rowId) {
                // Each accumulated element is a full snapshot taken at change time. Only the
                // latest snapshot is kept.
                accumulator.clear();
                // The set was just cleared, so add always succeeds and true is returned for every
                // change.
                return accumulator.add(readFavoredContainerIds(database));
            }

            @Override
            protected void sendNotification(SquidDatabase db, Set<String> accumulated) {
                Timber.d("[sendNotification] IDs -> %s", accumulated);
                // Publishes the last accumulated snapshot, so subscribers receive whole sets
                // rather than per-row deltas.
                favoredContainerIds.accept(accumulated);
            }
        });
    }

    // Data access

    @NonNull
    private Set<String> readFavoredContainerIds(@NonNull SquidDatabase database) {
        // Selects only the ID column of every container row, with no filter on the favored flag,
        // so implicitly created, not-favored containers are included.
        SquidCursor<FavoredContainer> cursor = database.query(FavoredContainer.class, Query.select(FavoredContainer.CONTAINER_ID));

        try {
            Set<String> containerIds = Sets.newHashSet();
            while (cursor.moveToNext()) {
                containerIds.add(cursor.get(FavoredContainer.CONTAINER_ID));
            }

            return containerIds;
        } catch (Exception ignored) {
            // Any failure while reading yields an empty set instead of an exception; the finally
            // block closes the cursor on either path.
            return Collections.emptySet();
        } finally {
            cursor.close();
        }
    }

    @NonNull
    public Observable<Integer> getFavoredContainerCount() {
        // Derived from the relay, so the count updates whenever the set changes; it counts every
        // container row, favored or not.
        return favoredContainerIds.map(Set::size);
    }

    @NonNull
    public Observable<Set<String>> getFavoredContainerIds() {
        return favoredContainerIds;
    }

    @Nullable
    public VideoProgressMeta getVideoProgress(@NonNull String videoId) {
        Preconditions.checkNotNull(videoId);

        WatchedVideo watchedVideo =
                mDatabase.fetchByCriterion(WatchedVideo.class, WatchedVideo.VIDEO_ID.eq(videoId));

        if (watchedVideo == null) {
            return null;
        }

        Long watchedTime = watchedVideo.getPosition();
        long duration = watchedVideo.getDuration();

        return VideoProgressMeta.builder().durationMs(duration)
                .lastWatchedAdPositionMs(watchedVideo.getLastAdPosition()).modifiedAtMs(watchedVideo.getModifiedAt()).videoId(watchedVideo.getVideoId())
                .watchedTimeMs(watchedTime).build();
    }

    @NonNull
    public List<VideoProgressMeta> getAllVideoProgressList() {
        // A bare select with no filter reads every progress row.
        return extractProgressMetas(Query.select());
    }

    protected List<VideoProgressMeta> extractProgressMetas(@NonNull Query query) {
        List<VideoProgressMeta> result = Lists.newArrayList();

        SquidCursor<WatchedVideo> cursor = mDatabase.query(WatchedVideo.class, query);

        try {
            // One model object is reused for every row: readPropertiesFromCursor overwrites its
            // fields, and each row's values go into a fresh builder before the next row is read.
            WatchedVideo video = new WatchedVideo();
            while (cursor.moveToNext()) {
                video.readPropertiesFromCursor(cursor);
                result.add(VideoProgressMeta.builder().durationMs(video.getDuration())
                        .lastWatchedAdPositionMs(video.getLastAdPosition()).modifiedAtMs(video.getModifiedAt()).videoId(video.getVideoId())
                        .watchedTimeMs(video.getPosition()).build());
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public void updateVideoProgress(@NonNull String videoId, long secondsWatched,
                                    long secondsDuration, long lastAdPositionSec) {
        Preconditions.checkNotNull(videoId);

        // Upsert keyed by video ID: an existing row is updated in place, otherwise a new one is
        // created, and persist inserts or updates accordingly.
        WatchedVideo watchedVideo =
                mDatabase.fetchByCriterion(WatchedVideo.class, WatchedVideo.VIDEO_ID.eq(videoId));

        if (watchedVideo == null) {
            watchedVideo = new WatchedVideo();
        }

        watchedVideo.setVideoId(videoId);
        watchedVideo.setPosition(secondsWatched);
        watchedVideo.setDuration(secondsDuration);
        watchedVideo.setLastAdPosition(lastAdPositionSec);
        // The modification stamp is wall-clock milliseconds taken at write time, not supplied by
        // the caller.
        watchedVideo.setModifiedAt(System.currentTimeMillis());

        mDatabase.persist(watchedVideo);
    }

    public void deleteVideoProgress(@NonNull String videoId) {
        Preconditions.checkNotNull(videoId);
        mDatabase.deleteWhere(WatchedVideo.class, WatchedVideo.VIDEO_ID.eq(videoId));
    }

    public void deleteVideoProgresses(@NonNull Collection<String> videoIds) {
        Preconditions.checkNotNull(videoIds);
        mDatabase.deleteWhere(WatchedVideo.class, WatchedVideo.VIDEO_ID.in(videoIds));
    }

    // Favored container

    public void addContainer(@NonNull String containerId) {
        Preconditions.checkNotNull(containerId);

        // Upsert keyed by container ID. If a video favor already created this container as not
        // favored, that same row is reused and flipped to favored here rather than duplicated.
        FavoredContainer shelf = mDatabase.fetchByCriterion(
                FavoredContainer.class, FavoredContainer.CONTAINER_ID.eq(containerId));

        if (shelf == null) {
            shelf = new FavoredContainer();
        }

        shelf.setContainerId(containerId);
        shelf.setIsContainerFavored(true);
        shelf.setModifiedAt(System.currentTimeMillis());

        mDatabase.persist(shelf);
    }

    /**
     * Remove a container together with all FavoredVideo records matching its id.
     *
     * @param containerId container id
     * @param includeVideos not used; the videos are always removed
     */
    public void removeContainerWithVideos(@NonNull String containerId, boolean includeVideos) {
        Preconditions.checkNotNull(containerId);
        // Deletes every video row of the container whatever its manually-removed flag, so
        // per-video overrides go with it. Afterwards a video of this container reads as not
        // favored until it or the container is favored again.
        mDatabase.deleteWhere(FavoredVideo.class, FavoredVideo.CONTAINER_ID.eq(containerId));
        mDatabase.deleteWhere(FavoredContainer.class, FavoredContainer.CONTAINER_ID.eq(containerId));
    }

    public void removeContainersWithVideos(@NonNull Collection<String> containerIds) {
        Preconditions.checkNotNull(containerIds);
        // Same two deletions as the single-container case, applied to all given container IDs at
        // once.
        mDatabase.deleteWhere(FavoredVideo.class, FavoredVideo.CONTAINER_ID.in(containerIds));
        mDatabase.deleteWhere(FavoredContainer.class, FavoredContainer.CONTAINER_ID.in(containerIds));
    }

    @Nullable
    public FavoredContainer getFavoredContainer(@NonNull String containerId) {
        Preconditions.checkNotNull(containerId);
        return mDatabase.fetchByCriterion(FavoredContainer.class, FavoredContainer.CONTAINER_ID.eq(containerId));
    }

    @NonNull
    public List<FavoredContainer> getFavoredContainers() {
        List<FavoredContainer> favoredContainerList = Lists.newArrayList();
        // Returns every container row, including not-favored ones created implicitly by video
        // favors.
        SquidCursor<FavoredContainer> cursor = mDatabase.query(FavoredContainer.class, Query.select());
        try {
            while (cursor.moveToNext()) {
                favoredContainerList.add(new FavoredContainer(cursor));
            }
        } finally {
            cursor.close();
        }
        return favoredContainerList;
    }

    public List<FavoredVideo> getAddedFavoredVideosByContainer(@NonNull String containerId) {
        // Videos favored only through their container have no row, so they are absent from this
        // list.
        Criterion containerCriterion = FavoredVideo.CONTAINER_ID.eq(containerId);
        // IS_MANUALLY_REMOVED false indicates actually favored entity
        Criterion addedVideosCriterion = FavoredVideo.IS_MANUALLY_REMOVED.eq(false);
        return extractFavoredVideos(
                Query.select().from(FavoredVideo.TABLE).where(containerCriterion.and(addedVideosCriterion)));
    }

    /**
     * Lists the per-video overrides that mark a video as not favored even when its container is
     * favored.
     */
    public List<FavoredVideo> getRemovedFavoredVideosByContainer(@NonNull String containerId) {
        Criterion containerCriterion = FavoredVideo.CONTAINER_ID.eq(containerId);
        // IS_MANUALLY_REMOVED true indicates actually not favored entity
        Criterion removedVideosCriterion = FavoredVideo.IS_MANUALLY_REMOVED.eq(true);
        return extractFavoredVideos(
                Query.select().from(FavoredVideo.TABLE).where(containerCriterion.and(removedVideosCriterion)));
    }

    private List<FavoredVideo> extractFavoredVideos(Query query) {
        List<FavoredVideo> result = Lists.newArrayList();

        SquidCursor<FavoredVideo> cursor = mDatabase.query(FavoredVideo.class, query);

        try {
            while (cursor.moveToNext()) {
                result.add(new FavoredVideo(cursor));
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    public boolean isContainerFavored(@NonNull String containerId) {
        Preconditions.checkNotNull(containerId);
        // Needs both a row and a true flag, so a container row created implicitly by a video favor
        // counts as not favored.
        int containerCount = mDatabase.count(FavoredContainer.class,
                FavoredContainer.CONTAINER_ID.eq(containerId).and(FavoredContainer.IS_CONTAINER_FAVORED.eq(true)));
        return containerCount > 0;
    }

    public boolean isVideoFavored(@NonNull String videoId,
                                  @NonNull String containerId) {
        Preconditions.checkNotNull(videoId);
        Preconditions.checkNotNull(containerId);

        // The video row is looked up by video ID alone; containerId is used only for the fallback.
        // Example: after addContainer("c") and unfavorVideo("v", "c"), v has a row with the
        // removed flag set and reads false, while another video of c with no row reads true.
        FavoredVideo favoredVideo = mDatabase
                .fetchByCriterion(FavoredVideo.class, FavoredVideo.VIDEO_ID.eq(videoId));

        // if a video record exists, its own isManuallyRemoved flag decides.
        if (favoredVideo != null) {
            return !favoredVideo.isManuallyRemoved();
        }

        // Otherwise the video is favored only when its container is favored.
        return isContainerFavored(containerId);
    }

    public void favorVideo(@NonNull String videoId, @NonNull String containerId) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back,
        // so a newly created container row is not left behind.
        mDatabase.beginTransaction();
        try {
            insertOrUpdateFavoredVideo(videoId, containerId, false);
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    public void unfavorVideo(@NonNull String videoId, @NonNull String containerId) {
        mDatabase.beginTransaction();
        try {
            insertOrUpdateFavoredVideo(videoId, containerId, true);
            // Purging runs after the video row is marked removed, so the favored count already
            // excludes it. Example: when the only favored video of an implicitly created container
            // is unfavored, the count drops to zero and the container and its video rows are
            // deleted.
            purgeContainerIfEmpty(containerId);
            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    public void unfavorVideos(@NonNull Multimap<String, String> videoIdsByContainerId) {
        Preconditions.checkNotNull(videoIdsByContainerId);
        mDatabase.beginTransaction();
        try {
            // asMap groups the multimap by container, so each container has all its video rows
            // marked first and one purge check afterwards; all containers share one transaction,
            // so a failure rolls back the whole batch.
            for (Map.Entry<String, Collection<String>> entry : videoIdsByContainerId.asMap().entrySet()) {
                String containerId = entry.getKey();
                Collection<String> videoIds = entry.getValue();
                Timber.d("[unfavorVideos] container (%s) -> videos (%s)", containerId, videoIds);
                for (String videoId : videoIds) {
                    insertOrUpdateFavoredVideo(videoId, containerId, true);
                }

                purgeContainerIfEmpty(containerId);
            }

            mDatabase.setTransactionSuccessful();
        } finally {
            mDatabase.endTransaction();
        }
    }

    private void purgeContainerIfEmpty(@NonNull String containerId) {
        FavoredContainer favoredContainer = getFavoredContainer(containerId);
        if (favoredContainer == null) {
            // the container had not saved at first, ignoring
            return;
        }

        // number of videos in this container which are still favored
        final int favoredSize = mDatabase
                .count(FavoredVideo.class, FavoredVideo.CONTAINER_ID.eq(containerId)
                        .and(FavoredVideo.IS_MANUALLY_REMOVED.eq(false)));

        // Both conditions are needed: an explicitly favored container stays even with zero favored
        // videos, and a not-favored one stays while any video in it remains favored.
        if (!favoredContainer.isContainerFavored() && favoredSize == 0) {
            // if the container is not favored and no other favored videos, remove the container.
            Timber.d("[purgeContainerIfEmpty] purge favored container (%s)", containerId);
            // Also deletes the container's video rows flagged as removed, since they are matched
            // by container ID only.
            removeContainerWithVideos(containerId, false);
        }
    }

    private void insertOrUpdateFavoredVideo(@NonNull String videoId,
                                            @NonNull String containerId,
                                            boolean manuallyRemoved) {

        Preconditions.checkNotNull(videoId);
        Preconditions.checkNotNull(containerId);

        // The container row is created with its favored flag false, so a later purge can find and
        // drop it, and favoring one video never marks its whole container as favored.
        if (getFavoredContainer(containerId) == null) {
            // build initial container when 1st video liked
            Timber.d("[favorVideo] persist container (%s)", containerId);
            FavoredContainer favoredContainer = new FavoredContainer();
            favoredContainer.setIsContainerFavored(false);
            favoredContainer.setModifiedAt(System.currentTimeMillis());
            favoredContainer.setContainerId(containerId);
            mDatabase.persist(favoredContainer);
        }

        // Fetched by video ID only, so a row saved earlier under another container is moved to
        // this containerId rather than a second row being added.
        FavoredVideo favoredVideo =
                mDatabase.fetchByCriterion(FavoredVideo.class, FavoredVideo.VIDEO_ID.eq(videoId));

        if (favoredVideo == null) {
            favoredVideo = new FavoredVideo();
        }

        favoredVideo.setContainerId(containerId);
        favoredVideo.setVideoId(videoId);
        favoredVideo.setModifiedAt(System.currentTimeMillis());
        // The same setter serves favor and unfavor, so either call flips an existing row instead
        // of deleting it.
        favoredVideo.setIsManuallyRemoved(manuallyRemoved);

        mDatabase.persist(favoredVideo);
    }
}
