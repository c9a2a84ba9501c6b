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

/**
 * This returns null when no slot has the event's custom id or none of its ads has the event's ad
 * id.
 */
internal fun getCurrentAdInstance(adContext: IAdContext, adEvent: AdEvent): IAdInstance? {
    return adContext.getSlotByCustomId(adEvent.getCustomId())
            ?.adInstances
            ?.firstOrNull() { it.adId == adEvent.getAdId() }
}

internal fun getAdInformation(adContext: IAdContext, adEvent: AdEvent): AdInformation? {
    return getAdInformation(getCurrentAdInstance(adContext, adEvent))
}

/**
 * Duration is multiplied by 1000 and truncated, so 15.5 becomes 15500.
 */
private fun getAdInformation(adInstance: IAdInstance?): AdInformation? {
    return adInstance?.run {
        AdInformation.create(
            adId.toString(),
            (duration * 1000).toLong()
        )
    }
}

internal fun getAdSetInformation(slot: ISlot?): AdSetInformation? {
    return slot?.run {
        AdSetInformation.create(
            (timePosition * 1000).toLong()
        )
    }
}

private fun convertToAdType(timePositionClass: IConstants.TimePositionClass): AdType {
    return when (timePositionClass) {
        IConstants.TimePositionClass.PREROLL -> AdType.PREROLL
        IConstants.TimePositionClass.MIDROLL -> AdType.MIDROLL
        IConstants.TimePositionClass.POSTROLL -> AdType.POSTROLL
        else -> error("unknown ad types")
    }
}

internal fun requestAdSlotInformation(
    adContext: IAdContext,
    adRequestConfiguration: AdRequestConfiguration
): Single<List<SlotInformation>> {
    return Single
        .create<List<SlotInformation>> { emitter ->

            val adRequestListener = IEventListener { event ->

                if (adContext.constants.EVENT_REQUEST_COMPLETE().equals(event.type)) {

                    // The success flag arrives as a string. If it is missing or not a string, the
                    // result is null and is handled as a failed request.
                    val isSuccessfulRequest =
                        (event.data
                            .get(adContext.constants.INFO_KEY_SUCCESS()) as? String)
                            ?.toBoolean()

                    if (isSuccessfulRequest == true) {
                        Timber.d("[mAdContextListener.EVENT_REQUEST_COMPLETE] Request completed successfully")
                        listOf(
                            IConstants.TimePositionClass.PREROLL,
                            IConstants.TimePositionClass.MIDROLL,
                            IConstants.TimePositionClass.POSTROLL
                        ).map {
                            // Slots are sorted by timePosition so each list is in play order. The
                            // outer list is always pre-roll, mid-roll, post-roll.
                            adContext.getSlotsByTimePositionClass(it)
                                .sortedBy { slot -> slot.timePosition }
                                .run {
                                    SlotInformation(convertToAdType(it), this)
                                }
                        }
                            .run(emitter::onSuccess)

                    } else {
                        Timber.d("[mAdContextListener.EVENT_REQUEST_COMPLETE] Request failed")
                        // A failed request emits an empty list rather than an error, so
                        // subscribers never see onError from here.
                        emitter.onSuccess(emptyList())
                    }

                }
            }

            // RxJava runs this on dispose and after onSuccess, so the listener is removed once the
            // request completes.
            emitter.setCancellable {
                adContext.removeEventListener(
                    adContext.constants.EVENT_REQUEST_COMPLETE(),
                    adRequestListener
                )
            }

            // The listener is registered before submitting, so a completion event fired during the
            // submit call is not missed.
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
