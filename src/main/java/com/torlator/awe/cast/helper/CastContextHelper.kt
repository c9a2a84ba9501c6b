package com.torlator.awe.cast.helper

import android.content.Context
import com.torlator.awe.cast.toListOfAdBreakInfo
import com.torlator.awe.cast.channel.CastV3CustomChannel
import com.torlator.awe.cast.comm.VideoTranslator
import com.torlator.awe.cast.model.CustomChannelData
import com.torlator.rx.binder.toSingle
import com.torlator.utils.observeOnMainScheduler
import com.syladex.awe.android.util.Threads
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.watchlist.WatchlistAgent
import com.google.android.gms.cast.AdBreakInfo
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Status
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import timber.log.Timber

/**
 * Wraps the shared [CastContext] and the custom cast channel.
 *
 * @param videoTranslator, used for:
 *      - Using our [MediaInfo] builder [videoTranslator.createMediaInfoFromAsset] to create our [MediaInfo] object
 *      - Generating toggle caption messages [videoTranslator.createCaptionsToggleMessage]
 *      - Helper to fetch our custom channel data model [CustomChannelData] based on the current [MediaStatus]'s custom data
 *      - Getting our predefine data request message [videoTranslator.getDataRequestJson]
 * @param watchlistAgent, used for getting the video's progress to determine if we should start from a certain position or from the beginning
 */
