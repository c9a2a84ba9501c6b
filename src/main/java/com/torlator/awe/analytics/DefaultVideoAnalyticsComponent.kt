/*
 * Turns player events into analytics events that carry data about the playing asset. initialize
 * registers the analytics subscribers and builds one stream. Either the video from setVideo or the
 * linear asset airing now is combined with the auth provider and turned into AnalyticsData. Each
 * event from the player bus is then paired with the latest data and posted to the analytics bus.
 * The playback mode passed to initialize picks which branch supplies data, and forPlaybackModes
 * can stop posting altogether. deInitialize disposes the stream and unregisters the subscribers,
 * and initialize may be called again afterwards.
 */
package com.torlator.awe.analytics

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.syladex.awe.atc.v5.legacy.model.asset.VideoType

import io.reactivex.Observable
import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.eventbus.VideoAnalyticsEventBus
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscriber
import com.torlator.awe.video.analytics.VideoAnalyticsComponent
import com.torlator.awe.video.player.VideoPlayerPlaybackMode
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.linear.LinearAsset
import com.syladex.awe.core.linear.LinearAssetsFetcher
import com.syladex.awe.core.utils.getAuthProvider
import com.google.common.base.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.util.Date
import java.util.EnumSet
import java.util.concurrent.TimeUnit

/** Emits every event posted to this bus; the subscriber is removed when the stream is disposed. */
internal fun EventBus.events(): Observable<Event> {
    // Each subscription adds its own Subscriber to the bus, so every observer receives all events
    // posted after it subscribes.
    return Observable.create { emitter ->
        val subscriber = object : Subscriber {
            override fun onEvent(event: Event) {
                emitter.onNext(event)
            }
        }
        // The cancellable is set before subscribing, so disposing the stream at any point removes
        // the subscriber from the bus.
        emitter.setCancellable { unsubscribe(subscriber) }
        subscribe(subscriber)
    }
}

/**
 * Only clip, episode and movie map to an asset type. Any other VideoType throws, and that throw
 * happens inside the video data stream.
 */
internal fun VideoType.toAssetType(): AssetType = when(this) {
    VideoType.CLIP -> AssetType.CLIP
    VideoType.EPISODE -> AssetType.EPISODE
    VideoType.MOVIE -> AssetType.MOVIE
    else -> throw IllegalStateException("Unknown video type: $this")
}

/**
 * forPlaybackModes defaults to every mode, so by default events are posted whatever mode
 * initialize receives.
 */
