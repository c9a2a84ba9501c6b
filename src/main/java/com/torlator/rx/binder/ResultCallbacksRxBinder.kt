/*
 * Adapts a Play services PendingResult to an RxJava Single. Success emits the result, and failure
 * emits a PendingResultException holding the Status. Disposing the Single cancels the pending
 * result unless it is already cancelled.
 */
package com.torlator.rx.binder

import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallbacks
import com.google.android.gms.common.api.Status

import io.reactivex.Single

fun <T : Result> PendingResult<T>.toSingle(): Single<T> = Single.create { emitter ->
    val callbacks = object : ResultCallbacks<T>() {
        override fun onSuccess(t: T) {
            emitter.onSuccess(t)
        }

        override fun onFailure(status: Status) {
            emitter.onError(PendingResultException(status))
        }
    }
    emitter.setCancellable {
        if (!isCanceled) {
            cancel()
        }
    }
    setResultCallback(callbacks)
}
