package com.torlator.awe.video.component

import android.os.Bundle
import android.support.v4.app.Fragment

import com.torlator.awe.video.VideoPlayerHost
import com.torlator.awe.video.ad.CuePoint
import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber
import com.torlator.awe.video.events.cuepoint.CuePointPositionEvent
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent

/**
 * Null Video Ad component.  This will fire off a [CuePointPositionEvent] with an empty cue point
 * list, effectively causing ad functionality to be bypassed.
 */
class NullVideoAdComponent : Fragment(), VideoAdComponent, Subscriber {
    private lateinit var eventBus: EventBus

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host activity must implement VideoPlayerHost, or this cast throws
        // ClassCastException.
        with(requireActivity() as VideoPlayerHost) {
            eventBus = provideEventBus()
        }
        eventBus.subscribe(this)
    }

    override fun requestAd(cuePoint: CuePoint, adSetPosition: Int) {
        // NO OP
    }

    override fun resumeCurrentAd() {
        // NO OP
    }

    override fun pauseCurrentAd() {
        // NO OP
    }

    /**
     * Every VideoDurationLoadedEvent republishes an empty cue point list; all other events are
     * ignored.
     */
    override fun onEvent(event: Event) {
        when (event) {
            is VideoDurationLoadedEvent -> {
                // We will force cue points to be an empty list so that no Ad functionality is used.
                // This will effectively force the Ad component to be bypassed
                eventBus.publish(CuePointPositionEvent(emptyList()))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // eventBus is lateinit and set only in onActivityCreated, so reaching here without that
        // call throws UninitializedPropertyAccessException. Subscription and unsubscription pair
        // across onActivityCreated and onDestroy.
        eventBus.unsubscribe(this)
    }
}
