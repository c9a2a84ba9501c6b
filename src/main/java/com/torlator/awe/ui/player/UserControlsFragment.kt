/*
 * Inflates the player controls layout, sets each control's icon, and shows or hides each control
 * according to the host activity's configuration. Each visible control is wired to the host's
 * event bus through the injected view binder, and the resulting bindings are collected in a set.
 * An immersive visibility controller is created for the controls layout and toolbar, and
 * subscribed to the same bus. onActivityCreated sets up the bindings and the controller, and
 * onDetach unbinds, unsubscribes and destroys them.
 */
package com.torlator.awe.ui.player

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.support.v7.widget.Toolbar
import com.torlator.awe.R
import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.video.VideoPlayerHost
import com.torlator.awe.video.controller.ui.ImmersiveUiVisibilityController
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.user.controls.PlayerControlsViewBinder
import com.torlator.awe.video.user.controls.PlayerProgressBar
import com.torlator.awe.video.user.controls.UiBinding
import com.torlator.awe.video.user.controls.UserControlsComponent
import com.torlator.base.CoreFragment
import com.syladex.awe.core.ioc.IocContainerManager
import com.syladex.awe.core.options.dev.DevOptions
import com.syladex.awe.core.ui.CheckableImageButton
import com.syladex.awe.core.uic.utils.TintHelper

class UserControlsFragment : CoreFragment(), UserControlsComponent {

    /**
     * Services are resolved from the IoC container on first access, which first happens in
     * onActivityCreated.
     */
    private val captionManager: CaptionSettingsManager by lazy {
        IocContainerManager.getInstance().iocContainer.get(CaptionSettingsManager::class.java)
    }

    private val tintHelper: TintHelper by lazy {
        IocContainerManager.getInstance().iocContainer.get(TintHelper::class.java)
    }

    private val devOptions: DevOptions by lazy {
        IocContainerManager.getInstance().iocContainer.get(DevOptions::class.java)
    }

    private val playerControlViewBinder: PlayerControlsViewBinder by lazy {
        IocContainerManager.getInstance().iocContainer.get(PlayerControlsViewBinder::class.java)
    }

    /**
     * Kept so onDetach can unsubscribe the visibility controller from the same bus it was
     * subscribed to.
     */
    private var eventBus: EventBus? = null
    private var immersiveUiVisibilityController: ImmersiveUiVisibilityController? = null

    /**
     * Holds only bindings for enabled controls, because disabled ones yield null and are filtered
     * out before being added.
     */
    private val uiBindings = mutableSetOf<UiBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here, since the fragment manager attaches it;
        // returning true from the listener marks each touch as handled.
        return inflater.inflate(R.layout.awe_frag_player_controls, container, false).apply {
            // Consume all touches on the controls layout
            setOnTouchListener { _, _ -> true }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The non-null assertion relies on onCreateView having returned a view.
        val v = view!!
        val controlsLayout = v.findViewById<ViewGroup>(R.id.awe_player_controlslayout)
        val activity = requireActivity()
        // The cast throws ClassCastException if the hosting activity does not implement
        // VideoPlayerHost.
        val host = activity as VideoPlayerHost
        val playerControlsConfiguration = host.providePlayerControlsConfiguration()

        val playPauseToggle = v.findViewById<CheckableImageButton>(R.id.awe_player_controlsplaypause)
        val goLiveButton = v.findViewById<ImageButton>(R.id.awe_player_controlsgolive)
        val progressBar = v.findViewById<PlayerProgressBar>(R.id.awe_player_progress_bar)
        val skipButton = v.findViewById<ImageButton>(R.id.awe_player_playonnextvideotoggle)
        val captionButton = v.findViewById<CheckableImageButton>(R.id.awe_player_captionpanetoggle)

        // The unchecked state shows the play icon and the checked state shows the pause icon.
        playPauseToggle.setImageDrawable(tintHelper.buildCheckedDrawable(R.drawable.ic_vp_play_normal, R.drawable.ic_vp_pause_normal, 0))
        goLiveButton.setImageDrawable(tintHelper.buildDisabledDrawable(R.drawable.ic_vp_golive_normal, R.drawable.ic_vp_live_normal))
        skipButton.setImageDrawable(tintHelper.getTintedDrawableFromResource(R.drawable.ic_vp_playonnext_normal))
        captionButton.setImageDrawable(tintHelper.buildCheckedDrawable(R.drawable.ic_vp_cc_off_normal, R.drawable.ic_vp_cc_on_normal, 0))

        // The toolbar belongs to the activity's layout, not this fragment's view, so it is looked
        // up on the activity.
        val toolbarContainer = activity.findViewById<Toolbar>(R.id.awe_player_toolbar_container)
        val handler = Handler(Looper.getMainLooper())

        // If the dev option has no value, false is used.
        val visibilityTap = devOptions.getValueOr(DevOptions.VIDEO_CONTROLS_ARE_ALWAYS_VISIBLE, false)
        val eventBus = host.provideEventBus()
        immersiveUiVisibilityController = ImmersiveUiVisibilityController(controlsLayout, toolbarContainer, handler, visibilityTap)
                .apply {
                    eventBus.subscribe(this)
                }

        // Example: if isSkipButtonEnabled is false, the skip button is set to GONE, its binder is
        // never called, and only four bindings reach the set.
        uiBindings.addAll(listOf(
                playPauseToggle.prepareUiBinding(playerControlsConfiguration.isPlayPauseToggleEnabled) {
                    playerControlViewBinder.bindPlayPauseToggle(eventBus, it)
                },
                goLiveButton.prepareUiBinding(playerControlsConfiguration.isGoLiveButtonEnabled) {
                    playerControlViewBinder.bindGoLiveButton(eventBus, it)
                },
                progressBar.prepareUiBinding(playerControlsConfiguration.isPlayerProgressBarEnabled) {
                    playerControlViewBinder.bindPlayerProgressBar(eventBus, it)
                },
                skipButton.prepareUiBinding(playerControlsConfiguration.isSkipButtonEnabled) {
                    playerControlViewBinder.bindSkipButton(eventBus, it)
                },
                captionButton.prepareUiBinding(playerControlsConfiguration.isCaptionToggleEnabled) {
                    playerControlViewBinder.bindCaptionButton(eventBus, it, captionManager)
                }
        )
            .filterNotNull()
        )

        // Stored last, so if setup throws before this line, onDetach finds no bus and skips
        // unsubscribing.
        this.eventBus = eventBus
    }

    /**
     * The binding set is cleared so a later onActivityCreated starts from an empty set. Setting
     * the controller to null makes a second onDetach do nothing.
     */
    override fun onDetach() {
        super.onDetach()
        uiBindings.run {
            forEach { it.unbind() }
            clear()
        }

        immersiveUiVisibilityController?.let {
            // The controller is unsubscribed before it is destroyed.
            eventBus?.unsubscribe(it)
            it.destroy()
        }
        immersiveUiVisibilityController = null
    }
}

/**
 * Helper for creating an appropriate [UiBinding] for a given view based on the value
 * of [isEnabled]. When [isEnabled] is false, this view will be hidden.
 */
private inline fun <T: View> T.prepareUiBinding(isEnabled: Boolean, block: (T) -> UiBinding?): UiBinding? {
    // The block runs only when the control is enabled, so disabled views are never bound; the
    // block itself may still return null.
    return if (isEnabled) {
        this.visibility = View.VISIBLE
        block(this)
    } else {
        this.visibility = View.GONE
        null
    }
}
