/*
 * Hosts an ExoPlayer inside an inflated layout and turns its callbacks into calls on an
 * ExoPlayerListener. initialize chooses a media source provider from the URL, builds the player
 * with a DRM session manager, registers one shared listener object for every callback kind and
 * prepares playback at the saved position. release unregisters all of it, saves the position and
 * frees the player, so initialize can run again later. start, resume, seekTo and buffering or
 * READY states restart a 400 ms progress timer, while pause, stop, release and the other states
 * cancel it. Player states are mapped to PlayerState and pushed through a relay that forwards them
 * only while the view is attached.
 */
package com.torlator.awe.video.player.exo.player.view

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.support.annotation.AttrRes
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.torlator.awe.R
import com.torlator.awe.video.player.exo.player.ExoPlayerFactoryWrapper
import com.torlator.awe.video.player.exo.player.drm.DrmSessionManagerProvider
import com.torlator.awe.video.player.exo.player.listener.ExoPlayerListener
import com.torlator.awe.video.player.exo.player.listener.ExoPlayerMasterListener
import com.torlator.awe.video.player.exo.player.listener.PlayerState
import com.torlator.awe.video.player.exo.player.mediasource.finder.MediaSourceProviderFinder
import com.torlator.utils.makeGone
import com.torlator.utils.observeOnMainScheduler
import com.syladex.awe.android.util.Threads
import com.syladex.awe.core.ioc.IocContainerManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSpec
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * A stream counts as live when the current window is dynamic or its duration is C.TIME_UNSET. For
 * a live stream the READY handler reports the duration as Long.MAX_VALUE.
 */
val SimpleExoPlayer.isLiveStream: Boolean
    get () {
        return isCurrentWindowDynamic || duration == C.TIME_UNSET
    }

class CustomExoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), CustomExoPlayer {
    companion object {
        /**
         * Period of the progress timer. The first tick fires at once, then one fires every 400 ms,
         * about 2.5 times per second.
         */
        private const val PROGRESS_UPDATE_INTERVAL_MS: Long = 400
    }

    /**
     * These collaborators are resolved from the IoC container on first use, which is the first
     * initialize call.
     */
    private val mediaSourceProviderFinder: MediaSourceProviderFinder by lazy {
        IocContainerManager.getInstance().iocContainer.get(MediaSourceProviderFinder::class.java)
    }

    private val exoPlayerFactoryWrapper: ExoPlayerFactoryWrapper by lazy {
        IocContainerManager.getInstance().iocContainer.get(ExoPlayerFactoryWrapper::class.java)
    }

    private val drmSessionManagerProvider: DrmSessionManagerProvider by lazy {
        IocContainerManager.getInstance().iocContainer.get(DrmSessionManagerProvider::class.java)
    }

    private var exoPlayerListener: ExoPlayerListener? = null
    /**
     * Both stay null until setListener or initialize sets them, so player calls do nothing before
     * initialize and after release.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    /**
     * PublishRelay keeps no buffer, so states accepted while nothing is subscribed, for example
     * before attach or after detach, are lost.
     */
    private val playerState = PublishRelay.create<PlayerState>()
    private var playerStateDisposable: Disposable? = null

    private var progressDisposable: Disposable? = null
    /**
     * Set by release and applied by the seek in initialize, so a re-created player resumes where
     * the old one stopped. It starts at 0.
     */
    private var currentPositionMs: Long = 0

    private val videoFrame: AspectRatioFrameLayout
    private val textureView: TextureView
    private val stutterFrame: View

    init {
        // The layout is inflated into this FrameLayout, so the three lookups below have to come
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.hls_player_view, this)

