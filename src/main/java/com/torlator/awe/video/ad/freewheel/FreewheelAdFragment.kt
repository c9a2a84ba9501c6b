/*
 * Runs a FreeWheel ad context for a video player. Once the video, the auth provider and the
 * content duration are all known, it submits an ad request, stores the returned slots per ad type
 * and publishes their positions as cue points on the player's event bus. When the player later
 * calls requestAd with a cue point, the matching slot is played in the ad container. FreeWheel
 * callbacks are turned into ad-set and per-ad state events on that bus. cuePointPlaying,
 * slotPlaying and adInstancePlaying describe the ad in progress and are cleared together in
 * onSlotComplete. Each fragment lifecycle step is forwarded to the ad context as an activity
 * state.
 */
package com.torlator.awe.video.ad.freewheel

import com.torlator.awe.freewheel.AdEvent
import com.torlator.awe.video.ad.AdType
import com.torlator.awe.video.events.ads.model.AdInformation
import com.torlator.awe.video.events.ads.model.AdSetInformation

import io.reactivex.Single

import timber.log.Timber

import tv.freewheel.ad.interfaces.IAdContext
import tv.freewheel.ad.interfaces.IAdInstance
import tv.freewheel.ad.interfaces.IConstants
import tv.freewheel.ad.interfaces.IEventListener
import tv.freewheel.ad.interfaces.ISlot
import tv.freewheel.ad.request.config.AdRequestConfiguration
import android.graphics.Color
import android.os.Bundle
import android.support.annotation.UiThread
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.torlator.awe.R
import com.torlator.awe.dialogs.BaseDialogListener
import com.torlator.awe.dialogs.DefaultDialogFragment
import com.torlator.awe.dialogs.DefaultDialogListener
import com.torlator.awe.dialogs.DialogListenerProvider
import com.torlator.awe.freewheel.FreeWheelConfig
import com.torlator.awe.freewheel.extractAdEvent
import com.torlator.awe.freewheel.extractSlotEvent
import com.torlator.awe.freewheel.parameter.FreeWheelParametersManager
import com.torlator.awe.ui.TouchListenerFrameLayout
import com.torlator.awe.video.VideoPlayerHost
import com.torlator.awe.video.ad.CuePoint
import com.torlator.awe.video.ad.SkipAdPresenter
import com.torlator.awe.video.ad.SkipAdView
import com.torlator.awe.video.component.VideoAdComponent
import com.torlator.awe.video.component.visibility.ComponentVisibilityController
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.ads.set.AdSetStartRequestedEvent
import com.torlator.awe.video.events.ads.set.AdSetStateEvent
import com.torlator.awe.video.events.cuepoint.CuePointPositionEvent
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent
import com.torlator.awe.video.events.video.VideoErrorEvent
import com.torlator.awe.video.instanceprovider.retrieveInstance
import com.torlator.base.CoreFragment
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.ofType
import com.syladex.awe.android.util.Host
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.utils.getAuthProvider
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import tv.freewheel.ad.interfaces.IAdManager
import tv.freewheel.ad.request.config.SiteSectionConfiguration
import tv.freewheel.ad.request.config.VideoAssetConfiguration

/**
 * Looks up the slot by the event's custom id, then the first ad instance in it whose ad id
 * matches. The result is null if either lookup finds nothing.
 */
internal fun getCurrentAdInstance(adContext: IAdContext, adEvent: AdEvent): IAdInstance? {
    return adContext.getSlotByCustomId(adEvent.customId)
            ?.adInstances
            ?.firstOrNull() { it.adId == adEvent.adId }
}

internal fun getAdInformation(adContext: IAdContext, adEvent: AdEvent): AdInformation? {
    return getAdInformation(getCurrentAdInstance(adContext, adEvent))
}

/**
 * FreeWheel durations are in seconds; multiplying by 1000 and truncating gives milliseconds, so
 * 15.5 s becomes 15500. A null instance gives null.
 */
private fun getAdInformation(adInstance: IAdInstance?): AdInformation? {
    return adInstance?.run {
        AdInformation.create(
            adId.toString(),
            (duration * 1000).toLong()
        )
    }
}

/**
 * The slot's time position in seconds becomes milliseconds, so 90.0 becomes 90000. A null slot
 * gives null, which the ad-set events then carry.
 */
internal fun getAdSetInformation(slot: ISlot?): AdSetInformation? {
    return slot?.run {
        AdSetInformation.create(
            (timePosition * 1000).toLong()
        )
    }
}

/**
 * Only the three roll classes map to an AdType. Any other class throws IllegalStateException via
 * error().
 */
