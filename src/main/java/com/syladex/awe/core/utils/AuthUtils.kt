package com.syladex.awe.core.utils

import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authentication.AuthProviderRequestException
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.google.common.base.Optional
import io.reactivex.Observable

/**
 * Takes a request to get the current authProvider from an AuthenticationAgent and exposes the result as an RxJava Observable.
 * @receiver The AuthenticationAgent we're interfacing with.
 * @return Observable that emits the current AuthProvider, wrapped in an Optional, on every authentication state update.
 */
fun AuthenticationAgent.getAuthProvider(): Observable<Optional<AuthProvider>> =
        Observable.create { emitter ->
            val listener = object : AuthProviderListener(this@getAuthProvider) {
                override fun onAuthProviderUpdated(authProvider: AuthProvider?) {
                    // Optional stands in for null, which an RxJava Observable cannot emit.
                    emitter.onNext(Optional.fromNullable(authProvider))
                }

                override fun onAuthProviderFailed(error: AuthProviderRequestException) {
                    // The error ends the stream and disposes the emitter, which runs the
                    // cancellable and unregisters the listener.
                    emitter.onError(error)
                }
            }
            // This is set before the request, so a callback that arrives at once can still
            // unregister the listener.
            emitter.setCancellable { listener.cancel() }
            listener.request()
        }
