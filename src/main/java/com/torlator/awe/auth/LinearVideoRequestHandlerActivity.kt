/*
 * Decides whether linear video may play and then opens a player. Each onStart builds one Rx chain:
 * it combines the login state with the content rating, picks a path (skip authorization,
 * authorize, or send the user to sign in), and hands the result to startPlayer or to the error
 * handling. The subscription lives in compositeDisposable and is cleared in onStop, so the chain
 * runs again each time the activity becomes visible.
 */
package com.torlator.awe.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.torlator.awe.R
import com.torlator.awe.analytics.event.AuthorizationFailedEvent
import com.torlator.awe.analytics.event.AuthorizationSuccessEvent
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus
import com.torlator.awe.cast.helper.CastContextHelper
import com.torlator.awe.cast.ui.CastActivity
import com.torlator.awe.linear.LinearRatingProvider
import com.torlator.awe.ui.player.VideoPlayerActivity
import com.torlator.utils.AuthUtils
import com.syladex.awe.atc.v5.legacy.model.bos.linear.LinearBosConfigV1
import com.syladex.awe.core.auth.AuthProvider
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.auth.authorization.AuthorizationAgent
import com.syladex.awe.core.auth.authorization.AuthorizationException
import com.syladex.awe.core.auth.authorization.AuthorizationResult
import com.syladex.awe.core.options.dev.DevOptions
import com.syladex.awe.core.utils.getAuthProvider
import com.syladex.awe.core.ioc.IocContainerManager
import com.google.common.base.Optional
import com.google.common.base.Preconditions
import com.google.common.base.Throwables

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.BiFunction

import timber.log.Timber

class LinearVideoRequestHandlerActivity : BaseRequestHandlerActivity() {

    /**
     * Read from the launch intent in onCreate; decides later whether casting is even considered in
     * startPlayer.
     */
    private var castEnabled = false

    /**
     * Passed through to the local player intent; it has no effect on the cast path.
     */
    private var startPaused = false

    /**
     * clear() in onStop disposes the chain but leaves the container usable, so the next onStart
     * can add a new chain to it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each agent or helper below is resolved from the IoC container on first use, not at
     * construction.
     */
    private val authorizationAgent by lazy {
        IocContainerManager.getInstance().iocContainer.get(AuthorizationAgent::class.java)
    }

    private val authenticationAgent by lazy {
        IocContainerManager.getInstance().iocContainer.get(AuthenticationAgent::class.java)
    }

    private val applicationAnalyticsEventBus by lazy {
        IocContainerManager.getInstance().iocContainer.get(ApplicationAnalyticsEventBus::class.java)
    }

    private val linearRatingProvider by lazy {
        IocContainerManager.getInstance().iocContainer.get(LinearRatingProvider::class.java)
    }

    private val castContextHelper by lazy {
        IocContainerManager.getInstance().iocContainer.get(CastContextHelper::class.java)
    }

    private val linearBosConfigV1 by lazy {
        IocContainerManager.getInstance().iocContainer.get(LinearBosConfigV1::class.java)
    }

    private val devOptions by lazy {
        IocContainerManager.getInstance().iocContainer.get(DevOptions::class.java)
    }

