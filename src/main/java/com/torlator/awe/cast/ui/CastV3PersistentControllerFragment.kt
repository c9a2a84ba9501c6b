/*
 * Shows a persistent mini controller for the current cast session: the item's title, series title,
 * image, a play/pause toggle with a loading spinner, the receiver's name, and an ad overlay, and
 * any tap opens the full cast player. Dependencies come from the IoC container in onCreate, views
 * are bound in onCreateView, clicks and a one-second ad poll are wired in onViewCreated, and the
 * cast media bindings are built in onActivityCreated. The current session is looked up afresh from
 * the shared CastContext on every read rather than stored. onDestroyView stops the poll and
 * releases the media controller.
 */
package com.torlator.awe.cast.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.torlator.awe.R
import com.torlator.awe.cast.comm.VideoTranslator
import com.torlator.awe.cast.image.CastImagePicker
import com.torlator.awe.cast.listener.SimpleRemoteMediaClientListener
import com.torlator.awe.navigation.action.ChromecastNavigationAction
import com.torlator.base.CoreFragment
import com.torlator.utils.makeInvisible
import com.torlator.utils.makeVisible
import com.torlator.utils.makeVisibleIf
import com.torlator.utils.observeOnMainScheduler
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.navigation.NavigationAgent
import com.syladex.awe.core.uic.utils.TintHelper
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class CastV3PersistentControllerFragment : CoreFragment() {

    private lateinit var navigationAgent: NavigationAgent
    private lateinit var tintHelper: TintHelper
    private lateinit var videoTranslator: VideoTranslator

    private lateinit var thumbNail: ImageView
    private lateinit var playPauseButton: ImageView
    private lateinit var loadingSpinner: ProgressBar
    private lateinit var adOverlay: TextView
    private lateinit var title: TextView
    private lateinit var subTitle: TextView
    private lateinit var receiverName: TextView

    /**
     * Holds the ad-poll subscription so onDestroyView can stop it from touching views that no
     * longer exist.
     */
    private var adUiDisposable: Disposable? = null

    /**
     * Stays null until onActivityCreated, so the ?. calls in onDestroyView skip teardown when it
     * was never built.
     */
    private var uiMediaController: UIMediaController? = null

    /**
     * Runs after UIMediaController has handled each status update, so the receiver label follows a
     * media session starting or ending.
     */
    private val remoteMediaClientListener = object : SimpleRemoteMediaClientListener() {
        override fun onStatusUpdated() {
            updateReceiverName()
        }
    }

    private val onClickListener = View.OnClickListener {
        // requireActivity throws when the fragment is detached, so the tap is ignored in that
        // state.
        if (isAdded) {
            navigationAgent.navigate(ChromecastNavigationAction(requireActivity(), "CHROMECAST_PLAYER", true))
        }
    }

    /**
     * Returns null when the fragment has no context or no session is active.
     */
    private val currentCastSession: CastSession?
        get() {
            val context = context
            if (context != null) {
                val castContext = CastContext.getSharedInstance(context)
                val mgr = castContext.sessionManager
                return mgr.currentCastSession
            }
            return null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val iocContainer = IocContainerManager.getInstance().iocContainer
        navigationAgent = iocContainer.get(NavigationAgent::class.java)
        tintHelper = iocContainer.get(TintHelper::class.java)
        videoTranslator = iocContainer.get(VideoTranslator::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.chromecast_persistent_controls, container, false)
        thumbNail = view.findViewById(R.id.awe_cast_persistent_image)
        playPauseButton = view.findViewById(R.id.awe_cast_persistent_play_pause)
        loadingSpinner = view.findViewById(R.id.awe_global_progressbar)
        adOverlay = view.findViewById(R.id.awe_cast_persistent_ad_overlay)
        title = view.findViewById(R.id.awe_cast_persistent_title)
        subTitle = view.findViewById(R.id.awe_cast_persistent_subtitle)
        receiverName = view.findViewById(R.id.awe_cast_persistent_receiver_name)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnClickListener(onClickListener)
        // The overlay gets the same navigation. The poll starts with no delay, and a missing
        // session or client counts as false. distinctUntilChanged updates the overlay only when
        // the ad state flips, so polls of false, false, true, true produce just false and then
        // true.
        adOverlay.setOnClickListener(onClickListener)

        // Poll the cast session once a second to show the ad overlay while an ad plays
        adUiDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOnMainScheduler()
                .map { currentCastSession?.remoteMediaClient?.isPlayingAd ?: false }
                .distinctUntilChanged()
                .doOnNext { makeVisible ->
                    adOverlay.makeVisibleIf { makeVisible }
                }
                .subscribe()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets the label once up front, because the listener only fires on later status updates.
        updateReceiverName()

        val playDrawable = tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_play_normal)
        val pauseDrawable = tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_pause_normal)

        // view is the fragment's root, so the whole strip is set to GONE when there is no media
        // session. The toggle shows loadingSpinner while the item loads.
        uiMediaController = UIMediaController(requireActivity()).apply {
            setPostRemoteMediaClientListener(remoteMediaClientListener)
            bindViewVisibilityToMediaSession(view, View.GONE)
            bindTextViewToMetadataOfCurrentItem(title, MediaMetadata.KEY_TITLE)
            bindTextViewToMetadataOfCurrentItem(subTitle, MediaMetadata.KEY_SERIES_TITLE)
            bindImageViewToImageOfCurrentItem(thumbNail, CastImagePicker.CAST_MINI_CONTROLLER, R.drawable.image_placeholder)
            bindImageViewToPlayPauseToggle(playPauseButton, playDrawable, pauseDrawable, null, loadingSpinner, true)
        }
    }

    private fun updateReceiverName() {
        // The label is shown only when a media session exists and the device's friendly name is
        // not blank. A null name becomes an empty string and is hidden.
        if (currentCastSession?.remoteMediaClient?.hasMediaSession() == true) {
            val receiver = currentCastSession?.castDevice?.friendlyName ?: ""
            if (receiver.isBlank()) {
                receiverName.makeInvisible()
            } else {
                receiverName.text = getString(R.string.casting_to, receiver)
                receiverName.makeVisible()
            }
        } else {
            receiverName.makeInvisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the poll first. The listener is detached before dispose so that no late status
        // update reaches updateReceiverName after the views are gone.
        adUiDisposable?.dispose()
        uiMediaController?.setPostRemoteMediaClientListener(null)
        uiMediaController?.dispose()
    }
}
