/*
 * Plays video ads with the IMA SDK inside the player screen and reports their progress on the
 * player's event bus. onActivityCreated subscribes to the bus, builds the AdsLoader, publishes cue
 * points once both the video and its duration are known, and tracks the auth provider. requestAd
 * records a DfpAdState, asks DfpTagManager for a tag and requests ads. The loaded AdsManager is
 * initialised and stored, and onAdEvent turns its events into AdStateEvent and AdSetStateEvent
 * messages. dfpAdState and activeAdsManager are cleared together when a set completes or fails,
 * after which further SDK events are ignored; onActivityCreated must run before requestAd, onEvent
 * or onDestroy.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.ad.AdType
import com.torlator.awe.video.ad.CuePoint
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torlator.awe.R
import com.torlator.awe.config.AppConfig
import com.torlator.awe.video.VideoPlayerHost
import com.torlator.awe.video.component.VideoAdComponent
import com.torlator.awe.video.component.visibility.ComponentVisibilityController
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.ads.model.AdInformation
import com.torlator.awe.video.events.ads.model.AdSetInformation
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent
import com.torlator.awe.video.events.ads.set.AdSetStateEvent
import com.torlator.awe.video.events.cuepoint.CuePointPositionEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent
import com.torlator.awe.video.instanceprovider.InstanceResolver
import com.torlator.awe.video.instanceprovider.retrieveInstance
import com.torlator.base.CoreFragment
import com.torlator.utils.bindView
import com.torlator.utils.observeOnMainScheduler
import com.torlator.utils.ofType
import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.ioc.IocContainerManager
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

// Cue points at 0 are prerolls, at the video's total duration postrolls, all others midrolls.
private fun Video.cuePoints(): List<CuePoint> {
    // Example: adCuePoints [0, 30000, 60000] with totalDurationMs 60000 give PREROLL at 0, MIDROLL
    // at 30000 and POSTROLL at 60000. Zero is matched first, so a video whose duration is 0 gets a
    // preroll there.
    return adCuePoints.asList()
            .map { it.toLong() }
            .map {
                val adType = when (it) {
                    0L -> AdType.PREROLL
                    totalDurationMs.toLong() -> AdType.POSTROLL
                    else -> AdType.MIDROLL
                }
                CuePoint.create(adType, it)
            }
}

class DfpAdFragment : CoreFragment(), VideoAdComponent, Subscriber {

    /**
     * A single SDK factory is used for the settings, the loader, the display containers and the
     * requests.
     */
    private val sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()

    // Ads Loader to request ads; created once the hosting activity is available.
    private lateinit var adsLoader: AdsLoader

    // The loaded video. While it is null no ad tag can be requested.
    private var video: Video? = null

    // Keep track of the ads manager for cleanup and basic controls.
    private var activeAdsManager: AdsManager? = null

    /**
     * Subscribed to the bus alongside this fragment and handed to every ads request as its content
     * progress provider.
     */
    private val dfpProgressProvider = DfpProgressProvider()

    /**
     * This and the next two dependencies are fetched from the IoC container on first access, not
     * when the fragment is constructed.
     */
    private val appConfig: AppConfig by lazy { IocContainerManager.getInstance().iocContainer.get(AppConfig::class.java) }

    private val dfpManager: DfpTagManager by lazy { IocContainerManager.getInstance().iocContainer.get(DfpTagManager::class.java) }

    private val cuePointTransformer: DfpCuePointTransformer by lazy { IocContainerManager.getInstance().iocContainer.get(DfpCuePointTransformer::class.java) }

    // State of the ad set currently requested.
    private var dfpAdState: DfpAdState? = null

    /**
     * Disposed in onDestroy, together with authProviderDisposable.
     */
    private var cuePointPositionDisposable: Disposable? = null
    /**
     * Null until the host supplies a provider. requestAd passes whatever value is current,
     * possibly null, to DfpTagManager.
     */
    private var authProvider: AuthProvider? = null
    private var authProviderDisposable: Disposable? = null

    /**
     * Both are set from the host activity in onActivityCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var visibilityController: ComponentVisibilityController
    private lateinit var eventBus: EventBus

    private val dfpAdsContainer: FrameLayout by bindView(R.id.dfp_ads_container)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Timber.v("[onCreateView]")
        // attachToRoot is false, so the inflated view is not added to the container here.
        return inflater.inflate(R.layout.dfp_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // The host activity must implement VideoPlayerHost, and below also InstanceResolver;
        // otherwise these casts throw ClassCastException.
        val videoPlayerHost = activity as VideoPlayerHost
        visibilityController = videoPlayerHost.componentVisibilityController
        eventBus = videoPlayerHost.provideEventBus()
        eventBus.subscribe(this)
        eventBus.subscribe(dfpProgressProvider)

        val imaSdkSettings = sdkFactory.createImaSdkSettings()
        imaSdkSettings.setDebugMode(appConfig.isDebugModeEnabled())
        // The loader is built from the application context, not from the activity.
        adsLoader = sdkFactory.createAdsLoader(activity.applicationContext, imaSdkSettings)

        // Loader errors, like manager errors, go through handleAdFailure to end the current ad
        // set.
        adsLoader.addAdErrorListener(adLoaderErrorListener)
        adsLoader.addAdsLoadedListener(adsManagerLoadedEventListener)

        val instanceResolver = videoPlayerHost as InstanceResolver

        // Cue points are only published once both the video and its duration are known.
        cuePointPositionDisposable = Observable.combineLatest(
            instanceResolver.retrieveInstance(Video::class.java)
                    .doOnNext { video = it }
                    .map {
                        // Raw cue points are typed by their position and then passed through
                        // DfpCuePointTransformer. doOnNext above stores the video first, so
                        // requestAd can use it even before the duration arrives.
                        cuePointTransformer.transform(it.cuePoints())
                    },
            // VideoDurationLoadedEvent
            eventBus.ofType(VideoDurationLoadedEvent.EVENT_TYPE).map { it as VideoDurationLoadedEvent },
            BiFunction<List<CuePoint>, VideoDurationLoadedEvent,
                    List<CuePoint>> { t1, _ ->
                t1
            })
                .onErrorReturn {
                    // On any upstream error an empty list is published once and the stream ends.
                    emptyList()
                }
                .subscribe({
                    Timber.v("Sending cuePoints=$it")
                    // combineLatest fires again on each later Video or VideoDurationLoadedEvent,
                    // so the same cue points can be published more than once. The duration event
                    // only gates the emission, and its value is ignored.
                    eventBus.publish(CuePointPositionEvent(it))
                },
                        {
                            Timber.d(it, "Error when trying to send out cue points event.")
                        })

        authProviderDisposable = instanceResolver.retrieveInstance(AuthProvider::class.java)
            .observeOnMainScheduler()
            .subscribe({
                Timber.d("[retrieveInstance] Auth provider: $it")
                // The value is observed on the main scheduler before the field is written.
                authProvider = it
            }, {
                Timber.d(it, "Error retrieving AuthProvider.")
            })
    }

    override fun onDestroy() {
        Timber.v("[onDestroy]")
        super.onDestroy()
        // Teardown order: stop both streams, detach the loader listeners, destroy any active
        // manager (which also clears dfpAdState), then leave the bus.
        cuePointPositionDisposable?.dispose()
        authProviderDisposable?.dispose()
        adsLoader.removeAdErrorListener(adLoaderErrorListener)
        adsLoader.removeAdsLoadedListener(adsManagerLoadedEventListener)
        destroyActiveAdsManager()
        eventBus.unsubscribe(dfpProgressProvider)
        eventBus.unsubscribe(this)
    }

    private fun show() = visibilityController.showComponent(this)

    private fun hide() = visibilityController.hideComponent(this)

    /*
     * Subscriber
    */
    override fun onEvent(event: Event) {
        when (event.eventType) {
            // PlaybackStateEvent
            PlaybackStateEvent.EVENT_TYPE -> {
                event as PlaybackStateEvent
                when (event.playbackState) {
                    // Tells the SDK that the content has finished, which it needs before it can
                    // play postroll ads.
                    PlaybackStateEvent.PlaybackState.FINISHED -> adsLoader.contentComplete()
                    else -> {}
                }
            }
        }
    }

    /**
     * Fires when the ads request fails at the loader; the current set is ended through
     * handleAdFailure.
     */
    private val adLoaderErrorListener: (AdErrorEvent) -> Unit = { adErrorEvent ->
        Timber.v("[onAdLoaderError] adErrorEvent=${adErrorEvent.logString()}")

        handleAdFailure()
    }

    private val adsManagerLoadedEventListener: (AdsManagerLoadedEvent) -> Unit = this::onAdsManagerLoadedEvent

    /**
     * Listeners are attached before init, and the manager is stored so that the LOADED branch of
     * onAdEvent can start it and teardown can destroy it later.
     */
    private fun onAdsManagerLoadedEvent(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
        Timber.v("[onAdsManagerLoadedEvent] adsManagerLoadedEvent=${adsManagerLoadedEvent.logString()}")
        val adsManager = adsManagerLoadedEvent.adsManager
        // Attach event and error event listeners.
        adsManager.addAdEventListener(adsManagerAdEventListener)
        adsManager.addAdErrorListener(adsManagerAdErrorListener)
        adsManager.init()
        this.activeAdsManager = adsManager
    }

    // Notify the event bus about a completed ad set and clean up.
    // Only complete state if we know we had active state; missing state shouldn't send completion.
    private fun handleAdFailure() {
        // Read once into a local variable so the null check and the later use see the same value.
        val activeAdState = dfpAdState
        if (activeAdState == null) {
            Timber.w("[handleAdFailure] no active ad tag; unable to send completed event")
        } else {
            // Hides the ad view, then destroys the manager and publishes COMPLETED for the failed
            // set.
            hide()
            destroyAndSendCompleted(activeAdState)
        }
    }

    private val adsManagerAdEventListener: (AdEvent) -> Unit = this::onAdEvent

    private fun onAdEvent(adEvent: AdEvent) {
        val adState = dfpAdState
        // Events that arrive after a set has completed or failed, or before any request, are
        // dropped here.
        if (adState == null) {
            Timber.i("[onAdEvent] Check values ad state is null handling adEvent=$adEvent")
            return
        }

        val ad = adEvent.ad
        if (ad == null) {
            Timber.v("[onAdEvent] adEvent=${adEvent.type}")
        } else {
            Timber.v("""[onAdEvent] adEvent=${adEvent.type} - adType=${adState.adType} - totalAds=${ad.adPodInfo.totalAds} -
                    "isSingleInPod=${ad.isSingleInPod()} -  ad:$ad""")
        }

        // Every event that passes the state check requires a stored manager; without one this
        // throws IllegalStateException.
        val activeManager = activeAdsManager ?: throw IllegalStateException("The Manager cannot be null!!")

        when (adEvent.type) {
            // The ads are loaded; announce the ad set and start playback.
            AdEvent.AdEventType.LOADED -> {
                // Supply the max duration of the ad pod along with the ad set start request.
                val maxAdSetTime = ad?.adPodInfo?.maxDuration ?: 0.0
                // maxAdSetTime is 0.0 when the LOADED event carries no ad. Otherwise it is the
                // pod's maxDuration; for example, 30.0 is published as 30.0.
                eventBus.publish(
                    AdSetStartRequestedEvent(
                        adState.adType,
                        adState.adSetPosition,
                        null,
                        maxAdSetTime
                    )
                )
                // Playback starts only after the start request has been published on the bus.
                activeManager.start()
                Timber.v("[onAdEvent] adType=${adState.adType} - starting ad playback")
            }
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                // The SDK asks to pause the content before an ad plays, so the ad view is shown
                // and BUFFERING_COMPLETE is published.
                show()
                eventBus.publish(AdStateEvent(AdStateEvent.AdState.BUFFERING_COMPLETE, adState.adType, getAdInformation(ad)))
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // Only hides the view; ending the set is left to ALL_ADS_COMPLETED or to an error.
                hide()
            }
            AdEvent.AdEventType.CLICKED -> {
                eventBus.publish(AdStateEvent(AdStateEvent.AdState.FOLLOWED, adState.adType, getAdInformation(ad)))
            }
            // The first ad of a pod also marks the start of the ad set.
            AdEvent.AdEventType.STARTED -> {
                // The set's STARTED event is published before the ad's own STARTED, so listeners
                // see the set begin first.
                if (ad.isFirstInPod()) {
                    val adSetInformation = AdSetInformation.create(adState.cuePointPositionMs)
                    eventBus.publish(AdSetStateEvent(AdSetStateEvent.AdSetState.STARTED, adState.adType, adSetInformation))
                }
                eventBus.publish(AdStateEvent(AdStateEvent.AdState.STARTED, adState.adType, getAdInformation(ad)))
            }
            AdEvent.AdEventType.COMPLETED -> {
                eventBus.publish(AdStateEvent(AdStateEvent.AdState.COMPLETED, adState.adType, getAdInformation(ad)))
            }
            // Sent by the SDK after the last ad.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // Tears down the manager and publishes COMPLETED; later events for this set hit
                // the null-state check above.
                destroyAndSendCompleted(adState)
            }
            AdEvent.AdEventType.PAUSED -> {
                eventBus.publish(AdStateEvent(AdStateEvent.AdState.PAUSED, adState.adType, getAdInformation(ad)))
            }
            AdEvent.AdEventType.RESUMED -> {
                eventBus.publish(AdStateEvent(AdStateEvent.AdState.RESUMED, adState.adType, getAdInformation(ad)))
            }
            AdEvent.AdEventType.AD_PROGRESS -> {
                // Progress is only logged and is not published.
                Timber.v("[onAdEvent] adType=${adState.adType}  adProgress=${activeManager.adProgress}")
            }
            AdEvent.AdEventType.LOG -> {
                // LOG events carry details about an error or warning.
                Timber.v("[onAdEvent] adData=${adEvent.adData}")
            }
            else -> Timber.d("[onAdEvent] unhandled adEvent=${adEvent.type}")
        }
    }

    private fun getAdInformation(ad: Ad?): AdInformation? {
        // Returns null for events without an ad. The ad's duration is truncated to a Long, so 15.7
        // becomes 15.
        return ad?.let { AdInformation.create(it.adId, it.duration.toLong()) }
    }

    private fun destroyAndSendCompleted(dfpAdState: DfpAdState) {
        Timber.d("[destroyAndSendCompleted] ad state : $dfpAdState")
        // Built from the passed snapshot, because destroyActiveAdsManager below sets the
        // dfpAdState field to null.
        val adSetInformation = AdSetInformation.create(dfpAdState.cuePointPositionMs)
        destroyActiveAdsManager()
        // Published last, after the ads manager has been cleaned up.
        eventBus.publish(AdSetStateEvent(AdSetStateEvent.AdSetState.COMPLETED, dfpAdState.adType, adSetInformation))
    }

    private fun destroyActiveAdsManager() {
        Timber.v("[destroyActiveAdsManager]")
        // With no manager this only clears the two fields.
        activeAdsManager?.apply {
            removeAdEventListener(adsManagerAdEventListener)
            removeAdErrorListener(adsManagerAdErrorListener)
            destroy()
        }
        activeAdsManager = null
        // Clearing dfpAdState makes onAdEvent ignore anything the old manager still sends.
        dfpAdState = null
    }

    /**
     * Errors during playback end the set in the same way as loader errors.
     */
    private val adsManagerAdErrorListener: (AdErrorEvent) -> Unit = { adErrorEvent ->
        Timber.v("[onAdManagerError] adErrorEvent=${adErrorEvent.logString()}")

        handleAdFailure()
    }

    /*
    VideoAdComponent
    */
    override fun requestAd(cuePoint: CuePoint, adSetPosition: Int) {
        val adType = cuePoint.type()
        val cuePointPositionMs = cuePoint.positionMs()
        // A new request replaces any earlier state. The non-null local below is used on the
        // completion path.
        dfpAdState = DfpAdState(adType, cuePointPositionMs, adSetPosition)
        val activeAdManagerState = dfpAdState!!
        val video = video
        if (video == null) {
            Timber.w("[requestAd] called before video has been loaded; skipping ad request")
            return
        }
        Timber.v("[requestAd] adType=$adType  cuePointPositionMs=$cuePointPositionMs")
        val adTag = dfpManager.requestAdTag(adType, video, authProvider)
        if (adTag == null) {
            // No tag for this ad type: the set is reported completed at once, with no SDK call.
            destroyAndSendCompleted(activeAdManagerState)
        } else {
            // A new display container is created for each request, and each one places ads in
            // dfpAdsContainer.
            val adDisplayContainer = sdkFactory.createAdDisplayContainer().apply {
                setAdContainer(dfpAdsContainer)
            }

            val request = sdkFactory.createAdsRequest()
            request.adTagUrl = adTag
            request.adDisplayContainer = adDisplayContainer
            // Lets the SDK read the content position from dfpProgressProvider.
            request.contentProgressProvider = dfpProgressProvider

            // Request the ads.
            adsLoader.requestAds(request)
        }
    }

    override fun pauseCurrentAd() {
        Timber.v("[pauseCurrentAd]")
        // Does nothing when no manager is active, and the same holds for resumeCurrentAd.
        activeAdsManager?.pause()
    }

    override fun resumeCurrentAd() {
        Timber.v("[resumeCurrentAd]")
        activeAdsManager?.resume()
    }
}

/**
 * Snapshot of the current request: the cue point's type and position, plus the set position that
 * goes into AdSetStartRequestedEvent.
 */
private data class DfpAdState(
        val adType: AdType,
        val cuePointPositionMs: Long,
        val adSetPosition: Int
)
