/*
 * Turns the event bus's callback subscriptions into an RxJava stream that keeps only events of one
 * type.
 */
package com.torlator.utils

import com.torlator.awe.video.events.Event
import com.torlator.awe.video.events.EventBus
import com.torlator.awe.video.events.Subscriber

import io.reactivex.Observable

inline fun EventBus.ofType(type: Int): Observable<Event>  =
        Observable.create { subscriber ->
            val eventSubscriber = object:  Subscriber {
                override fun onEvent(event: Event) {
                   if(event.eventType == type){
                        subscriber.onNext(event)
                    }
                }
            }
            // This is set before subscribing, so disposing the Observable removes the bus
            // subscriber; the stream never completes by itself.
            subscriber.setCancellable { this.unsubscribe(eventSubscriber) }
            this.subscribe(eventSubscriber)
        }
