/*
 * Keeps a Cast closed-caption toggle button and the current item's artwork in step with the
 * receiver through Rx subscriptions. Construction subscribes to caption-setting streams, which
 * push the system text-track style and the enabled state to the receiver. It also subscribes to
 * custom-channel STATUS messages, which show, hide and check the bound button. Binding the caption
 * view stores it and requests a status update; binding an image view follows media status and
 * loads the picked image or a placeholder. Every subscription is held in a field and disposed in
 * dispose, which also releases the button.
 */
package com.torlator.awe.cast.ui.controller

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.support.annotation.DrawableRes
import android.view.View
import android.widget.ImageView
import com.torlator.awe.R
import com.torlator.awe.caption.captionStyles
import com.torlator.awe.caption.enabledStates
import com.torlator.awe.caption.fontScales
import com.torlator.awe.caption.locales
import com.torlator.awe.caption.settings.CaptionSettingsManager
import com.torlator.awe.cast.helper.CastContextHelper
import com.torlator.rx.binder.CastV3RxBinder
import com.torlator.utils.makeVisibleIf
import com.torlator.utils.observeOnMainScheduler
import com.syladex.awe.core.ui.CheckableImageButton
import com.syladex.awe.core.uic.utils.TintHelper
import com.bumptech.glide.Glide
import com.google.android.gms.cast.TextTrackStyle
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController
import com.google.common.base.Optional
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class DefaultUIMediaController(
        private val activity: Activity,
        private val castContextHelper: CastContextHelper,
        private val tintHelper: TintHelper,
        captionSettingsManager: CaptionSettingsManager
) : UIMediaController(activity) {

    /**
     * Null until bindViewToClosedCaption receives a CheckableImageButton; updates that arrive
     * before then change nothing, because setCaptionButtonStatus tolerates null.
     */
    private var captionButton: CheckableImageButton? = null

    /**
     * Each subscription is kept so dispose can end it; the status-request, caption-status and
     * image ones are also disposed before being replaced.
     */
    private var captionEnabledDisposable: Disposable? = null
    private var castStatusDisposable: Disposable? = null
    private var captionStatusDisposable: Disposable? = null
    private var imageDisposable: Disposable? = null
    private var captionSettingsDisposable: Disposable? = null

    init {
        subscribeToCaptionSettingsChanges(captionSettingsManager)
        setupMessageReceiver()
    }

    private fun subscribeToCaptionSettingsChanges(captionSettingsManager: CaptionSettingsManager) {
        // Any emission from any of the four streams triggers a push, and the value itself is
        // ignored; retry resubscribes after an error so one failing stream does not stop later
        // updates.
        val captionChanges: Observable<Any> = Observable.mergeArray(
                captionSettingsManager.enabledStates(),
                captionSettingsManager.fontScales(),
                captionSettingsManager.captionStyles(),
                captionSettingsManager.locales()
        ).retry()

        val applicationContext = activity.applicationContext
        captionSettingsDisposable = captionChanges
                .observeOnMainScheduler()
                .subscribe {
                    // Push the system caption style to the receiver whenever a caption setting changes
                    remoteMediaClient?.setTextTrackStyle(TextTrackStyle.fromSystemSettings(applicationContext))
                }

        // setCaptionEnabled yields a completable that toSingleDefault turns into the same boolean,
        // so the button is updated only after the receiver call finishes; on failure, retry
        // resubscribes to enabledStates.
        captionEnabledDisposable = captionSettingsManager.enabledStates()
                .observeOnMainScheduler()
                .flatMapSingle { isEnabled ->
                    castContextHelper
                            .setCaptionEnabled(isEnabled)
                            .toSingleDefault(isEnabled) // Return boolean value
                }
                .retry()
                .subscribe { isEnabled -> setCaptionButtonStatus(captionButton, isEnabled) }
    }

    override fun bindViewToClosedCaption(view: View) {
        // Views of any other type are ignored and are not passed to the superclass.
        if (view is CheckableImageButton) {
            // Setup ImageButton with a toggle-able background
            view.background = tintHelper.buildCheckedDrawable(R.drawable.ic_vp_cc_off_normal, R.drawable.ic_vp_cc_on_normal, 0)

            view.setOnClickListener {
                // Flips the button immediately; a later enabled-state or status message can
                // overwrite it through setCaptionButtonStatus.
                view.toggle()
                activity.startActivity(Intent(Settings.ACTION_CAPTIONING_SETTINGS))
            }
            captionButton = view

            // Request a status update so the caption button reflects the current receiver state
            castStatusDisposable?.dispose()
            // Disposing first keeps a rebind from leaving an earlier request running; the result
            // is discarded, and onErrorComplete swallows any failure.
            castStatusDisposable = castContextHelper.forceStatusUpdate()
                    .toCompletable()
                    .onErrorComplete() // errors are ignored
                    .subscribe()
        }
    }

    override fun bindImageViewToImageOfCurrentItem(imageView: ImageView, imageHints: ImageHints, @DrawableRes placeHolderDrawableResId: Int) {
        // Without a remote media client nothing is bound, not even the placeholder.
        val remoteMediaClient = remoteMediaClient ?: return
        imageDisposable?.dispose()

        imageDisposable = CastV3RxBinder.bindMediaStatus(remoteMediaClient)
                .observeOnMainScheduler()
                .map { mediaStatus ->
                    val castOptions = CastContext.getSharedInstance(imageView.context).castOptions
                    val imagePicker = castOptions.castMediaOptions.imagePicker
                    val mediaInfo = mediaStatus.mediaInfo
                    // Missing metadata gives a null image, so an absent Optional is emitted and
                    // the placeholder is shown.
                    val imageUrl =
                            if (mediaInfo?.metadata != null)
                                imagePicker.onPickImage(mediaInfo.metadata, imageHints)
                            else null // Media info is not available right now.
                    Optional.fromNullable(imageUrl?.url)
                }
                .onErrorReturn { t ->
                    Timber.d(t, "cannot extract cast image")
                    Optional.absent<Uri>()
                }
                .subscribe({ uri: Optional<Uri> ->
                    if (uri.isPresent) {
                        Glide.with(imageView.context).load(uri.get()).into(imageView)
                    } else {
                        // If we can't get the image or it's not available, just use the placeholder for now.
                        imageView.setImageResource(placeHolderDrawableResId)
                    }
                })
    }

    override fun dispose() {
        super.dispose()

        listOfNotNull(
                captionEnabledDisposable,
                castStatusDisposable,
                captionStatusDisposable,
                imageDisposable,
                captionSettingsDisposable
        ).forEach { disposable -> disposable.dispose() }

        // Clearing the listener drops the lambda that captures the activity and the view.
        if (captionButton != null) {
            captionButton?.setOnClickListener(null)
            captionButton = null
        }
    }

    private fun setupMessageReceiver() {
        captionStatusDisposable?.dispose()

        // Keeps only messages whose type matches STATUS in any letter case and whose data is
        // present; each error is logged before retry resubscribes.
        captionStatusDisposable = castContextHelper.customChannelData()
                .filter { (it.data() != null) && it.type().equals(STATUS_TYPE, ignoreCase = true) }
                .doOnNext { data -> Timber.d("status message: $data") }
                .doOnError { e -> Timber.d(e) }
                .retry()
                .observeOnMainScheduler()
                .subscribe { channelData ->
                    val data = channelData.data() ?: throw IllegalStateException("data should not be null")
                    captionButton?.also { cb ->
                        cb.makeVisibleIf { data.video()?.hasClosedCaption() ?: false }
                        // A missing caption section leaves the button unchecked.
                        val enabled = data.caption()?.enabled() ?: false
                        setCaptionButtonStatus(cb, enabled)
                    }
                }
    }

    internal fun setCaptionButtonStatus(captionButton: CheckableImageButton?, enabled: Boolean) {
        // Both checked and activated are set so that drawables keyed on either state agree.
        captionButton?.isChecked = enabled
        captionButton?.isActivated = enabled
    }

    companion object {
        private const val STATUS_TYPE = "STATUS"
    }
}