        videoFrame = findViewById(R.id.video_frame)
        textureView = findViewById(R.id.texture_view)
        stutterFrame = findViewById(R.id.stutter_frame)
    }

    /**
     * One object serves as the player, debug, video, text, metadata, media source and DRM
     * listener, and initialize registers it for each role.
     */
    private val exoPlayerMasterListener = object : ExoPlayerMasterListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                // Buffering keeps the progress timer running. READY first reports the duration and
                // then restarts the timer.
                Player.STATE_BUFFERING -> updateProgress()
                Player.STATE_READY -> {
                    val player = exoPlayer ?: return
                    // A missing player or listener returns from the whole callback, so no
                    // PlayerState is emitted for that READY change.
                    val listener = exoPlayerListener ?: return
                    listener.onDurationLoaded(if (player.isLiveStream) Long.MAX_VALUE else player.duration)
                    updateProgress()
                }
                // Ended, idle and any other state stop the progress timer.
                Player.STATE_ENDED -> progressDisposable?.dispose()
                else -> progressDisposable?.dispose()
            }

            // States that map to null are not forwarded.
            transformPlayerState(playWhenReady, playbackState)?.let { newPlayerState ->
                playerState.accept(newPlayerState)
            }
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            exoPlayerListener?.onError(error)
        }

        override fun onMetadata(metadata: Metadata?) {
            metadata?.let {
                exoPlayerListener?.onMetadata(it)
            }
        }

        // Media load failures are reported through the same onError as playback errors and DRM
        // errors.
        override fun onLoadError(dataSpec: DataSpec?, dataType: Int, trackType: Int, trackFormat: Format?, trackSelectionReason: Int, trackSelectionData: Any?, mediaStartTimeMs: Long, mediaEndTimeMs: Long, elapsedRealtimeMs: Long, loadDurationMs: Long, bytesLoaded: Long, error: IOException, wasCanceled: Boolean) {
            exoPlayerListener?.onError(error)
        }

        override fun onDrmSessionManagerError(e: Exception) {
            exoPlayerListener?.onError(e)
        }

        override fun onCues(cues: List<Cue>?) {
            cues?.let { exoPlayerListener?.onCues(cues) }
        }

        // Only the bitrate estimate from each bandwidth sample is passed on.
        override fun onBandwidthSample(elapsedMs: Int, bytes: Long, bitrate: Long) {
            exoPlayerListener?.onBitrateChanged(bitrate)
        }

        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            // A video size report means frames are arriving, so the stutter overlay is hidden.
            stutterFrame.makeGone()

            // The pixel ratio is applied to the width. For example, 1440x1080 with a pixel ratio
            // of 1.0 gives 1.333. A zero height falls back to 1 instead of dividing by zero.
            val aspectRatio = if (height == 0) 1f else (width * pixelWidthHeightRatio) / height
            videoFrame.setAspectRatio(aspectRatio)
        }
    }

    /**
     * READY becomes PLAYING only when playWhenReady is true, and PAUSED otherwise. Unrecognised
     * values are logged and yield null.
     */
    private fun transformPlayerState(playWhenReady: Boolean, playbackState: Int): PlayerState? {
        val newPlayerState = when (playbackState) {
            // player has not prepared yet
            Player.STATE_IDLE -> PlayerState.IDLE
            Player.STATE_BUFFERING -> PlayerState.BUFFERING
            Player.STATE_READY -> if (playWhenReady) PlayerState.PLAYING else PlayerState.PAUSED
            Player.STATE_ENDED -> PlayerState.ENDED
            else -> {
                Timber.w("unknown exo player state $playbackState")
                null
            }
        }

        return newPlayerState
    }

    override fun setListener(listener: ExoPlayerListener) {
        exoPlayerListener = listener
    }

    override fun initialize(url: String) {
        Timber.d("[initialize] Url to play : $url")
        // The Handler below binds to the current thread's Looper, so this must run on the main
        // thread for events posted through it to arrive there.
        Threads.assertMainThread()

        val handler = Handler()

        // HLS and unrecognised URLs get the HLS provider, and MP4 URLs get the extractor provider.
        val mediaSourceProvider = mediaSourceProviderFinder.find(url)
        val uri = Uri.parse(url)
        val mediaSource = mediaSourceProvider.provideMediaSource(uri, handler, exoPlayerMasterListener)

        val drmSessionManager = drmSessionManagerProvider.provide(exoPlayerMasterListener, handler)
        var exoPlayer = exoPlayerFactoryWrapper.provide(drmSessionManager)

        exoPlayer.addListener(exoPlayerMasterListener)
        exoPlayer.addAudioDebugListener(exoPlayerMasterListener)
        exoPlayer.addVideoDebugListener(exoPlayerMasterListener)

        exoPlayer.addVideoListener(exoPlayerMasterListener)
        exoPlayer.addTextOutput(exoPlayerMasterListener)
        exoPlayer.addMetadataOutput(exoPlayerMasterListener)

        exoPlayer.setVideoTextureView(textureView)

        // The seek comes before prepare, and prepare is called with resetPosition false, so the
        // position saved by release is kept. resetState false keeps the player state as well.
        exoPlayer.seekTo(currentPositionMs)

        exoPlayer.prepare(mediaSource, false, false)

        this.exoPlayer = exoPlayer
    }

    override fun release() {
        // The timer is cancelled before the player is dropped, so no tick reads a released
        // instance.
        progressDisposable?.dispose()

        exoPlayer?.let {
            // Saving the position here lets the next initialize resume from it.
            currentPositionMs = it.getCurrentPosition()

            it.removeAudioDebugListener(exoPlayerMasterListener)
            it.removeVideoDebugListener(exoPlayerMasterListener)
            it.removeVideoListener(exoPlayerMasterListener)
            it.removeTextOutput(exoPlayerMasterListener)
            it.removeMetadataOutput(exoPlayerMasterListener)
            it.removeListener(exoPlayerMasterListener)

            // The texture view is detached before release, so it is no longer bound to the
            // released player.
            it.setVideoTextureView(null)
            it.release()
        }
        exoPlayer = null
    }

    override fun start() {
        exoPlayer?.setPlayWhenReady(true)
        // start and resume act the same way: they set playWhenReady and restart the progress
        // timer.
        updateProgress()
    }

    override fun pause() {
        exoPlayer?.setPlayWhenReady(false)
        progressDisposable?.dispose()
    }

    override fun resume() {
        exoPlayer?.setPlayWhenReady(true)
        updateProgress()
    }

    override fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
        // Restarting the timer sends an immediate progress tick for the new position, as long as
        // the player is playing.
        updateProgress()
    }

    /**
     * Returns true only when the player is READY with playWhenReady set. It returns false when
     * there is no player, or while buffering, paused, idle or ended.
     */
    override fun isPlaying(): Boolean {
        exoPlayer?.let { player ->
            val playerState = transformPlayerState(player.playWhenReady, player.playbackState)
            if (playerState != null) {
                return playerState == PlayerState.PLAYING
            } else {
                return false
            }
        }
        return false
    }

    override fun mute() {
        // 0 silences the output, and unMute restores full level with 1.
        exoPlayer?.volume = 0f
    }

    override fun unMute() {
        exoPlayer?.volume = 1f
    }

    override fun stop() {
        // stop keeps the player instance and only cancels the timer. Only release frees the
        // player.
        exoPlayer?.stop()
        progressDisposable?.dispose()
    }

    override fun quit() {
        // QUIT is emitted before release, so an attached subscriber still receives it.
        playerState.accept(PlayerState.QUIT)
        release()
    }

    /**
     * Any earlier timer is disposed first, so at most one runs at a time. Each tick reads the
     * position, buffered position and duration, using -1 when there is no player. It reports them
     * only while playing and when all three are non-negative. An unset duration is C.TIME_UNSET,
     * which is negative, so a stream with no known duration gets no progress ticks.
     */
    private fun updateProgress() {
        progressDisposable?.dispose()
        progressDisposable = Observable.interval(0, PROGRESS_UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS).observeOnMainScheduler().subscribe {
            val playbackPosition = exoPlayer?.currentPosition ?: -1
            val bufferedPosition = exoPlayer?.bufferedPosition ?: -1
            val duration = exoPlayer?.duration ?: -1
            if (isPlaying() && playbackPosition >= 0 && bufferedPosition >= 0 && duration >= 0) {
                exoPlayerListener?.onProgress(playbackPosition, bufferedPosition, duration)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Disposing first prevents a second subscription on repeated attaches. The IDLE accepted
        // right after subscribing reaches the listener as the initial state.
        playerStateDisposable?.dispose()
        playerStateDisposable = playerState.subscribe({ newPlayerState ->
            exoPlayerListener?.onPlayerStateChanged(newPlayerState)
        })
        playerState.accept(PlayerState.IDLE)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching stops both the progress timer and state forwarding, but it leaves the player
        // alive. Only release or quit frees the player.
        progressDisposable?.dispose()
        playerStateDisposable?.dispose()
    }
}
