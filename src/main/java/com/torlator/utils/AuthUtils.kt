/*
 * Wraps the callback-based authentication and authorization agents in RxJava streams. Each wrapper
 * builds its listener inside the create block and sets a cancel action that removes that listener
 * before it starts the request. Disposing the subscription therefore calls the agent's cancel or
 * unregister method. Authentication state becomes a stream of Booleans, authorization a Single of
 * the result, and the user id an Observable. The AuthUtils object exposes three of these as plain
 * functions that take the agent as an argument.
 */
package com.torlator.utils

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.auth.authentication.AuthenticationState
import com.syladex.awe.core.auth.authentication.AuthenticationStateChangeListener
import com.syladex.awe.core.auth.authentication.AuthenticationStateRequestListener
import com.syladex.awe.core.auth.authentication.AuthenticationUserIdRequestError
import com.syladex.awe.core.auth.authentication.AuthenticationUserIdRequestListener
import com.syladex.awe.core.auth.authorization.AuthorizationAgent
import com.syladex.awe.core.auth.authorization.AuthorizationException
import com.syladex.awe.core.auth.authorization.AuthorizationListener
import com.syladex.awe.core.auth.authorization.AuthorizationRequest
import com.syladex.awe.core.auth.authorization.AuthorizationResult

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Emits the authenticated flag from a one-off request and then on every change, and
 * distinctUntilChanged drops repeats. For example, true from the request followed by a true change
 * gives a single true.
 */
fun AuthenticationAgent.states() =
        Observable.create<Boolean> {
            val requestListener = object : AuthenticationStateRequestListener {
                override fun onAuthenticationState(state: AuthenticationState) {
                    it.onNext(state.isAuthenticated)
                }
            }

            val changeListener = object : AuthenticationStateChangeListener {
                override fun onAuthenticationStateChange(state: AuthenticationState) {
                    it.onNext(state.isAuthenticated)
                }
            }

            // Disposal tears down both the pending state request and the change listener.
            it.setCancellable {
                cancelRequest(requestListener)
                unregisterAuthenticationStateChangeListener(changeListener)
            }
            // The current state is requested before the change listener is registered, and the
            // stream never completes on its own.
            requestAuthenticationState(requestListener)
            registerAuthenticationStateChangeListener(changeListener)
        }.distinctUntilChanged()

/**
 * Builds the request from the video's auth id, title and rating.
 */
fun AuthorizationAgent.authorizeWithVideo(video: Video) =
        authorize(
                AuthorizationRequest(
                        authId = video.authInfo.authId,
                        title = video.generalInfo.title,
                        rating = video.rating
                )
        )

/**
 * Linear content is authorized by rating alone, and the other request fields keep their defaults.
 */
fun AuthorizationAgent.authorizeLinearContent(rating: String) =
        authorize(AuthorizationRequest(rating = rating))

/**
 * Emits one result or the agent's AuthorizationException. Disposing it cancels with the same
 * request and listener pair that started it.
 */
fun AuthorizationAgent.authorize(request: AuthorizationRequest): Single<AuthorizationResult> =
        Single.create<AuthorizationResult> {
            val listener = object : AuthorizationListener {
                override fun onAuthorizationResult(result: AuthorizationResult) {
                    it.onSuccess(result)
                }

                override fun onAuthorizationError(error: AuthorizationException) {
                    it.onError(error)
                }
            }
            it.setCancellable {
                cancelAuthorization(request, listener)
            }
            authorizeVideo(request, listener)
        }

/**
 * This is an Observable rather than a Single, so it emits an id on each callback and never
 * completes by itself.
 */
fun AuthenticationAgent.retrieveUserId() =
        Observable.create<String> {
            val listener = object : AuthenticationUserIdRequestListener {
                override fun onReceiveUserId(userId: String) {
                    it.onNext(userId)
                }

                override fun onUserIdRequestError(error: AuthenticationUserIdRequestError) {
                    // A request failure becomes an IllegalStateException whose message carries the
                    // error code.
                    it.onError(IllegalStateException("UserId Could not be retrieved. Error code: ${error.errorCode}"))
                }
            }
            it.setCancellable {
                cancelRequest(listener)
            }
            requestUserId(listener)
        }

/**
 * The functions above for callers that pass the agent as an argument.
 */
object AuthUtils {
    fun states(authenticationAgent: AuthenticationAgent) = authenticationAgent.states()

    fun retrieveUserId(authenticationAgent: AuthenticationAgent) = authenticationAgent.retrieveUserId()

    fun authorizeLinearContent(authorizationAgent: AuthorizationAgent, rating: String) =
            authorizationAgent.authorizeLinearContent(rating)
}