class DefaultVideoAnalyticsComponent(
    private val linearAssetsFetcher: LinearAssetsFetcher,
    private val authenticationAgent: AuthenticationAgent,
    private val analyticsSubscribers: Set<VideoAnalyticsSubscriber>,
    private val analyticsEventBus: VideoAnalyticsEventBus,
    private val forPlaybackModes: EnumSet<VideoPlayerPlaybackMode> = EnumSet.allOf(VideoPlayerPlaybackMode::class.java)
) : VideoAnalyticsComponent {

    /**
     * clear disposes the current stream but leaves the container usable, which lets initialize run
     * again after deInitialize.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * A BehaviorRelay keeps the latest video and replays it to new subscribers, so a video set
     * before initialize is still picked up.
     */
    private val videoRelay: BehaviorRelay<Video> = BehaviorRelay.create()

    override fun initialize(eventBus: EventBus, currentPlaybackMode: VideoPlayerPlaybackMode, isLaunchedByAutoPlay: Boolean) {
        // Subscribers are registered before the stream is built, so they are on the analytics bus
        // before any event can be posted.
        analyticsSubscribers.forEach { analyticsEventBus.register(it) }
        setup(eventBus, currentPlaybackMode, isLaunchedByAutoPlay)
    }

    override fun deInitialize() {
        // The stream is disposed before the subscribers are unregistered.
        disposables.clear()
        analyticsSubscribers.forEach { analyticsEventBus.unregister(it) }
    }

    override fun setVideo(video: Video) {
        videoRelay.accept(video)
    }

    /**
     * Example: 90 seconds gives 90000 milliseconds.
     */
    @Suppress("MagicNumber")
    private fun secondsToMillis(seconds: Long) = TimeUnit.SECONDS.toMillis(seconds)

    private fun setup(eventBus: EventBus, currentPlaybackMode: VideoPlayerPlaybackMode, isLaunchedByAutoPlay: Boolean) {

        // Useable auth provider.  Cached to reduce redundant api calls.
        val authProviderObservable = authenticationAgent.getAuthProvider()
            .onErrorReturn { Optional.absent() }
            .subscribeOn(Schedulers.io())
            .doOnNext { Timber.v("[authProviderObservable] authProvider: $it") }
            .cache()

        // Video
        val videoObservable = videoRelay
        // The video branch emits only in VOD mode and the linear branch only in LINEAR mode, and
        // both share the one cached auth provider stream.
        val videoDataObservable = createVideoDataObservable(videoObservable, authProviderObservable, isLaunchedByAutoPlay, currentPlaybackMode)

        // Linear
        // Capture the current time at creation.
        val linearAssetObservable = createLinearAssetObservable(linearAssetsFetcher)
        val linearDataObservable = createLinearDataObservable(linearAssetObservable, authProviderObservable, isLaunchedByAutoPlay, currentPlaybackMode)

        // Combined data
        val dataObservable = createDataObservable(videoDataObservable, linearDataObservable, currentPlaybackMode, forPlaybackModes)

        // Nothing is posted until both the player bus and dataObservable have emitted.
        // dataObservable starts with an absent value, so early events go out with null data. After
        // that, each new event is posted with the latest data, and each new data value re-posts
        // the most recent event. If the mode is not in forPlaybackModes, dataObservable emits
        // nothing and no event is ever posted.
        val eventDisposable = Observable.combineLatest(
            eventBus.events(),
            dataObservable,
            BiFunction<Event, Optional<AnalyticsData>, Unit> { event, data ->
                Timber.v("[eventDisposable] Event: $event, data: $data")
                analyticsEventBus.post(VideoAnalyticsEvent(event, data.orNull()))
            },
        )
            .subscribeOn(Schedulers.io())
            .subscribe()

        // Keeping the disposable here is what lets deInitialize stop the stream.
        disposables.add(eventDisposable)
    }

    private fun createVideoDataObservable(
        videoObservable: Observable<Video>,
        authProviderObservable: Observable<Optional<AuthProvider>>,
        isLaunchedByAutoPlay: Boolean,
        currentPlaybackMode: VideoPlayerPlaybackMode,
    ): Observable<AnalyticsData> {
        // Data is emitted only once both a video and an auth provider result exist. A later
        // setVideo emits new data with the cached provider.
        return Observable.combineLatest(
            videoObservable,
            authProviderObservable,
            BiFunction<Video, Optional<AuthProvider>, AnalyticsData> { video, authProvider ->
                createAnalyticsData(video, authProvider.orNull(), isLaunchedByAutoPlay)
            },
        )
            .subscribeOn(Schedulers.io())
            .filter { currentPlaybackMode == VideoPlayerPlaybackMode.VOD }
            .doOnNext { Timber.v("[videoDataObservable] Data: $it") }
    }

    private fun createLinearAssetObservable(linearAssetsFetcher: LinearAssetsFetcher): Observable<Optional<LinearAsset>> {
        // Only the millisecond value is used, so the UTC zone does not change which asset matches.
        // The time is not read again for later emissions.
        val time = DateTime.now().withZone(DateTimeZone.UTC)
        val nowTime = time.millis

        // A failed fetch becomes an empty list, which yields an absent asset rather than an error.
        return linearAssetsFetcher.retrieveAssets()
            .subscribeOn(Schedulers.io())
            .toObservable()
            .onErrorReturn { emptyList() }
            .map { linearAssets ->
                linearAssets.firstOrNull { linearAsset ->
                    val start = secondsToMillis(linearAsset.epochStartTimeSec)
                    val end = secondsToMillis(linearAsset.epochEndTimeSec)
                    // Both ends count. An asset from 1000 to 2800 seconds covers 1000000..2800000
                    // ms, so a nowTime of 1500000, or exactly 2800000, matches. The first matching
                    // asset in list order wins, and no match gives absent.
                    nowTime in start..end
                }
                    .let { Optional.fromNullable(it) }
            }
            .doOnNext { Timber.v("[linearAssetObservable] Linear Asset: $it") }
    }

    private fun createLinearDataObservable(
        linearAssetObservable: Observable<Optional<LinearAsset>>,
        authProviderObservable: Observable<Optional<AuthProvider>>,
        isLaunchedByAutoPlay: Boolean,
        currentPlaybackMode: VideoPlayerPlaybackMode,
    ): Observable<AnalyticsData> {
        // An absent asset still produces data filled with the placeholder values, so linear mode
        // reports data as soon as the fetch and the auth provider have both emitted.
        return Observable.combineLatest(
            linearAssetObservable,
            authProviderObservable,
            BiFunction<Optional<LinearAsset>, Optional<AuthProvider>, AnalyticsData> { linearAsset: Optional<LinearAsset>, authProvider: Optional<AuthProvider> ->
                createAnalyticsData(linearAsset.orNull(), authProvider.orNull(), isLaunchedByAutoPlay)
            },
        )
            .subscribeOn(Schedulers.io())
            .filter { currentPlaybackMode == VideoPlayerPlaybackMode.LINEAR }
            .doOnNext { Timber.v("[linearDataObservable] Data: $it") }
    }

    private fun createDataObservable(
        videoDataObservable: Observable<AnalyticsData>,
        linearDataObservable: Observable<AnalyticsData>,
        currentPlaybackMode: VideoPlayerPlaybackMode,
        forPlaybackModes: EnumSet<VideoPlayerPlaybackMode>,
    ): Observable<Optional<AnalyticsData>> {
        // The two branches filter on different modes, so at most one of them emits for a given
        // setup. In a mode that is neither VOD nor LINEAR, only the absent start value passes.
        return Observable.merge(videoDataObservable, linearDataObservable)
            .map { Optional.of(it) as Optional<AnalyticsData> }
            .startWith(Optional.absent())
            .filter { forPlaybackModes.contains(currentPlaybackMode) }
            .doOnNext { Timber.v("[dataObservable] Data: $it") }
    }

    /**
     * Season and episode numbers are empty for non-episodes or when missing. The two air dates
     * convert epoch seconds, for example 1600000000 becomes Date(1600000000000).
     */
    @Suppress("unused")
    private fun createAnalyticsData(video: Video, authProvider: AuthProvider?, isLaunchedByAutoPlay: Boolean) = AnalyticsData(
        assetType = video.type.toAssetType(),
        assetId = video.assetId,
        showTitle = video.parentInfo.parentTitle,
        assetTitle = video.generalInfo.title,
        seasonNumber = if (video.isEpisode) video.seasonNumber ?: "" else "",
        episodeNumber = if (video.isEpisode) video.episodeNumber ?: "" else "",
        digitalAirDate = Date(secondsToMillis(video.dateAdded)),
        tvAirDate = Date(secondsToMillis(video.firstAiredDate)),
        adId = video.adId ?: "",
        mvpdDisplayName = authProvider?.displayName ?: "",
        requiresAuth = video.authInfo.requiresAuth(),
        isLaunchedByAutoPlay = isLaunchedByAutoPlay,
    )

    /**
     * With no current asset, the placeholder titles and ID are reported and requiresAuth is false.
     * A missing auth provider gives an empty mvpdDisplayName.
     */
    @Suppress("unused")
    private fun createAnalyticsData(linearAsset: LinearAsset?, authProvider: AuthProvider?, isLaunchedByAutoPlay: Boolean) = AnalyticsData(
        assetType = AssetType.LINEAR,
        assetId = linearAsset?.id ?: "Unknown",
        showTitle = linearAsset?.showTitle ?: "Unscheduled",
        assetTitle = linearAsset?.episodeTitle ?: "Unscheduled",
        mvpdDisplayName = authProvider?.displayName ?: "",
        requiresAuth = linearAsset?.requiresAuth ?: false,
        isLaunchedByAutoPlay = isLaunchedByAutoPlay,
    )
}
