/*
 * Shows the expanded Cast playback controller for the current cast session. Helpers come from the
 * IoC container in onCreate, views are found in onCreateView, one-second ad polling starts in
 * onViewCreated, and the views are bound to a UIMediaController in onActivityCreated. Both the
 * polling and the status listener read the current session from the shared CastContext each time
 * rather than caching it. The listener refreshes the receiver label and finishes the host activity
 * when playback ends. onDestroyView stops the polling, detaches the listener and disposes the
 * controller.
 */
package com.torlator.awe.cast.ui

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.awe.cast.comm.VideoTranslator
import com.torlator.awe.cast.helper.CastContextHelper
import com.torlator.awe.cast.image.CastImagePicker
import com.torlator.awe.cast.listener.SimpleRemoteMediaClientListener
import com.torlator.awe.cast.ui.controller.UIMediaControllerFactory
import com.torlator.base.CoreFragment
import com.torlator.utils.makeGone
import com.torlator.utils.makeVisible
import com.torlator.utils.makeVisibleIf
import com.torlator.utils.observeOnMainScheduler
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.ui.CheckableImageButton
import com.syladex.awe.core.uic.utils.TintHelper
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CastV3ExpandedControllerFragment : CoreFragment() {

    /**
     * Holds both ad polling subscriptions; clear() in onDestroyView disposes them but leaves the
     * container usable for a later view.
     */
    private val adUiDisposables = CompositeDisposable()
    private lateinit var tintHelper: TintHelper
    private lateinit var position: TextView
    private lateinit var duration: TextView
    private lateinit var seekBar: ChromeCastSeekBar
    private lateinit var title: TextView
    private lateinit var seriesTitle: TextView
    private lateinit var playPause: ImageView
    private lateinit var progress: ProgressBar
    private lateinit var image: ImageView
    private lateinit var receiverName: TextView
    private lateinit var closedCaptionButton: CheckableImageButton
    private lateinit var adOverlay: TextView
    /**
     * Nullable because it is only assigned at the end of bindViews; onDestroyView uses safe calls,
     * so it also copes with binding never having run.
     */
    private var uiMediaController: UIMediaController? = null
    private lateinit var uiMediaControllerFactory: UIMediaControllerFactory
    private lateinit var castContextHelper: CastContextHelper
    private lateinit var videoTranslator: VideoTranslator

    /**
     * Registered as the post listener in bindViews, so it runs after the controller has handled
     * each status update.
     */
    private val remoteMediaClientListener = object : SimpleRemoteMediaClientListener() {
        override fun onStatusUpdated() {
            Timber.d("[onStatusUpdated]")
            updateReceiverName()

            // With no session or client the status is null, the idle check fails and the activity
            // stays open.
            val status : MediaStatus? = getCurrentCastSession()?.remoteMediaClient?.mediaStatus

            // Close the controller once playback has finished
            if(status?.idleReason == MediaStatus.IDLE_REASON_FINISHED)
                activity?.finish()
        }
    }

    /**
     * Returns null while the fragment has no context, so the timer and listener callbacks get null
     * instead of an exception after detach.
     */
    private fun getCurrentCastSession(): CastSession? {
        return if (context != null)
                CastContext.getSharedInstance(context!!).sessionManager.currentCastSession
            else
                null
    }

    /**
     * These lateinit fields must be set before bindViews and updateReceiverName run, which both
     * happen later in the lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IocContainerManager.getInstance().iocContainer.apply {
            tintHelper = get(TintHelper::class.java)
            uiMediaControllerFactory = get(UIMediaControllerFactory::class.java)
            castContextHelper = get(CastContextHelper::class.java)
            videoTranslator = get(VideoTranslator::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.chromecast_expanded_controller, container,
                false).apply {
            image = findViewById(R.id.awe_cast_playerbackground)
            progress = findViewById(R.id.awe_global_progressbar)
            position = findViewById(R.id.awe_cast_playertimestart) //Start Time
            duration = findViewById(R.id.awe_cast_playertimeend) // End Time
            seekBar = findViewById(R.id.awe_cast_playerseekbar)
            title = findViewById(R.id.awe_cast_playerinfovideotitle) // Video Title
            seriesTitle = findViewById(R.id.awe_cast_playerinfoseriestitle) // Show Title
            receiverName = findViewById(R.id.awe_cast_playerinfocastinfo)
            playPause = findViewById(R.id.awe_cast_playerplaypause)
            closedCaptionButton = findViewById(R.id.awe_cast_playerclosedcaption)
            adOverlay = findViewById(R.id.awe_cast_ad_overlay)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emits at once and then every second; share() lets both chains below run off one timer
        // subscription.
        val periodicRefresh: Observable<Long> = Observable.interval(0, 1,
                TimeUnit.SECONDS)
        val periodicUpdate = periodicRefresh.observeOnMainScheduler().share()

        // Polls until the media info has ad breaks at a nonzero position, marks each on the seek
        // bar, then take(1) ends the chain so marks are added only once. Breaks at 0, 300000 and
        // 600000 ms give marks at 300000 and 600000; a pre-roll at 0 is skipped.
        val adMarkerInitializerDisposable = periodicUpdate
                .map { getCurrentCastSession()?.remoteMediaClient?.mediaInfo?.adBreaks ?: listOf() }
                .map { it.filter { it.playbackPositionInMs != 0L } }
                .filter { it.isNotEmpty() }
                .take(1)
                .doOnNext {
                    it.forEach { seekBar.addMark(it.playbackPositionInMs) }
                }
                .subscribe()
        // distinctUntilChanged touches the overlay only when the ad state flips; no session or
        // client maps to false, which hides it.
        val adPlayingCheckDisposable = periodicUpdate
                .map { getCurrentCastSession()?.remoteMediaClient?.isPlayingAd ?: false }
                .distinctUntilChanged()
                .doOnNext { isPlayingAd -> adOverlay.makeVisibleIf { isPlayingAd } }
                .subscribe()
        adUiDisposables.addAll(adMarkerInitializerDisposable, adPlayingCheckDisposable)
    }

    /**
     * Binding waits for this callback because requireActivity needs the host activity; the
     * receiver label is set now instead of waiting for the first status update.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        bindViews(activity)
        updateReceiverName()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adUiDisposables.clear()
        // The listener is detached before the controller is disposed.
        uiMediaController?.setPostRemoteMediaClientListener(null);
        uiMediaController?.dispose()
    }

    private fun bindViews(activity: FragmentActivity) {
        // This local shadows the field, which is only assigned once every binding call below has
        // run.
        val uiMediaController: UIMediaController = uiMediaControllerFactory.getUIMediaController(activity)
        // The play drawable goes into the first image slot of the toggle and the pause drawable
        // into the second.
        val activeDrawable = tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_play_normal)
        val inactiveDrawable = tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_pause_normal)

        // Orientation is read once at bind time to pick portrait or landscape image hints for the
        // background image.
        val imageHints: ImageHints = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            CastImagePicker.CAST_EXPANDED_CONTROLLER_PORTRAIT
        } else {
            CastImagePicker.CAST_EXPANDED_CONTROLLER_LANDSCAPE
        }

        uiMediaController.setPostRemoteMediaClientListener(remoteMediaClientListener)
        uiMediaController.bindTextViewToMetadataOfCurrentItem(title, MediaMetadata.KEY_TITLE)
        uiMediaController.bindTextViewToMetadataOfCurrentItem(seriesTitle, MediaMetadata.KEY_SERIES_TITLE)
        uiMediaController.bindImageViewToImageOfCurrentItem(image,
                imageHints,
                R.drawable.image_placeholder)
        uiMediaController.bindImageViewToPlayPauseToggle(playPause,
                activeDrawable,
                inactiveDrawable,
                null,
                null,
                true)
        uiMediaController.bindViewToLoadingIndicator(progress)
        uiMediaController.bindSeekBar(seekBar)
        // true lets the label follow the seek position while the user drags.
        uiMediaController.bindTextViewToStreamPosition(position, true)
        uiMediaController.bindTextViewToStreamDuration(duration)
        uiMediaController.bindViewToClosedCaption(closedCaptionButton)
        this.uiMediaController = uiMediaController
    }

    /**
     * Leaves the label unchanged when there is no session or client. It hides the label when there
     * is no media session or the device name is null or blank.
     */
    private fun updateReceiverName() {
        val castSession = getCurrentCastSession()
        val remoteMediaClient = castSession?.remoteMediaClient ?: return
        if (!remoteMediaClient.hasMediaSession()) {
            receiverName.makeGone()
            return
        }

        val receiver = castSession.castDevice?.friendlyName
        if (!receiver.isNullOrBlank()) {
            receiverName.text = getString(R.string.casting_to, receiver)
            receiverName.makeVisible()
        } else {
            receiverName.makeGone()
        }
    }
}