private fun convertToAdType(timePositionClass: IConstants.TimePositionClass): AdType {
    return when (timePositionClass) {
        IConstants.TimePositionClass.PREROLL -> AdType.PREROLL
        IConstants.TimePositionClass.MIDROLL -> AdType.MIDROLL
        IConstants.TimePositionClass.POSTROLL -> AdType.POSTROLL
        else -> error("unknown ad types")
    }
}

/**
 * Wraps FreeWheel's callback-based request in a Single. It adds a listener for request completion,
 * submits the request, and emits one SlotInformation per roll type with slots ordered by time
 * position. A failed request emits an empty list rather than an error, so subscribers see no cue
 * points instead of a failure.
 */
internal fun requestAdSlotInformation(
    adContext: IAdContext,
    adRequestConfiguration: AdRequestConfiguration
): Single<List<SlotInformation>> {
    return Single
        .create<List<SlotInformation>> { emitter ->

            val adRequestListener = IEventListener { event ->

                if (adContext.constants.EVENT_REQUEST_COMPLETE().equals(event.type)) {

                    // The success flag arrives as a value in the event data. Anything that is not
                    // a String, or not "true" in any letter case, leaves this null or false and
                    // counts as a failure.
                    val isSuccessfulRequest =
                        (event.data
                            .get(adContext.constants.INFO_KEY_SUCCESS()) as? String)
                            ?.toBoolean()

                    if (isSuccessfulRequest == true) {
                        Timber.d("[mAdContextListener.EVENT_REQUEST_COMPLETE] Request completed successfully")
                        // The emitted list has one entry each for pre-roll, mid-roll and post-roll
                        // in that order, even when a type has no slots. Those entries carry an
                        // empty list.
                        listOf(
                            IConstants.TimePositionClass.PREROLL,
                            IConstants.TimePositionClass.MIDROLL,
                            IConstants.TimePositionClass.POSTROLL
                        ).map {
                            // Sorting by time position gives the mid-roll slots ascending order,
                            // which createCuePointList keeps.
                            adContext.getSlotsByTimePositionClass(it)
                                .sortedBy { slot -> slot.timePosition }
                                .run {
                                    SlotInformation(convertToAdType(it), this)
                                }
                        }
                            .run(emitter::onSuccess)

                    } else {
                        Timber.d("[mAdContextListener.EVENT_REQUEST_COMPLETE] Request failed")
                        emitter.onSuccess(emptyList())
                    }

                }
            }

            // RxJava's create emitter runs this cancellable on dispose and also after onSuccess.
            // The completion listener is therefore removed once one result is emitted or the
            // subscriber goes away.
            emitter.setCancellable {
                adContext.removeEventListener(
                    adContext.constants.EVENT_REQUEST_COMPLETE(),
                    adRequestListener
                )
            }

            // The listener is added before the request is submitted, so the completion event
            // cannot arrive before anything is listening for it.
            adContext.addEventListener(
                adContext.constants.EVENT_REQUEST_COMPLETE(),
                adRequestListener
            )

            adContext
                .run {
                    // timeout in seconds
                    submitRequestWithConfiguration(adRequestConfiguration, 3.0)
                }
        }

}

/**
 * Acts as the player's ad component, the skip button's view, the provider of the confirm dialog's
 * listener and an event bus subscriber, all around one FreeWheel ad context.
 */
class FreewheelAdFragment : CoreFragment(), VideoAdComponent, DialogListenerProvider, Subscriber, SkipAdView {

    private lateinit var authenticationAgent: AuthenticationAgent

    companion object {
        /**
         * One tag is used to show the confirm dialog, to find it again for dismissal, and in
         * provide() to return adDialogListener for it.
         */
        private const val DIALOG_CONFIRM_AD_CLICK = "confirm_ad_click_frag"
    }

    private lateinit var adContext: IAdContext
    private lateinit var constants: IConstants
    private lateinit var freeWheelConfig: FreeWheelConfig
    private lateinit var parametersManager: FreeWheelParametersManager
    private lateinit var skipAdButton: Button
    private lateinit var skipAdPresenter: SkipAdPresenter

    /**
     * Set on an impression only when that ad has click callback URLs. An ad without them leaves
     * the earlier value in place until onSlotComplete clears it.
     */
    private var adInstancePlaying: IAdInstance? = null
    private lateinit var adContainer: FrameLayout
    private var adRequestDisposable: Disposable? = null
    /**
     * Set by requestAd and required to be non-null by adEventListener for every event it handles.
     * Cleared in onSlotComplete.
     */
    private var cuePointPlaying: CuePoint? = null
    private var eventBus: EventBus? = null
    /**
     * True between onPause and onResume. While it is true, playAdSlot publishes INTERRUPTED
     * instead of playing.
     */
    private var fragmentPaused = false
    /**
     * Set by playAdSlot just before play(). Read for ad-set information and by the pause, resume,
     * skip and error paths.
     */
    private var slotPlaying: ISlot? = null
    /**
     * Filled per ad type from each request result, so a later result replaces the slots for each
     * type it contains. playAdSlot exits early while this is empty.
     */
    private val adSlots = mutableMapOf<AdType, List<ISlot>>()
    private lateinit var touchInterceptContainer: TouchListenerFrameLayout
    private var visibilityController: ComponentVisibilityController? = null