    companion object {

        private const val EXTRA_CHROMECAST_ENABLED = "EXTRA_CHROMECAST_ENABLED"

        private const val EXTRA_PLAYER_START_PAUSED = "EXTRA_PLAYER_START_PAUSED"

        /**
         * Builds the intent whose two boolean extras onCreate reads, with false as the default
         * when an extra is absent.
         */
        fun getIntent(context: Context, enableCast: Boolean, startPaused: Boolean): Intent {
            val intent = Intent(context, LinearVideoRequestHandlerActivity::class.java)
            intent.putExtra(EXTRA_CHROMECAST_ENABLED, enableCast)
            intent.putExtra(EXTRA_PLAYER_START_PAUSED, startPaused)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.awe_activity_video_request_handler)
        // Reading the lazy config here resolves it at creation, so a missing config fails before
        // any chain starts.
        Preconditions.checkNotNull(linearBosConfigV1) { "Bos linear config is missing. Please add the information required." }

        val intent = Preconditions.checkNotNull(this.intent)
        castEnabled = intent.getBooleanExtra(EXTRA_CHROMECAST_ENABLED, false)
        startPaused = intent.getBooleanExtra(EXTRA_PLAYER_START_PAUSED, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the sign-in screen evaluates login state again.
        compositeDisposable.add(startTaskChain())
    }

    override fun onStop() {
        super.onStop()
        compositeDisposable.clear()
    }

    override fun startTaskChain(): Disposable {
        val isUserLoggedIn = AuthUtils.states(authenticationAgent)
        val linearContentRating = linearRatingProvider.provide().toObservable()
        // combineLatest emits a pair each time either source emits, once both have emitted at
        // least once.
        return Observable.combineLatest(isUserLoggedIn, linearContentRating,
            BiFunction<Boolean, String, Pair<Boolean, String>> { t1, t2 -> t1 to t2 })
            .flatMap {
                val (isLoggedIn, rating) = it
                // The dev bypass returns info with no provider or user id, so the next step skips
                // authorization.
                if (devOptions.getValueOr(DevOptions.VIDEO_BYPASS_AUTHORIZATION, false)) {
                    return@flatMap Observable.just(AuthenticationInfo(rating))
                } else if (! linearBosConfigV1.isRequiresAuth()) {
                    return@flatMap Observable.just(AuthenticationInfo(rating))
                } else if (isLoggedIn || !linearBosConfigV1.isRequiresAuth()) {
                    // A signed-in user needs both the auth provider and the user id before
                    // authorization can run.
                    return@flatMap Observable.combineLatest(authenticationAgent.getAuthProvider(),
                        AuthUtils.retrieveUserId(authenticationAgent), BiFunction { authProvider: Optional<AuthProvider>, userId: String -> AuthenticationInfo(rating, authProvider.orNull(), userId) })
                } else {
                    // Opens sign-in, then fails the chain; the error handler finds this exception
                    // as the cause and only logs it.
                    startAuthActivity()
                    throw  Exceptions.propagate(UserNotAuthenticatedException())
                }
            }.flatMapSingle {
                val (rating, authProvider, userId) = it
                // Authorization runs only with a provider and a non-blank user id; otherwise an
                // absent result still leads to startPlayer.
                if (authProvider != null && userId != null && userId.isNotBlank()) {
                    // The success event is posted only after authorization succeeds.
                    AuthUtils.authorizeLinearContent(authorizationAgent, rating)
                        .doOnSuccess { applicationAnalyticsEventBus.post(AuthorizationSuccessEvent(authProvider, userId, null)) }
                        .map { Optional.of(it) }
                } else {
                    Single.just(Optional.absent<AuthorizationResult>())
                }
            }.subscribe(
            {
                // Any emission that reaches here starts playback, and startPlayer finishes the
                // activity.
                startPlayer()
            },
            { error: Throwable? ->
                when (error) {
                    is RuntimeException -> {
                        // Wrapped exceptions arrive as RuntimeException, so the cause tells the
                        // sign-in redirect apart from real failures.
                        when (error.cause) {
                            is UserNotAuthenticatedException -> { Timber.d(error, "[startTaskChain] User not logged in.") }
                            else -> {
                                Timber.e(Throwables.getRootCause(error), "Fatal Error")
                                // Unexpected runtime failures are reported as an internal
                                // authorization error.
                                onAuthorizationException(AuthorizationException.builder().source(AuthorizationException.Source.AWE_INTERNAL).build())
                            }
                        }
                    }
                    is AuthorizationException -> {
                        Timber.d(error, "[startTaskChain] Authorization error.")
                        onAuthorizationException(error)
                        // The failure event is posted after the error has been handled.
                        applicationAnalyticsEventBus.post(AuthorizationFailedEvent(authProvider, authUserId, null, error))
                    }
                    else -> {
                        Timber.d(error, "[startTaskChain] Unknown error.")
                        // Any other error type is also reported as an internal authorization
                        // error.
                        onAuthorizationException(AuthorizationException.builder().source(AuthorizationException.Source.AWE_INTERNAL).build())
                    }
                }
            })
    }

    private fun startPlayer() {
        val intent=
            if (castEnabled && castContextHelper.isCastConnectedOrConnecting) {
                CastActivity.newIntent(this)
            } else {
                VideoPlayerActivity.newLinearIntent(this, startPaused)
            }
        startActivity(intent)
        // Finishing removes this handler from the back stack, so pressing back does not run the
        // chain again.
        finish()
    }

    /**
     * The null defaults are what the bypass branches rely on to make the authorization step skip.
     */
    private data class AuthenticationInfo(val rating: String, val authProvider: AuthProvider? = null, val userId: String? = null)
}
