/*
 * Implements the watchlist operations (watch progress, subscribed containers and subscribed
 * videos) by combining the local DefaultWatchlistRepositoryV2 with remote lookups through
 * AssetFetcher and ContainerFetcher, and returns each result as an RxJava Single, Completable or
 * Observable. Most repository calls are wrapped in fromCallable or fromAction and subscribed on a
 * private three-thread scheduler, so nothing runs until the caller subscribes. Remote lookups go
 * through getContainerSafely and getVideoSafely, which also prune local entries for assets the
 * server reports as permanently missing or that have passed their expiration. A container's video
 * list is every episode and movie when the whole container is favored, plus individually added
 * videos, minus individually removed ones. Unsubscribing a video can cascade into unsubscribing a
 * movie container that is left with no videos.
 */
package com.torlator.awe.watchlist;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.fetcher.AssetFetcher;
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher;
import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset;
import com.syladex.awe.atc.v5.legacy.model.asset.BaseContainer;
import com.syladex.awe.atc.v5.legacy.model.asset.ContainerType;
import com.syladex.awe.atc.v5.legacy.model.asset.Video;
import com.syladex.awe.core.watchlist.AssetExpiredException;
import com.syladex.awe.core.watchlist.AssetNotAvailableException;
import com.syladex.awe.core.watchlist.DefaultWatchlistRepositoryV2;
import com.syladex.awe.core.watchlist.WatchlistAgent;
import com.syladex.awe.core.watchlist.aggregated.ProgressVideo;
import com.syladex.awe.core.watchlist.aggregated.SubscribedContainer;
import com.syladex.awe.core.watchlist.aggregated.WatchedProgress;
import com.syladex.awe.core.watchlist.database.FavoredContainer;
import com.syladex.awe.core.watchlist.database.FavoredVideo;
import com.syladex.awe.core.watchlist.model.VideoProgressMeta;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.base.Throwables;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.joda.time.Instant;

import retrofit2.HttpException;

import timber.log.Timber;

public class DefaultWatchlistAgent implements WatchlistAgent {
	/**
	 * pattern of the error message for asset not found
	 */
	protected static final Pattern PATTERN_ASSET_NOT_FOUND = Pattern.compile("Asset (.*) not found for brand.*");

	private final DefaultWatchlistRepositoryV2 mRepositoryV2;
	private final ContainerFetcher mContainerFetcher;
	private final AssetFetcher mAssetFetcher;
	/**
	 * Every fromCallable and fromAction in this class subscribes on this scheduler; it is built
	 * once per agent, in the constructor.
	 */
	private final Scheduler mScheduler;

	/**
	 * Turns a list of favored-video rows into a stream of fetched Video objects, one AssetFetcher
	 * lookup per row. flatMapSingle emits videos in the order the lookups complete, not in list
	 * order, and any single failed lookup fails the whole stream.
	 */
	private final Function<List<FavoredVideo>, Observable<Video>> flatToVideos = new Function<List<FavoredVideo>, Observable<Video>>() {
		@Override
		public Observable<Video> apply(final List<FavoredVideo> favoredVideos) throws Exception {
			return Observable.fromIterable(favoredVideos)
				.flatMapSingle(new Function<FavoredVideo, Single<Video>>() {
					@Override
					public Single<Video> apply(final FavoredVideo video) throws Exception {
						return mAssetFetcher.video(video.getVideoId());
					}
				});
		}
	};

	public DefaultWatchlistAgent(
		@NonNull DefaultWatchlistRepositoryV2 repositoryV2,
		@NonNull ContainerFetcher containerFetcher,
		@NonNull AssetFetcher assetFetcher
	) {
		mRepositoryV2 = repositoryV2;
		mContainerFetcher = containerFetcher;
		mAssetFetcher = assetFetcher;
		mScheduler = createScheduler();
	}