    /**
     * Any touch on the intercept container opens the confirm dialog. The listener is attached when
     * a slot starts and removed when it ends, so touches only count during a slot.
     */
    private val touchStateListener = object : TouchListenerFrameLayout.TouchStateListener {
        override fun onTouchAction(view: View, action: Int) {
            showAdConfirmDialog()
        }
    }
    /**
     * The positive button sends an ad-click event to the renderer of adInstancePlaying, or does
     * nothing if no clickable ad is set. Negative and cancel both publish DIALOG_CANCELLED for the
     * current cue point's type.
     */
    private val adDialogListener = object : BaseDialogListener() {
        override fun onDialogPositiveClicked(dialog: DefaultDialogFragment) {
            adInstancePlaying?.let { adInstance ->
                adInstance.rendererController?.processEvent(constants.EVENT_AD_CLICK())
            }
        }

        override fun onDialogNegativeClicked(dialog: DefaultDialogFragment) {
            cuePointPlaying?.let { cuePoint ->
                publishEvent(AdStateEvent(AdStateEvent.AdState.DIALOG_CANCELLED, cuePoint.type(), null))
            }
        }

        override fun onDialogCancelled(dialog: DefaultDialogFragment) {
            cuePointPlaying?.let { cuePoint ->
                publishEvent(AdStateEvent(AdStateEvent.AdState.DIALOG_CANCELLED, cuePoint.type(), null))
            }
        }
    }
    /**
     * FreeWheel asks the content to pause and resume around ads. Each request is answered by
     * setting the context's video state to match.
     */
    private val videoEventListener = IEventListener { event ->
        when (event.type) {
            constants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE() -> {
                Timber.v("[IAdContext.EVENT_REQUEST_CONTENT_VIDEO_PAUSE] Playback has to be paused.")
                adContext.setVideoState(IConstants.VideoState.PAUSED)
            }
            constants.EVENT_REQUEST_CONTENT_VIDEO_RESUME() -> {
                Timber.v("[IAdContext.EVENT_REQUEST_CONTENT_VIDEO_RESUME] Playback has to be resumed.")
                adContext.setVideoState(IConstants.VideoState.PLAYING)
            }
        }
    }
    /**
     * Every event in this listener needs the cue point for its type. requireNotNull throws
     * IllegalArgumentException if an event arrives while none is set, for example after
     * onSlotComplete cleared it.
     */
    private val adEventListener = IEventListener { event ->
        val cuePoint = requireNotNull(cuePointPlaying) { "CuePoint cannot be null when ${event.type} occurs" }
        when (event.type) {
            constants.EVENT_SLOT_STARTED() -> {
                Timber.v("[IAdContext.EVENT_SLOT_STARTED] slot: ${event.extractSlotEvent(constants)}")
                touchInterceptContainer.addTouchStateListener(touchStateListener)
                val adSetInfo = getAdSetInformation(slotPlaying)
                // STARTED carries the slot's time position in milliseconds, taken from
                // slotPlaying, which playAdSlot set before play().
                publishEvent(AdSetStateEvent(AdSetStateEvent.AdSetState.STARTED, cuePoint.type(), adSetInfo))
            }
            constants.EVENT_SLOT_ENDED() -> {
                Timber.v("[IAdContext.EVENT_SLOT_ENDED] slot: ${event.extractSlotEvent(constants)}")
                // Undoes the container, background and skip-button changes that playAdSlot made,
                // then clears the tracked state and hides the component.
                adContainer.setBackgroundColor(Color.TRANSPARENT)
                adContainer.makeGone()
                skipAdPresenter.hideSkipAdButton()
                touchInterceptContainer.removeTouchStateListener(touchStateListener)
                onSlotComplete(cuePoint.type(), slotPlaying)
            }
            constants.EVENT_AD_CLICK() -> {
                val adEvent = event.extractAdEvent(constants)
                Timber.v("[IAdContext.EVENT_AD_CLICK] adEvent: $adEvent has been clicked")
                // Ad information is looked up again from the context by the event's slot custom id
                // and ad id, so it can be null if the instance is no longer found.
                val adInfo = getAdInformation(adContext, adEvent)
                publishEvent(AdStateEvent(AdStateEvent.AdState.FOLLOWED, cuePoint.type(), adInfo))
            }
            constants.EVENT_AD_IMPRESSION() -> {
                val adEvent = event.extractAdEvent(constants)
                val adInstance = getCurrentAdInstance(adContext, adEvent)
                val adInfo = getAdInformation(adContext, adEvent)
                Timber.v("[IAdContext.EVENT_AD_IMPRESSION] adEvent: $adEvent has opened")
                publishEvent(AdStateEvent(AdStateEvent.AdState.STARTED, cuePoint.type(), adInfo))
                // Only ads with at least one click callback URL become the target of the dialog's
                // positive button.
                adInstance?.let {
                    if (adInstance.getEventCallbackURLs(constants.EVENT_AD_CLICK(), constants.EVENT_TYPE_CLICK()).size > 0) {
                        this.adInstancePlaying = adInstance
                    }
                }
            }
            constants.EVENT_AD_IMPRESSION_END() -> {
                val adEvent = event.extractAdEvent(constants)
                val adInfo = getAdInformation(adContext, adEvent)
                Timber.v("[IAdContext.EVENT_AD_IMPRESSION_END] adEvent: $adEvent has ended")
                publishEvent(AdStateEvent(AdStateEvent.AdState.COMPLETED, cuePoint.type(), adInfo))
                // A confirm dialog still open when the ad ends is closed. That also publishes
                // DIALOG_CANCELLED.
                dismissAdFollowedDialog()
            }
            constants.EVENT_AD_PAUSE() -> {
                val adEvent = event.extractAdEvent(constants)
                val adInfo = getAdInformation(adContext, adEvent)
                Timber.v("[IAdContext.EVENT_AD_PAUSE] adEvent: $adEvent has paused")
                publishEvent(AdStateEvent(AdStateEvent.AdState.PAUSED, cuePoint.type(), adInfo))
            }
            constants.EVENT_AD_RESUME() -> {
                val adEvent = event.extractAdEvent(constants)
                val adInfo = getAdInformation(adContext, adEvent)
                Timber.v("[IAdContext.EVENT_AD_PAUSE] adEvent: $adEvent has resumed")
                publishEvent(AdStateEvent(AdStateEvent.AdState.RESUMED, cuePoint.type(), adInfo))
            }
            constants.EVENT_AD_BUFFERING_START() -> {
                val adEvent = event.extractAdEvent(constants)
                Timber.v("[IAdContext.EVENT_AD_BUFFERING_START] adEvent: $adEvent buffering start")
                val adInfo = getAdInformation(adContext, adEvent)
                publishEvent(AdStateEvent(AdStateEvent.AdState.BUFFERING_START, cuePoint.type(), adInfo))
            }
            constants.EVENT_AD_BUFFERING_END() -> {
                val adEvent = event.extractAdEvent(constants)
                Timber.v("[IAdContext.EVENT_AD_BUFFERING_END] adEvent: $adEvent buffering complete")
                val adInfo = getAdInformation(adContext, adEvent)
                require(cuePointPlaying != null) { "CuePoint cannot be null when ad buffering ends." }
                publishEvent(AdStateEvent(AdStateEvent.AdState.BUFFERING_COMPLETE, cuePoint.type(), adInfo))
            }
        }
    }
    /**
     * Specific FreeWheel error types are only logged here. Ad UI and state are left as they are.
     */
    private val adErrorListener = IEventListener {
        Timber.i("[IConstants.ERROR_*] Event type: ${it.type}, data: ${it.data}")
    }
    /**
     * The general error event hides the ad container and skip button, stops the current slot and
     * closes any confirm dialog.
     */
    private val adEventErrorListener = IEventListener {
        Timber.i("[IConstants.EVENT_ERROR()] Event type: ${it.type}, data: ${it.data}")
        adContainer.setBackgroundColor(Color.TRANSPARENT)
        adContainer.makeGone()
        skipAdPresenter.hideSkipAdButton()
        slotPlaying?.stop()
        dismissAdFollowedDialog()
    }

