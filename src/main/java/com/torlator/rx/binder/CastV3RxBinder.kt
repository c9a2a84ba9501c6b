package com.torlator.rx.binder

import android.content.Context

import com.torlator.awe.cast.listener.SimpleRemoteMediaClientListener
import com.torlator.awe.cast.listener.SimpleSessionManagerListener
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Cast framework callbacks as Rx streams. Subscribe on the main thread, where the framework calls
 * back; disposing removes the callback that was registered.
 */
object CastV3RxBinder {

    /**
     * Emits the current session, if any, then each session that starts or resumes. Never
     * completes.
     */
    fun bindActiveCastSessions(context: Context): Observable<CastSession> = Observable.create { emitter ->
        val sessionManager = CastContext.getSharedInstance(context).sessionManager
        val listener = object : SimpleSessionManagerListener() {
            override fun onSessionStarted(castSession: CastSession, sessionId: String) = emitter.onNext(castSession)

            override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) = emitter.onNext(castSession)
        }
        emitter.setCancellable { sessionManager.removeSessionManagerListener(listener, CastSession::class.java) }
        sessionManager.addSessionManagerListener(listener, CastSession::class.java)
        sessionManager.currentCastSession?.let { emitter.onNext(it) }
    }

    /**
     * Emits the current session, or fails with IllegalStateException when none is active.
     */
    fun bindCurrentCastSession(context: Context): Single<CastSession> = Single.fromCallable {
        CastContext.getSharedInstance(context).sessionManager.currentCastSession
                ?: throw IllegalStateException("no active cast session")
    }

    /**
     * Emits each message the receiver sends on the namespace; fails if the callback cannot be set
     * (e.g. the session is no longer connected).
     */
    fun bindMessageCallback(castSession: CastSession, namespace: String): Observable<String> = Observable.create { emitter ->
        emitter.setCancellable { castSession.removeMessageReceivedCallbacks(namespace) }
        castSession.setMessageReceivedCallbacks(namespace) { _, _, message -> emitter.onNext(message) }
    }

    /**
     * Emits the current media status, if any, then each status update. Never completes.
     */
    fun bindMediaStatus(remoteMediaClient: RemoteMediaClient): Observable<MediaStatus> = Observable.create { emitter ->
        val listener = object : SimpleRemoteMediaClientListener() {
            override fun onStatusUpdated() {
                remoteMediaClient.mediaStatus?.let { emitter.onNext(it) }
            }
        }
        emitter.setCancellable { remoteMediaClient.removeListener(listener) }
        remoteMediaClient.addListener(listener)
        remoteMediaClient.mediaStatus?.let { emitter.onNext(it) }
    }
}