class CastContextHelper(
        private val videoTranslator: VideoTranslator,
        private val watchlistAgent: WatchlistAgent
) {

    /**
     * [CastContext] should be initialized by calling [initialize] before any operation is being executed.
     */
    lateinit var castContext: CastContext
        private set

    /**
     * Received in [initialize]; used to send and receive messages over the custom cast channel.
     */
    private lateinit var castV3CustomChannel: CastV3CustomChannel

    /**
     * Set to true by [initialize]. Methods that may run before initialization check it before touching [castContext].
     */
    var isInitialized: Boolean = false

    private val adsInfoCallback = object : RemoteMediaClient.ParseAdsInfoCallback {
        override fun parseIsPlayingAdFromMediaStatus(mediaStatus: MediaStatus): Boolean {
            val customData = mediaStatus.customData
            // A missing "data" or "ad" object, or a missing flag, all count as not playing an ad.
            return customData?.optJSONObject("data")
                    ?.optJSONObject("ad")
                    ?.optBoolean("isPlaying") ?: false
        }

        override fun parseAdBreaksFromMediaStatus(mediaStatus: MediaStatus): MutableList<AdBreakInfo>? {
            val customData = mediaStatus.customData ?: return mutableListOf()
            // The whole custom data is parsed into CustomChannelData, and the ad breaks are built
            // from that.
            val customChannelData = videoTranslator.getCustomChannelData(customData.toString())
            Timber.v("[parseAdBreaksFromMediaStatus] Custom data: $customChannelData")
            return customChannelData.toListOfAdBreakInfo().toMutableList()
        }
    }

    /**
     * This holds the media to load and the position in milliseconds where playback should start.
     */
    private data class VodRequestInfo(val mediaInfo: MediaInfo, val startMs: Long)

    /**
     * Returns true if [isInitialized] is true and the current [CastSession] is connected or connecting.
     */
    val isCastConnectedOrConnecting: Boolean
        get() {
            Threads.assertMainThread()
            return if (isInitialized) {
                val castSession = castContext.sessionManager?.currentCastSession
                castSession?.run { isConnected || isConnecting } ?: false
            } else {
                false
            }
        }

    /**
     * Returns the current [CastSession] managed by the session manager if [isInitialized] is true, otherwise it'll return null
     */
    val currentCastSession: CastSession?
        get() {
            Threads.assertMainThread()
            return if (isInitialized) {
                castContext.sessionManager?.currentCastSession
            } else {
                null
            }
        }

    /**
     * Start playing content in the cast device as soon as possible.
     *
     * It combines [getVodRequestInfo] with [RemoteMediaClient.load] to start playback of the [Video]
     * passed as argument from its saved watch position.
     *
     * The returned [Single] fails if the current Cast Session is null, not connected, or if its Remote
     * Media Client is null.
     */
    fun startCastPlayback(video: Video, signedUrl: String): Single<RemoteMediaClient.MediaChannelResult> {
        Threads.assertMainThread()

        val notAvailableMessage = { resourcePart: String ->
            "Cast: cannot load remote media when $resourcePart is not available"
        }

        val castSession = currentCastSession
        if (castSession != null) {
            // The results are observed on the main scheduler so that the session checks and the
            // load below run on the main thread, as the getters above require.
            return getVodRequestInfo(video, signedUrl).observeOnMainScheduler().flatMap { vodRequestInfo ->
                Timber.v("[call] -> vodRequestInfo: $vodRequestInfo")
                // The session is checked again here because its state can change while the media
                // info and progress load. error() throws IllegalStateException, which flatMap
                // turns into a failed Single.
                if (!castSession.isConnected) {
                    error("cannot start cast playback when it's not connected")
                }

                val remoteMediaClient = castSession.remoteMediaClient ?: error(notAvailableMessage("Remote Media Client"))
                val mediaLoadOptions = MediaLoadOptions.Builder()
                        .setPlayPosition(vodRequestInfo.startMs)
                        .setAutoplay(true)
                        .build()

                // The pending load result is exposed as a Single, so the caller gets the media
                // channel result or the error.
                remoteMediaClient.load(vodRequestInfo.mediaInfo, mediaLoadOptions).toSingle()
            }
        }

        // This is reached when no session exists, and also before initialize, since
        // currentCastSession then returns null.
        return Single.error(IllegalStateException(notAvailableMessage("Cast Session")))
    }

    /**
     * Pairs the [MediaInfo] created by [videoTranslator.createMediaInfoFromAsset] with the start position
     * taken from [WatchlistAgent.getWatchProgressOrDefault] for the video's asset ID.
     *
     * If more than 97 percent of the content has been watched, it'll start playing from 0, otherwise it'll
     * use the saved video position.
     */
    private fun getVodRequestInfo(video: Video, signedUrl: String): Single<VodRequestInfo> {
        // zipWith emits only after both sources succeed, and fails if either one fails.
        return videoTranslator.createMediaInfoFromAsset(video, signedUrl)
                .zipWith(
                        watchlistAgent.getWatchProgressOrDefault(video.assetId)
                                .map { watchedProgress ->
                                    if (watchedProgress.videoPercentage() <= 97) {
                                        watchedProgress.videoPositionMs()
                                    } else {
                                        0L
                                    }
                                },
                        BiFunction { mediaInfo: MediaInfo, startMs: Long ->
                            VodRequestInfo(mediaInfo, startMs)
                        }
                )
    }

    fun setCaptionEnabled(isEnabled: Boolean): Completable {
        Threads.assertMainThread()
        val message = videoTranslator.createCaptionsToggleMessage(isEnabled)
        Timber.d("[setCaptionEnabled] Toggle message : %s", message)
        // The send Status is dropped, and only completion or failure is reported. This needs
        // initialize to have run first.
        return castV3CustomChannel.sendMessage(message).toCompletable()
    }

    fun forceStatusUpdate(): Single<Status> {
        // This asks the receiver to send back its current data, which arrives through
        // customChannelData.
        return castV3CustomChannel.sendMessage(videoTranslator.dataRequestJson)
    }

    /**
     * Exposes the messages of the custom channel mapped to [CustomChannelData].
     */
    fun customChannelData(): Observable<CustomChannelData> {
        // Every incoming channel message is parsed, and only the mapped model is passed
        // downstream.
        return castV3CustomChannel.messages.map { message ->
            videoTranslator.getCustomChannelData(message)
        }
    }

    /**
     * Instance method that initializes [castContext]
     *
     * Any of the methods that depends on it will fail if
     * [castContext] is not initialized.
     */
    fun initialize(context: Context, castV3CustomChannel: CastV3CustomChannel) {
        Threads.assertMainThread()
        castContext = CastContext.getSharedInstance(context)

        castContext.addCastStateListener(CastStateListener { state ->
            if (state == CastState.CONNECTED) {
                // The callback is attached on every CONNECTED state, so whichever session is
                // current when a connection completes gets it on its media client.
                castContext.sessionManager.currentCastSession.remoteMediaClient.setParseAdsInfoCallback(adsInfoCallback)
            }
        })
        this.castV3CustomChannel = castV3CustomChannel
        // This flag is set only after both lateinit properties are assigned, so code that checks
        // it never reads an unassigned property.
        isInitialized = true
    }

    /**
     * This is not guarded by isInitialized, so calling it before initialize throws
     * UninitializedPropertyAccessException.
     */
    fun addSessionManagerListener(sessionManagerListener: SessionManagerListener<CastSession>) {
        Threads.assertMainThread()
        castContext.sessionManager?.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }

    /**
     * The listener is removed with the same CastSession class it was added with.
     */
    fun removeSessionManagerListener(sessionManagerListener: SessionManagerListener<CastSession>) {
        Threads.assertMainThread()
        castContext.sessionManager?.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }
}