    /**
     * Dependencies come from the IoC container and a new ad context is made per fragment.
     * Listeners are registered here so they are in place before onActivityCreated submits any
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = IocContainerManager.getInstance().iocContainer
        authenticationAgent = component.get(AuthenticationAgent::class.java)
        freeWheelConfig = component.get(FreeWheelConfig::class.java)
        skipAdPresenter = component.get(SkipAdPresenter::class.java)
        // The presenter is attached here and detached in onDestroy, so its show and hide calls
        // reach this view only in between.
        skipAdPresenter.attachView(this)
        parametersManager = component.get(FreeWheelParametersManager::class.java)
        adContext = component.get(IAdManager::class.java).newContext()
        constants = adContext.constants
        // Turns off the renderer's own click detection. Taps are handled instead through the
        // intercept container and the confirm dialog.
        adContext.setParameter("renderer.video.clickDetection", "false", IConstants.ParameterLevel.GLOBAL)
        registerEventListeners(adContext)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        adContext.setActivity(activity)
        adContext.setActivityState(IConstants.ActivityState.CREATED)

        // The host supplies the visibility controller and the event bus. Subscribing lets onEvent
        // receive video errors and playback states.
        val videoPlayerHost = (Host.get(VideoPlayerHost::class.java, activity, parentFragment) as VideoPlayerHost).apply {
            visibilityController = componentVisibilityController
            eventBus = provideEventBus()
        }
        eventBus?.subscribe(this)

        val videoObservable: Observable<Video> = videoPlayerHost.retrieveInstance(Video::class.java)
        val authProviderObservable: Observable<Optional<AuthProvider>> = authenticationAgent.getAuthProvider()
        // 1474887972 is the event type of VideoDurationLoadedEvent
        val durationObservable: Observable<Double> = eventBus!!.ofType(VideoDurationLoadedEvent.EVENT_TYPE)
                .map { event -> event as VideoDurationLoadedEvent }
                .map { event -> event.videoDurationMs / 1000.0 }
        // combineLatest waits until the video, the auth provider and a duration have all been
        // seen, then builds one configuration for every later emission of any of them. Each
        // configuration triggers a request through flatMapSingle. Durations are converted to
        // seconds first, so 1800000 ms becomes 1800.0.
        adRequestDisposable = Observable.combineLatest(videoObservable,
                                                       authProviderObservable,
                                                       durationObservable,
                                                       Function3<Video, Optional<AuthProvider>, Double, AdRequestConfiguration> { video, authProvider, duration ->
                                                           createAdRequestConfiguration(parametersManager, freeWheelConfig, video, authProvider.orNull(), duration)
                                                       })
                .flatMapSingle { adRequestConfiguration ->
                    requestAdSlotInformation(adContext, adRequestConfiguration)
                }
                .doOnNext { slotInformationList ->
                    for (slotInfo in slotInformationList) {
                        // Slots are stored before the cue points are published, so playAdSlot can
                        // find them when the player reacts to those cue points with requestAd.
                        adSlots.put(slotInfo.adType, slotInfo.sortedSlots)
                    }
                }
                .map { slotInformationList ->
                    createCuePointList(slotInformationList)
                }
                .onErrorReturn { throwable ->
                    Timber.d(throwable, "CuePoints could not be retrieved.")
                    // On error an empty cue point list is published once, and the stream then
                    // completes. Later video, auth or duration changes start no new requests.
                    emptyList()
                }
                .subscribe { cuePointList ->
                    publishEvent(CuePointPositionEvent(cuePointList))
                }
    }

    /**
     * The ad container is registered as the surface FreeWheel renders into. It stays hidden until
     * playAdSlot shows it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.awe_frag_video_ad_player, container, false)
        adContainer = rootView.findViewById(R.id.awe_player_freewheel_ad_container)
        adContext.registerVideoDisplayBase(adContainer)
        touchInterceptContainer = rootView.findViewById(R.id.awe_player_freewheeladroot)
        skipAdButton = rootView.findViewById(R.id.freewheel_skip_ad)
        skipAdPresenter.configureSkipAdButton(skipAdButton)
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle callback forwards the matching activity state, so the ad context follows
        // the fragment from CREATED to DESTROYED.
        adContext.setActivityState(IConstants.ActivityState.STARTED)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets the next requestAd play a slot again.
        fragmentPaused = false
        adContext.setActivityState(IConstants.ActivityState.RESUMED)
    }

    override fun onPause() {
        super.onPause()
        // Setting the flag makes playAdSlot publish INTERRUPTED instead of playing while the
        // fragment is paused.
        fragmentPaused = true
        adContext.setActivityState(IConstants.ActivityState.PAUSED)
    }

    override fun onStop() {
        super.onStop()
        adContext.setActivityState(IConstants.ActivityState.STOPPED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad request stream is disposed first, so no cue points are published during teardown.
        // Listeners are removed and the bus is unsubscribed afterwards.
        adRequestDisposable?.dispose()
        adContext.setActivityState(IConstants.ActivityState.DESTROYED)
        removedEventListeners(adContext)
        skipAdPresenter.detachView(this)
        visibilityController = null
        eventBus?.unsubscribe(this)
    }

    private fun publishEvent(event: Event) {
        eventBus?.publish(event)
    }

    /**
     * Only video errors and playback state changes matter here. A video error marks the context's
     * content video as stopped.
     */
    override fun onEvent(event: Event) {
        when (event.eventType) {
            VideoErrorEvent.EVENT_TYPE -> adContext.setVideoState(IConstants.VideoState.STOPPED)
            // Playback state events
            PlaybackStateEvent.EVENT_TYPE -> onPlaybackStateEvent(event as PlaybackStateEvent)
        }
    }

