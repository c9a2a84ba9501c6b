package com.torlator.awe.analytics

import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.syladex.awe.atc.v5.legacy.model.asset.VideoType

import io.reactivex.Observable

/** Emits every event posted to this bus; the subscriber is removed when the stream is disposed. */
internal fun EventBus.events(): Observable<Event> {
    return Observable.create { emitter ->
        val subscriber = object : Subscriber {
            override fun onEvent(event: Event) {
                emitter.onNext(event)
            }
        }
        // Cancellation is set before subscribing so no subscriber is ever registered without its
        // removal hook.
        emitter.setCancellable { unsubscribe(subscriber) }
        subscribe(subscriber)
    }
}

/**
 * Only CLIP, EPISODE and MOVIE map; any other VideoType throws IllegalStateException.
 */
internal fun VideoType.toAssetType(): AssetType = when(this) {
    VideoType.CLIP -> AssetType.CLIP
    VideoType.EPISODE -> AssetType.EPISODE
    VideoType.MOVIE -> AssetType.MOVIE
    else -> throw IllegalStateException("Unknown video type: $this")
}