	/**
	 * Called from the constructor, so a subclass override runs before that subclass's own fields
	 * are initialised.
	 */
	@NonNull
	protected Scheduler createScheduler() {
		// all watchlist work runs on a fixed pool of three named threads
		return Schedulers.from(Executors.newFixedThreadPool(3, new ThreadFactoryBuilder().setNameFormat("watchlist-%d").build()));
	}

	@NonNull
	@Override
	public Single<WatchedProgress> getWatchProgressOrDefault(@NonNull final String videoId) {
		// A missing progress row (null) is not an error: it yields WatchedProgress.noProgress for
		// the id.
		return Single.fromCallable(new Callable<WatchedProgress>() {
			@Override
			public WatchedProgress call() throws Exception {
				final VideoProgressMeta progressVideo = mRepositoryV2.getVideoProgress(videoId);
				return progressVideo != null
					? WatchedProgress.from(progressVideo) : WatchedProgress.noProgress(videoId);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Single<List<WatchedProgress>> getWatchedProgressMapWithDefault(@NonNull Collection<String> videoIds) {
		// Duplicate ids collapse, so ["a", "a", "b"] produces two entries; the order of the result
		// list is not tied to the input order.
		final Set<String> videoIdsSet = Sets.newHashSet(videoIds);
		return Observable.fromIterable(videoIdsSet)
			.flatMapSingle(new Function<String, Single<WatchedProgress>>() {
				@Override
				public Single<WatchedProgress> apply(final String videoId) throws Exception {
					return getWatchProgressOrDefault(videoId);
				}
			})
			.toList()
			.observeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable updateVideoProgress(
		@NonNull final String videoId,
		final long position,
		final long videoDuration,
		final long adPosition
	) {
		// Checked at call time, so a negative duration throws IllegalArgumentException before any
		// Completable is returned; a negative position is allowed and means delete.
		Preconditions.checkArgument(videoDuration >= 0, "video duration must be >= 0 to be saved to the watchlist");

		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				// A position of 0 or more is stored; for example, position -1 removes the saved
				// progress instead of writing it.
				if (position >= 0) {
					Timber.v("[updateProgressVideo] update progress video (%s), ad position (%d)",
						videoId, adPosition);
					mRepositoryV2.updateVideoProgress(videoId, position, videoDuration, adPosition);
				} else {
					Timber.d("[updateVideoProgress] delete progress, position (%d), duration (%d)", position, videoDuration);
					mRepositoryV2.deleteVideoProgress(videoId);
				}
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable deleteVideoProgress(@NonNull final String videoId) {
		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.deleteVideoProgress(videoId);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable deleteVideoProgresses(@NonNull Collection<String> videoIds) {
		// The ids are copied into a set when the method is called, so duplicates are dropped and
		// later changes to the caller's collection do not affect the deletion.
		final Set<String> videoIdsSet = Sets.newHashSet(videoIds);

		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.deleteVideoProgresses(videoIdsSet);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Single<List<ProgressVideo>> inferAllProgressVideos() {
		return Single.fromCallable(new Callable<List<VideoProgressMeta>>() {
			@Override
			public List<VideoProgressMeta> call() throws Exception {
				return mRepositoryV2.getAllVideoProgressList();
			}
		})
			.flatMapObservable(new Function<List<VideoProgressMeta>, ObservableSource<VideoProgressMeta>>() {
				@Override
				public ObservableSource<VideoProgressMeta> apply(final List<VideoProgressMeta> videoProgressMetas) throws Exception {
					return Observable.fromIterable(videoProgressMetas);
				}
			})
			.flatMap(new Function<VideoProgressMeta, ObservableSource<ProgressVideo>>() {
				@Override
				public ObservableSource<ProgressVideo> apply(final VideoProgressMeta videoProgressMeta) throws Exception {
					// The error handling is applied per video, so one failed lookup drops only
					// that entry instead of ending the list; videos the server reports as gone
					// also have their progress row deleted by getVideoSafely.
					return getVideoSafely(videoProgressMeta.videoId())
						.toObservable()
						.onErrorResumeNext(Observable.<Video>empty())
						.map(new Function<Video, ProgressVideo>() {
							@Override
							public ProgressVideo apply(final Video video) throws Exception {
								return ProgressVideo.create(video, videoProgressMeta);
							}
						});
				}
			})
			.toList()
			.subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Observable<Integer> getSubscribedContainerCount() {
		// Returned straight from the repository, without subscribeOn, so it runs on whatever
		// thread the repository's observable uses.
		return mRepositoryV2.getFavoredContainerCount();
	}

	@NonNull
	@Override
	public Observable<Set<String>> getFavoredContainerChanges() {
		return mRepositoryV2.getFavoredContainerIds();
	}

	@NonNull
	@Override
	public Completable subscribeContainer(@NonNull final String containerId) {
		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.addContainer(containerId);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable unsubscribeContainer(@NonNull final String containerId) {
		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				// Passes true, whereas the cleanup paths in getContainerSafely pass false for the
				// same call.
				mRepositoryV2.removeContainerWithVideos(containerId, true);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable unsubscribeContainers(@NonNull Collection<String> containerIds) {
		final Set<String> containerIdSet = Sets.newHashSet(containerIds);

		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.removeContainersWithVideos(containerIdSet);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Single<List<SubscribedContainer>> inferAllSubscribedContainers() {
		// Reads every favored container row, fetches each container remotely, then attaches the
		// container's current subscribed-video list. Emission order follows completion, not
		// repository order.
		return Single.fromCallable(new Callable<List<FavoredContainer>>() {
			@Override
			public List<FavoredContainer> call() throws Exception {
				return mRepositoryV2.getFavoredContainers();
			}
		}).flatMapObservable(new Function<List<FavoredContainer>, ObservableSource<FavoredContainer>>() {
			@Override
			public ObservableSource<FavoredContainer> apply(final List<FavoredContainer> favoredContainers) throws Exception {
				return Observable.fromIterable(favoredContainers);
			}
		})
			.flatMap(new Function<FavoredContainer, ObservableSource<BaseContainer>>() {
				@Override
				public ObservableSource<BaseContainer> apply(final FavoredContainer favoredContainer) throws Exception {
					// Unavailable or expired containers are removed from the repository inside
					// getContainerSafely, and any container that fails is skipped here.
					return getContainerSafely(favoredContainer.getContainerId())
						.toObservable()
						.onErrorResumeNext(Observable.<BaseContainer>empty());
				}
			})
			.flatMapSingle(new Function<BaseContainer, SingleSource<SubscribedContainer>>() {
				@Override
				public SingleSource<SubscribedContainer> apply(final BaseContainer container) throws Exception {
					// A failure here is not caught per container: it reaches the onErrorResumeNext
					// below.
					return inferAllSubscribedVideos(container.getAssetId())
						.map(new Function<List<Video>, SubscribedContainer>() {
							@Override
							public SubscribedContainer apply(final List<Video> videos) throws Exception {
								return SubscribedContainer.create(container, videos);
							}
						});
				}
			})
			.onErrorResumeNext(Observable.<SubscribedContainer>empty())
			.toList()
			.subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Single<List<Video>> inferAllSubscribedVideos(@NonNull final String containerId) {
		// Two sources are merged. The first fetches every video of the container, but only when
		// the whole container is favored. The second fetches the individually added videos. An
		// error from either source fails the whole result.
		final Single<List<Video>> videos = Observable.merge(
			Observable
				.defer(new Callable<ObservableSource<Video>>() {
					@Override
					public ObservableSource<Video> call() throws Exception {
						final FavoredContainer container = mRepositoryV2.getFavoredContainer(containerId);
						if (container != null && container.isContainerFavored()) {
							return getAllVideos(containerId);
						}

						return Observable.empty();
					}
				}),
			Observable
				.fromCallable(new Callable<List<FavoredVideo>>() {
					@Override
					public List<FavoredVideo> call() throws Exception {
						return mRepositoryV2.getAddedFavoredVideosByContainer(containerId);
					}
				})
				.flatMap(flatToVideos))
			// filter expired assets
			.filter(new Predicate<Video>() {
				@Override
				public boolean test(final Video video) throws Exception {
					// Expired videos are dropped, and distinct then keeps one entry per asset id,
					// so a video that is both in the container and individually added appears
					// once.
					return !isAssetExpired(video);
				}
			})
			.distinct(new Function<Video, String>() {
				@Override
				public String apply(final Video video) throws Exception {
					return video.getAssetId();
				}
			})
			.toList();

		// Asset ids of videos individually removed from this container, fetched remotely like the
		// added ones.
		final Single<List<String>> removedVideoIds = Observable
			.fromCallable(new Callable<List<FavoredVideo>>() {
				@Override
				public List<FavoredVideo> call() throws Exception {
					return mRepositoryV2.getRemovedFavoredVideosByContainer(containerId);
				}
			})
			.flatMap(flatToVideos)
			.map(new Function<Video, String>() {
				@Override
				public String apply(final Video video) throws Exception {
					return video.getAssetId();
				}
			})
			.toList();
		// remove removed videos
		return Single.zip(videos, removedVideoIds, new BiFunction<List<Video>, List<String>, List<Video>>() {
				@Override
				public List<Video> apply(List<Video> subscribedVideos, List<String> removedVideoIds) throws Exception {
					// Example: container favored with videos A, B and C, D added individually, B
					// removed; the merge gives A, B, C, D and this filter returns A, C, D.
					final Set<String> removedVideoIdSet = Sets.newHashSet(removedVideoIds);
					return FluentIterable
						.from(subscribedVideos)
						.filter(new com.google.common.base.Predicate<Video>() {
							@Override
							public boolean apply(final Video video) {
								return !removedVideoIdSet.contains(video.getAssetId());
							}
						})
						.toList();
				}
			})
			.subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Single<Boolean> isContainerSubscribed(@NonNull final String containerId) {
		return Single.fromCallable(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				return mRepositoryV2.isContainerFavored(containerId);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Single<Boolean> inferIsVideoSubscribed(@NonNull final String videoId) {
		// Needs a remote fetch to learn the video's parent container id before the repository can
		// be asked; a failed fetch fails the Single. Use isVideoSubscribed when the container id
		// is already known.
		return mAssetFetcher
			.video(videoId)
			.map(new Function<Video, String>() {
				@Override
				public String apply(final Video video) throws Exception {
					return video.getParentInfo().getParentId();
				}
			})
			.map(new Function<String, Boolean>() {
				@Override
				public Boolean apply(final String parentId) throws Exception {
					return mRepositoryV2.isVideoFavored(videoId, parentId);
				}
			})
			.subscribeOn(mScheduler);

	}

	@NonNull
	@Override
	public Single<Boolean> isVideoSubscribed(
		@NonNull final String videoId,
		@NonNull final String containerId
	) {
		return Single
			.fromCallable(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					return mRepositoryV2.isVideoFavored(videoId, containerId);
				}
			})
			.subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable subscribeVideo(@NonNull final String videoId, @NonNull final String containerId) {
		return Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.favorVideo(videoId, containerId);
			}
		}).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable unsubscribeVideo(@NonNull final String videoId, @NonNull final String containerId) {
		// Removing the video and the empty-container check are kept as separate steps so the check
		// runs only after the removal has completed.
		final Completable removeVideo = Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.unfavorVideo(videoId, containerId);
			}
		});
		final Completable removeMovieContainerIfEmpty = Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				removeMovieContainerIfEmpty(containerId);
			}
		});
		// The check blocks on getContainerSafely and on inferAllSubscribedVideos, which itself
		// subscribes on mScheduler; running it on Schedulers.io keeps that blocking wait off the
		// three-thread pool.
		return removeVideo.andThen(removeMovieContainerIfEmpty.subscribeOn(Schedulers.io())).subscribeOn(mScheduler);
	}

	@NonNull
	@Override
	public Completable unsubscribeVideos(@NonNull Multimap<String, String> containerToVideoIds) {
		// The HashMultimap copy drops repeated container/video pairs and is independent of later
		// changes to the argument.
		final Multimap<String, String> containerIdToVideoIdMap = HashMultimap.create(containerToVideoIds);
		final Completable removeVideos = Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				mRepositoryV2.unfavorVideos(containerIdToVideoIdMap);
			}
		});
		final Completable removeEmptyMovieContainers = Completable.fromAction(new Action() {
			@Override
			public void run() throws Exception {
				// find empty movie containers
				removeMovieContainersIfEmpty(containerIdToVideoIdMap.keys());
			}
		});
		// keys() repeats a container once per video, for example c1, c1, c2 for {c1: v1, v2; c2:
		// v3}; removeMovieContainersIfEmpty collapses these so each container is checked once.
		return removeVideos.andThen(removeEmptyMovieContainers.subscribeOn(Schedulers.io())).subscribeOn(mScheduler);
	}

	@NonNull
	protected Single<BaseContainer> getContainerSafely(@NonNull final String containerId) {
		// Fetches a container remotely and prunes its local watchlist data when the container is
		// permanently missing or expired. In both cases the Single fails with a watchlist
		// exception instead of emitting the container.
		return mAssetFetcher
			.baseContainer(containerId)
			.onErrorResumeNext(new Function<Throwable, SingleSource<? extends BaseContainer>>() {
				@Override
				public SingleSource<? extends BaseContainer> apply(final Throwable throwable) throws Exception {
					// Only a 404 whose message matches the not-found pattern counts as permanent;
					// any other error, such as a timeout, passes through unchanged and the stored
					// data is kept.
					if (isPermanentlyUnavailable(throwable)) {
						// remove the watchlist data when container is permanently not available
						mRepositoryV2.removeContainerWithVideos(containerId, false);
						return Single.<BaseContainer>error(new AssetNotAvailableException(containerId));
					}

					return Single.error(throwable);
				}
			})
			.doOnSuccess(new Consumer<BaseContainer>() {
				@Override
				public void accept(final BaseContainer baseContainer) throws Exception {
					// Throwing inside doOnSuccess turns the success into an error, so callers
					// never receive an expired container.
					if (isAssetExpired(baseContainer)) {
						mRepositoryV2.removeContainerWithVideos(containerId, false);
						throw Exceptions.propagate(new AssetExpiredException(containerId));
					}
				}
			})
			.doOnError(new Consumer<Throwable>() {
				@Override
				public void accept(final Throwable throwable) throws Exception {
					// Placed after doOnSuccess, so it also logs the expiry error, and the
					// permanent-unavailability error, at debug level.
					Timber.d(throwable);
				}
			});
	}

	@NonNull
	protected Single<Video> getVideoSafely(@NonNull final String videoId) {
		// Same pattern as getContainerSafely, but for a video; the local data it prunes is the
		// video's progress row.
		return mAssetFetcher
			.video(videoId)
			.onErrorResumeNext(new Function<Throwable, SingleSource<? extends Video>>() {
				@Override
				public SingleSource<? extends Video> apply(final Throwable throwable) throws Exception {
					if (isPermanentlyUnavailable(throwable)) {
						// remove the watchlist data when video is permanently not available
						mRepositoryV2.deleteVideoProgress(videoId);
						return Single.<Video>error(new AssetNotAvailableException(videoId));
					}

					return Single.error(throwable);
				}
			})
			.doOnSuccess(new Consumer<Video>() {
				@Override
				public void accept(final Video video) throws Exception {
					// An expired video has its stored progress deleted.
					if (isAssetExpired(video)) {
						mRepositoryV2.deleteVideoProgress(videoId);
						Exceptions.propagate(new AssetExpiredException(videoId));
					}
				}
			})
			.doOnError(new Consumer<Throwable>() {
				@Override
				public void accept(final Throwable throwable) throws Exception {
					Timber.d(throwable);
				}
			});
	}

	protected static boolean isPermanentlyUnavailable(@NonNull final Throwable throwable) {
		// Walks the cause chain from the outer throwable inward and takes the first retrofit
		// HttpException, so a wrapped HTTP error is still recognised.
		final Optional<Throwable> found = Iterables.tryFind(
			Throwables.getCausalChain(throwable),
			new com.google.common.base.Predicate<Throwable>() {
				@Override
				public boolean apply(final Throwable t) {
					return t instanceof HttpException;
				}
			});

		// Errors with no HTTP response anywhere in the chain, such as I/O failures, are never
		// treated as permanent.
		if (!found.isPresent()) {
			return false;
		}

		final HttpException httpException = (HttpException) found.get();
		final boolean is404Error = httpException.code() == HttpsURLConnection.HTTP_NOT_FOUND;
		// matches() needs the whole message to fit: "Asset x1 not found for brand y" with code 404
		// gives true, the same message with code 500 gives false, and a null message is read as no
		// text and cannot match.
		final boolean isAssetNotFoundMessage = PATTERN_ASSET_NOT_FOUND.matcher(Strings.nullToEmpty(httpException.message())).matches();
		return is404Error && isAssetNotFoundMessage;
	}

	/**
	 * checks if the asset is expired
	 *
	 * @param asset asset base class
	 * @return return true if the asset expiry timestamp is prior to the current timestamp.
	 */
	protected boolean isAssetExpired(final BaseAsset asset) {
		// The expiration date is multiplied by 1000 to get milliseconds, in long arithmetic
		// because of the 1000L literal. For example, 60 becomes 60000 ms, one minute after the
		// epoch, which is before now, so the asset counts as expired.
		final long expirationMillis = asset.getExpirationDate() * 1000L;
		return new Instant(expirationMillis).isBeforeNow();
	}

	/**
	 * nuke container when it is movie type with no videos.
	 * Note: unsubscribing from a movie container will unsubscribe all the videos under the container,
	 * which means the container is empty in the use case that the remaining video is unsubscribed
	 *
	 * @param containerId asset ID of the container
	 */
	protected void removeMovieContainerIfEmpty(@NonNull final String containerId) {
		// Blocks the calling thread; if the container fetch fails, or the container is expired or
		// missing, blockingGet throws and the calling Completable errors.
		final BaseContainer container = getContainerSafely(containerId).blockingGet();
		// Only MOVIE containers are removed automatically; any other container type stays
		// subscribed even with no videos left.
		if (container.getType() == ContainerType.MOVIE) {
			final List<Video> remainingVideos = inferAllSubscribedVideos(container.getAssetId())
				.blockingGet();
			if (remainingVideos.isEmpty()) {
				Timber.v("%s is unsubscribed from the watchlist because all videos were removed",
					containerId);
				// The unsubscribe is started but not awaited, so this method returns before the
				// container is removed.
				unsubscribeContainer(containerId).subscribe();
			}
		}
	}

	protected void removeMovieContainersIfEmpty(@NonNull final Collection<String> containerIds) {
		// The copy removes repeated ids, so each container is fetched and checked only once.
		final Set<String> containerIdCopies = new HashSet<>(containerIds);
		for (final String containerId : containerIdCopies) {
			removeMovieContainerIfEmpty(containerId);
		}
	}

	protected Observable<Video> getAllVideos(@NonNull final String containerId) {
		// Requests the container's videos twice, once with type "episode" and once with "movie",
		// leaving every other filter null. Single.merge emits the two result sets in whichever
		// order they arrive, and only the items carried in each returned set are emitted.
		return Single
			.merge(
				mContainerFetcher
					.videos(containerId, null, null, "episode", null, null, null, null),
				mContainerFetcher
					.videos(containerId, null, null, "movie", null, null, null, null))
			.toObservable()
			.flatMap(new Function<PagedSet<Video>, ObservableSource<Video>>() {
				@Override
				public ObservableSource<Video> apply(final PagedSet<Video> set) throws Exception {
					return Observable.fromIterable(set.getItems());
				}
			});
	}
}