    /**
     * Player states are mapped to FreeWheel video states. States with no counterpart are ignored.
     */
    private fun onPlaybackStateEvent(playbackStateEvent: PlaybackStateEvent) {
        val playbackState = playbackStateEvent.playbackState
        Timber.v("[onPlaybackStateEvent] Playback State: ${playbackState.name}")
        when (playbackState) {
            PlaybackStateEvent.PlaybackState.PAUSED -> adContext.setVideoState(IConstants.VideoState.PAUSED)
            PlaybackStateEvent.PlaybackState.RESUMED -> adContext.setVideoState(IConstants.VideoState.PLAYING)
            PlaybackStateEvent.PlaybackState.FINISHED -> adContext.setVideoState(IConstants.VideoState.COMPLETED)
            else -> {}
        }
    }

    @UiThread
    override fun requestAd(cuePoint: CuePoint, adSetPosition: Int) {
        Timber.d("[requestAd]CUE POINT: $cuePoint")
        // The cue point is stored before the slot is played, because adEventListener requires it
        // for every slot and ad event.
        cuePointPlaying = cuePoint
        playAdSlot(cuePoint.type(), cuePoint.positionMs(), adSetPosition)
    }

    private fun playAdSlot(adType: AdType, cuePointPositionMs: Long, adSetPosition: Int) {
        // Early exit if there are no slot times to check
        if (adSlots.isEmpty()) {
            Timber.i("[playAdSlot] There are no Slots to play.")
            return
        }

        // A type with no stored slots gets an empty list. With no slot to match, the request then
        // falls through to immediate completion.
        val slotList = adSlots[adType] ?: emptyList()

        // Log the slots found for this ad type
        Timber.d("[playAdSlot] Found ${slotList.size} AD slot(s)")
        slotList.forEach {
            Timber.v("[playAdSlot] AdSlot:")
            Timber.v("[playAdSlot]     customId: ${it.customId}")
            Timber.v("[playAdSlot]     position: ${it.timePosition}")
            Timber.v("[playAdSlot]     duration: ${it.totalDuration}")
        }

        // The cue point's milliseconds are turned back into seconds for an exact comparison with
        // slot time positions, so 90000 becomes 90.0.
        val offsetSeconds = cuePointPositionMs / 1000.0

        // A postroll takes the first slot; other roll types must match the cue point time.
        val slotToPlay = slotList.firstOrNull { adType == AdType.POSTROLL || it.timePosition == offsetSeconds }

        if (!fragmentPaused) {
            // A slot that is missing or has zero total duration is completed immediately instead
            // of played.
            if (slotToPlay != null && slotToPlay.totalDuration > 0) {
                slotPlaying = slotToPlay
                Timber.d("[playAdSlot] slot to play is valid. Setting up ui to play Slot: $slotToPlay.")
                visibilityController?.showComponent(this)
                adContainer.setBackgroundColor(Color.BLACK)
                adContainer.makeVisible()
                skipAdPresenter.showSkipAdButton()

                // Add 1.5 seconds for every ad after the first one.
                val expectedDuration = (slotToPlay.adInstances.size - 1) * 1.5
                // For example, 3 ads with a total duration of 45.0 s give 45.0 + 2 × 1.5 = 48.0,
                // which is published as the expected duration of the set.
                val totalDuration = slotToPlay.totalDuration + expectedDuration

                // The start request is published before play(), so subscribers learn the expected
                // duration before any slot events arrive.
                publishEvent(AdSetStartRequestedEvent(adType, adSetPosition, null, totalDuration))
                slotToPlay.play()
            } else {
                // No matching slot or a slot without duration: complete it right away.
                val duration = slotToPlay?.totalDuration ?: 0.0
                Timber.w("[playAdSlot] Irregularity in slot : $slotToPlay, slot duration : $duration")
                // With a null slot, the COMPLETED event carries null ad-set information.
                onSlotComplete(adType, slotToPlay)
            }
        } else {
            // While paused, nothing is played or completed, and cuePointPlaying keeps the
            // requested cue point.
            publishEvent(AdStateEvent(AdStateEvent.AdState.INTERRUPTED, adType, null))
        }
    }

