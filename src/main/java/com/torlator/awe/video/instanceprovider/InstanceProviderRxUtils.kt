/*
 * Wraps the listener-based InstanceResolver lookup in an RxJava Observable. Each subscription
 * registers a new listener that emits the loaded instance, or an error on failure. Disposing the
 * subscription cancels the pending request for that class and listener.
 */
package com.torlator.awe.video.instanceprovider

import com.torlator.awe.video.instanceprovider.InstanceProvider.InstanceProviderListener
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

fun <T> InstanceResolver.retrieveInstance(clazz: Class<T>): Observable<T> {
    return Observable.create { emitter: ObservableEmitter<T> ->
        val listener: InstanceProviderListener<T> = object : InstanceProviderListener<T> {
            override fun onInstanceLoaded(instance: T) {
                @Suppress("UNCHECKED_CAST")
                emitter.onNext(instance!!)
            }

            override fun onFailed() {
                emitter.onError(RuntimeException("Instance retrieve of ${clazz.simpleName} failed!!"))
            }
        }
        // The cancel hook is registered before the request starts, so disposal during or after the
        // request still reaches cancelRequest with the same listener.
        emitter.setCancellable { cancelRequest(clazz, listener) }
        retrieveInstance(clazz, listener)
    }
}
