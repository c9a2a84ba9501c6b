/*
 * Plays video in a CustomExoPlayer view and serves as the VideoPlayerComponent for its host.
 * onCreateView finds the player view, and onActivityCreated looks up the host and key-press
 * delegator and sets a status reporter on the host's event bus as the player's listener. onStart
 * then resolves the content, fetches its URL on the IO scheduler and initializes the player muted
 * on the main thread. onStop cancels that request and releases the player, so every start loads
 * again. Host calls and media keys go straight to the player, and seeks are also reported to the
 * reporter as scrubs.
 */
package com.torlator.awe.video.player.exo.player

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torlator.awe.R
import com.torlator.awe.navigation.KeyPressDelegator
import com.torlator.awe.navigation.KeyPressDelegatorProvider
import com.torlator.awe.navigation.OnKeyPressedListener
import com.torlator.awe.video.VideoPlayerHost
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.instanceprovider.InstanceResolver
import com.torlator.awe.video.player.VideoPlayerComponent
import com.torlator.awe.video.player.VideoPlayerPlaybackMode
import com.torlator.awe.video.player.exo.player.listener.ExoPlayerListener
import com.torlator.awe.video.player.exo.player.reporter.DefaultPlayerStatusReporter
import com.torlator.awe.video.player.exo.player.reporter.PlayerStatusReporter
import com.torlator.awe.video.player.exo.player.view.CustomExoPlayer
import com.torlator.base.CoreFragment
import com.torlator.rx.binder.InstanceResolverRxBinder
import com.torlator.utils.observeOnMainScheduler
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.android.util.Host
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.ioc.IocContainerManager

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class ExoPlayerFragment : CoreFragment(), VideoPlayerComponent {
    private val disposables = CompositeDisposable()
    /**
     * Resolved from the IoC container on first use, which happens inside the flatMap in
     * initializePlayer, so on the IO scheduler.
     */
    private val exoPlayerUrlProvider: ExoPlayerUrlProvider by lazy {
        val container = IocContainerManager.getInstance().iocContainer
        container.get(ExoPlayerUrlProvider::class.java)
    }

    private lateinit var videoPlayerHost: VideoPlayerHost
    private lateinit var customExoPlayer: CustomExoPlayer
    private lateinit var playerStatusReporter: PlayerStatusReporter
    /**
     * Kept in a field so onDetach removes the same listener instance that onActivityCreated added.
     */
    private var keyPressDelegator: KeyPressDelegator? = null

    /**
     * Handles only the three media play/pause keys, and only on key up, returning true for them
     * and false for every other key and for every key down; PLAY_PAUSE toggles by the current
     * isPlaying() result.
     */
    private val onKeyPressedListener: OnKeyPressedListener = object : OnKeyPressedListener {
        override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
            when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY -> resume()
                KeyEvent.KEYCODE_MEDIA_PAUSE -> pause()
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    if (isPlaying()) pause() else resume()
                }
                else -> return false
            }
            return true
        }

        override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
            return false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.exo_player_fragment, container, false)
        // Every later callback uses this lateinit view, so nothing touching customExoPlayer may
        // run before onCreateView.
        customExoPlayer = view.findViewById(R.id.awe_exo_player)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment starts at zero size and stays invisible until show() sets it to
        // MATCH_PARENT.
        hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        videoPlayerHost = Host.get(VideoPlayerHost::class.java, requireActivity(), parentFragment) as VideoPlayerHost

        keyPressDelegator = Host.get(KeyPressDelegatorProvider::class.java, requireActivity(), parentFragment)
                .keyPressDelegator
        keyPressDelegator?.addListener(onKeyPressedListener)

        val videoPlayerHostEventBus: EventBus = videoPlayerHost.provideEventBus()
        playerStatusReporter = DefaultPlayerStatusReporter(videoPlayerHostEventBus)
        // The cast requires the reporter to also implement ExoPlayerListener; otherwise it throws
        // ClassCastException.
        customExoPlayer.setListener(playerStatusReporter as ExoPlayerListener)
    }

    override fun onStart() {
        super.onStart()
        initializePlayer()
    }

    private fun initializePlayer() {
        // Throws IllegalStateException if the host has no playback mode yet.
        val playbackMode = checkNotNull(videoPlayerHost.getVideoPlayerPlaybackMode()) {
            "playback mode should not be null"
        }

        val exoPlayerContentSingle = when (playbackMode) {
            // VOD needs the host to also be an InstanceResolver, which supplies the Video whose
            // assetId names the content; every other mode plays Linear content.
            VideoPlayerPlaybackMode.VOD -> InstanceResolverRxBinder.resolve((videoPlayerHost as InstanceResolver), Video::class.java)
                    .map { ExoPlayerContent.Vod(it.assetId) }
            else -> Single.just(ExoPlayerContent.Linear)
        }

        val viewData = exoPlayerContentSingle
                .subscribeOnIoScheduler()
                .flatMap { exoPlayerUrlProvider.provide(it) }
                .observeOnMainScheduler()
                .subscribe(
                        { value ->
                            Timber.d("[initializePlayer.onVideoSigned] Value: %s", value)
                            customExoPlayer.initialize(value)
                            customExoPlayer.mute()
                        },
                        { error ->
                            Timber.d(error, "[initializePlayer.onVideoSigningError]")
                            // Failures from either the Video lookup or the URL provider end here
                            // and are passed to the reporter.
                            playerStatusReporter.onError(error)
                        }
                )
        // Disposes any earlier pending request before keeping the new one, so only the latest
        // initialization can reach the player.
        disposables.clear()
        disposables.add(viewData)
    }

    override fun onStop() {
        super.onStop()
        // Disposing before release keeps a late URL result from initializing a player that has
        // just been released.
        disposables.clear()
        customExoPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        quitVideo()
    }

    override fun onDetach() {
        super.onDetach()
        keyPressDelegator?.removeListener(onKeyPressedListener)
    }

    override fun startVideo() {
        Timber.v("[startVideo]")
        startVideo(0)
    }

    override fun startVideo(requestedStartPositionMs: Long) {
        Timber.v("[startVideo] requestedStartPosition: %s", requestedStartPositionMs)
        // Only a positive position seeks and reports a scrub; startVideo() passes 0, so it starts
        // without seeking.
        if (requestedStartPositionMs > 0) {
            playerStatusReporter.onScrub(requestedStartPositionMs)
            customExoPlayer.seekTo(requestedStartPositionMs)
        }
        customExoPlayer.start()
    }

    override fun scrub(toPositionMs: Long, resumeWhenFinished: Boolean) {
        Timber.v("[scrub] toPositionMs: %s, resumeWhenFinished: %s", toPositionMs, resumeWhenFinished)
        playerStatusReporter.onScrub(toPositionMs)
        customExoPlayer.seekTo(toPositionMs)

        // After seeking, the flag decides whether playback resumes or is paused.
        if (resumeWhenFinished) {
            customExoPlayer.resume()
        } else {
            customExoPlayer.pause()
        }
    }

    override fun quitVideo() {
        customExoPlayer.stop()
        customExoPlayer.quit()
    }

    override fun pause() {
        customExoPlayer.pause()
    }

    override fun resume() {
        customExoPlayer.resume()
    }

    override fun muteVideo() {
        customExoPlayer.mute()
    }

    override fun unmuteVideo() {
        customExoPlayer.unMute()
    }

    override fun hide() {
        setRootLayoutParams(0, 0)
    }

    override fun show() {
        setRootLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setRootLayoutParams(width: Int, height: Int) {
        // Does nothing when the view does not exist, before onCreateView or after onDestroyView.
        view?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
            it.requestLayout()
        }
    }

    override fun isPlaying(): Boolean {
        return customExoPlayer.isPlaying
    }

    override fun goLive() {
    }
}