    /**
     * Publishes completion with the given slot's information, then clears the cue point, slot and
     * clickable ad together and hides the component. The clearing follows the publish, so state
     * reset happens only after subscribers have been told.
     */
    private fun onSlotComplete(adType: AdType, slot: ISlot?) {
        publishEvent(AdSetStateEvent(AdSetStateEvent.AdSetState.COMPLETED, adType, getAdSetInformation(slot)))
        cuePointPlaying = null
        slotPlaying = null
        adInstancePlaying = null
        visibilityController?.hideComponent(this)
    }

    /**
     * Identifies the site section by a custom id and the video by the video's ad id, with the
     * exact duration in seconds and attended autoplay. The parameters manager receives the
     * configuration and the optional auth provider, and its result is what gets submitted.
     */
    private fun createAdRequestConfiguration(parametersManager: FreeWheelParametersManager, config: FreeWheelConfig, video: Video, authProvider: AuthProvider?, videoDurationSec: Double): AdRequestConfiguration {
        val siteSectionConfiguration = SiteSectionConfiguration(config.customSiteSelectionId, IConstants.IdType.CUSTOM)
        val videoAssetConfiguration = VideoAssetConfiguration(video.adId,
                                                              IConstants.IdType.CUSTOM,
                                                              videoDurationSec,
                                                              IConstants.VideoAssetDurationType.EXACT,
                                                              IConstants.VideoAssetAutoPlayType.ATTENDED)
        val adRequestConfiguration = AdRequestConfiguration(config.serverUrl, config.profile).apply {
            setSiteSectionConfiguration(siteSectionConfiguration)
            setVideoAssetConfiguration(videoAssetConfiguration)
        }
        return parametersManager.configureParameters(adRequestConfiguration, authProvider)
    }

