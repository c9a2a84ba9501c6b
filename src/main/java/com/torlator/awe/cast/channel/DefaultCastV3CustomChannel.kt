package com.torlator.awe.cast.channel

import android.content.Context

import com.torlator.rx.binder.CastV3RxBinder
import com.torlator.rx.binder.toSingle
import com.syladex.awe.android.util.Threads
import com.google.android.gms.common.api.Status
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Default implementation for CastV3CustomChannel. This will maintain the active cast session's custom message
 * callback and will notify observers of any messages received. It also allows one to send a message to the
 * receiver app
 */
class DefaultCastV3CustomChannel constructor(private val context: Context, namespace: String)
    : CastV3CustomChannel {

    companion object {
        const val CAST_NAMESPACE_BR = "urn:x-cast:com.torlator.awe.cast.messaging"
    }

    private val namespace: String
    /**
     * A relay never terminates, so getMessages subscribers survive binding failures; messages
     * arriving before someone subscribes are not replayed.
     */
    private val messageRelay = PublishRelay.create<String>()
    private lateinit var bindingDisposable: Disposable

    init {
        // Cast custom namespaces need this prefix; any other value throws
        // IllegalArgumentException.
        require(namespace.startsWith("urn:x-cast:")) { "name space must start with url:x-cast" }
        this.namespace = namespace
    }

    private fun setupMessageCallback() {
        bindingDisposable = CastV3RxBinder.bindActiveCastSessions(context)
                .flatMap { session -> CastV3RxBinder.bindMessageCallback(session, namespace) }
                .retryWhen { errors -> errors.flatMap { throwable ->
                    Timber.w(throwable, "failed to set message callback")
                    // On each binding error, wait three seconds and resubscribe the whole chain,
                    // so retries never stop and errors never reach the relay.
                    Observable.timer(3, TimeUnit.SECONDS)
                } }
                .subscribe(messageRelay)
    }

    /**
     * Initialize setting up message callback listener on Main thread
     */
    override fun initialize() {
        Threads.assertMainThread()
        // Binding happens only on the first call; later calls do nothing.
        if (!::bindingDisposable.isInitialized) {
            setupMessageCallback()
        }
    }

    /**
     * Send a message to the current receiver app on Main thread
     */
    override fun sendMessage(message: String): Single<Status> {
        Threads.assertMainThread()
        return CastV3RxBinder.bindCurrentCastSession(context).flatMap { castSession ->
            castSession.sendMessage(namespace, message).toSingle()
        }
    }

    override fun getMessages(): Observable<String> {
        return messageRelay
    }
}