    /**
     * Creates one cue point per slot, in the order the slot information arrives, with each time
     * position converted from seconds to whole milliseconds. For example, mid-roll slots at 300.0
     * and 600.0 give MIDROLL cue points at 300000 and 600000.
     */
    private fun createCuePointList(slotInformationList: List<SlotInformation>): List<CuePoint> {
        val cuePointList = mutableListOf<CuePoint>()

        for (slotInfo in slotInformationList) {
            val slots = slotInfo.sortedSlots
            val cuePoints = slots.map { slot -> (slot.timePosition * 1000).toLong() }
            for (cuePoint in cuePoints) {
                val cuePointObject = CuePoint.create(slotInfo.adType, cuePoint)
                cuePointList.add(cuePointObject)
            }
        }
        return cuePointList
    }

    override fun pauseCurrentAd() {
        // Pause, resume and skip act on the slot set by playAdSlot and do nothing when no slot is
        // playing.
        slotPlaying?.pause()
    }

    override fun resumeCurrentAd() {
        slotPlaying?.resume()
    }

    override fun skipCurrentAd() {
        slotPlaying?.skipCurrentAd()
    }

    /**
     * Called by the skip-ad presenter to toggle the button inflated in onCreateView.
     */
    override fun showSkipAdButton() {
        skipAdButton.makeVisible()
    }

    override fun hideSkipAdButton() {
        skipAdButton.makeGone()
    }

    /**
     * The dialog is looked up in the child fragment manager by tag, because showAdConfirmDialog
     * shows it with this fragment.
     */
    private fun findAdConfirmDialog(): DialogFragment? = childFragmentManager.findFragmentByTag(DIALOG_CONFIRM_AD_CLICK) as? DialogFragment

    @Suppress("warnings")
    private fun showAdConfirmDialog() {
        // Returns early when the fragment is not attached, since requireContext would throw there.
        if (!isAdded) {
            return
        }
        DefaultDialogFragment.Builder(requireContext())
                .title(R.string.freewheel_popup_header)
                .message(R.string.freewheel_popup_message)
                .positiveText(R.string.freewheel_popup_more_info)
                .negativeText(R.string.freewheel_popup_cancel)
                .build()
                .showWithFragment(this, DIALOG_CONFIRM_AD_CLICK)
    }

    @Suppress("warnings")
    private fun dismissAdFollowedDialog() {
        // Only an open dialog is dismissed, and only then is DIALOG_CANCELLED published for the
        // current cue point.
        findAdConfirmDialog()?.let { confirmDialog ->
            confirmDialog.dismiss()
            cuePointPlaying?.let { cuePoint ->
                publishEvent(AdStateEvent(AdStateEvent.AdState.DIALOG_CANCELLED, cuePoint.type(), null))
            }
        }
    }

    /**
     * The dialog framework asks by tag for the listener of a dialog. Only the confirm dialog gets
     * one.
     */
    override fun provide(tag: String): DefaultDialogListener? {
        return if (DIALOG_CONFIRM_AD_CLICK == tag) adDialogListener else null
    }

    /**
     * Every event type is registered one by one on the ad context. removedEventListeners must list
     * the same type and listener pairs, or listeners stay on the context.
     */
    private fun registerEventListeners(adContext: IAdContext) {
        adContext.apply {
            addEventListener(constants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE(), videoEventListener)
            addEventListener(constants.EVENT_REQUEST_CONTENT_VIDEO_RESUME(), videoEventListener)

            addEventListener(constants.EVENT_SLOT_STARTED(), adEventListener)
            addEventListener(constants.EVENT_SLOT_ENDED(), adEventListener)
            addEventListener(constants.EVENT_AD_CLICK(), adEventListener)
            addEventListener(constants.EVENT_AD_IMPRESSION(), adEventListener)
            addEventListener(constants.EVENT_AD_IMPRESSION_END(), adEventListener)
            addEventListener(constants.EVENT_AD_PAUSE(), adEventListener)
            addEventListener(constants.EVENT_AD_RESUME(), adEventListener)
            addEventListener(constants.EVENT_AD_BUFFERING_START(), adEventListener)
            addEventListener(constants.EVENT_AD_BUFFERING_END(), adEventListener)

            addEventListener(constants.ERROR_ADINSTANCE_UNAVAILABLE(), adErrorListener)
            addEventListener(constants.ERROR_3P_COMPONENT(), adErrorListener)
            addEventListener(constants.ERROR_INVALID_SLOT(), adErrorListener)
            addEventListener(constants.ERROR_INVALID_VALUE(), adErrorListener)
            addEventListener(constants.ERROR_IO(), adErrorListener)
            addEventListener(constants.ERROR_MISSING_PARAMETER(), adErrorListener)
            addEventListener(constants.ERROR_NO_AD_AVAILABLE(), adErrorListener)
            addEventListener(constants.ERROR_NO_RENDERER(), adErrorListener)
            addEventListener(constants.ERROR_NULL_ASSET(), adErrorListener)
            addEventListener(constants.ERROR_PARSE(), adErrorListener)
            addEventListener(constants.ERROR_RENDERER_INIT(), adErrorListener)
            addEventListener(constants.ERROR_TIMEOUT(), adErrorListener)
            addEventListener(constants.ERROR_UNKNOWN(), adErrorListener)
            addEventListener(constants.ERROR_UNSUPPORTED_3P_FEATURE(), adErrorListener)

            addEventListener(constants.EVENT_ERROR(), adEventErrorListener)
        }
    }

    /**
     * Mirrors registerEventListeners pair for pair and is called from onDestroy.
     */
    private fun removedEventListeners(adContext: IAdContext) {
        adContext.apply {
            removeEventListener(constants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE(), videoEventListener)
            removeEventListener(constants.EVENT_REQUEST_CONTENT_VIDEO_RESUME(), videoEventListener)

            removeEventListener(constants.EVENT_SLOT_STARTED(), adEventListener)
            removeEventListener(constants.EVENT_SLOT_ENDED(), adEventListener)
            removeEventListener(constants.EVENT_AD_CLICK(), adEventListener)
            removeEventListener(constants.EVENT_AD_IMPRESSION(), adEventListener)
            removeEventListener(constants.EVENT_AD_IMPRESSION_END(), adEventListener)
            removeEventListener(constants.EVENT_AD_PAUSE(), adEventListener)
            removeEventListener(constants.EVENT_AD_RESUME(), adEventListener)
            removeEventListener(constants.EVENT_AD_BUFFERING_START(), adEventListener)
            removeEventListener(constants.EVENT_AD_BUFFERING_END(), adEventListener)

            removeEventListener(constants.ERROR_ADINSTANCE_UNAVAILABLE(), adErrorListener)
            removeEventListener(constants.ERROR_3P_COMPONENT(), adErrorListener)
            removeEventListener(constants.ERROR_INVALID_SLOT(), adErrorListener)
            removeEventListener(constants.ERROR_INVALID_VALUE(), adErrorListener)
            removeEventListener(constants.ERROR_IO(), adErrorListener)
            removeEventListener(constants.ERROR_MISSING_PARAMETER(), adErrorListener)
            removeEventListener(constants.ERROR_NO_AD_AVAILABLE(), adErrorListener)
            removeEventListener(constants.ERROR_NO_RENDERER(), adErrorListener)
            removeEventListener(constants.ERROR_NULL_ASSET(), adErrorListener)
            removeEventListener(constants.ERROR_PARSE(), adErrorListener)
            removeEventListener(constants.ERROR_RENDERER_INIT(), adErrorListener)
            removeEventListener(constants.ERROR_TIMEOUT(), adErrorListener)
            removeEventListener(constants.ERROR_UNKNOWN(), adErrorListener)
            removeEventListener(constants.ERROR_UNSUPPORTED_3P_FEATURE(), adErrorListener)

            removeEventListener(constants.EVENT_ERROR(), adEventErrorListener)
        }
    }
}
