/*
 * Routes a deep-linked video id by login state: onCreate reads the id and subscribes to the
 * AuthenticationAgent's states, onAuthenticationStateReceived opens the request handler when
 * logged in or video details otherwise and then finishes, and onDestroy disposes a pending
 * subscription.
 */
package com.torlator.awe.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.torlator.awe.BaseActivity
import com.torlator.awe.VideoDetailsActivity
import com.torlator.awe.auth.VideoRequestHandlerActivity
import com.torlator.utils.runInBackground
import com.torlator.utils.states
import com.syladex.awe.core.auth.authentication.AuthenticationAgent
import com.syladex.awe.core.ioc.IocContainerManager

import io.reactivex.disposables.Disposable

import timber.log.Timber

open class DeepLinkVideoProxyActivity : BaseActivity() {

    companion object {
        private const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"

        /**
         * The extra key is private, so callers build the launch intent here.
         */
        fun newIntent(context: Context, videoId: String): Intent {
            val intent = Intent(context, DeepLinkVideoProxyActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_ID, videoId)
            return intent
        }
    }

    /**
     * Holds the subscription from onCreate so onDestroy can cancel it; it stays null when the id
     * check fails.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = intent.getStringExtra(EXTRA_VIDEO_ID)
        // A missing or empty id finishes the proxy without starting any screen.
        if (videoId.isNullOrEmpty()) {
            Timber.e("video id is required!")
            finish()
        } else {
            // take(1) limits routing to the first state emitted, so later login changes never
            // start a second screen.
            disposable = IocContainerManager.getInstance()
                .iocContainer
                .get(AuthenticationAgent::class.java)
                .states()
                .take(1)
                .runInBackground()
                .subscribe({ onAuthenticationStateReceived(it, videoId) }, { Timber.d(it) })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    protected fun onAuthenticationStateReceived(
        isAuthenticated: Boolean,
        videoId: String
    ) {
        val intent = if (isAuthenticated) {
            Timber.v("[onAuthenticationStateReceived] user logged in; starting VideoRequestHandlerActivity")
            VideoRequestHandlerActivity.newIntent(
                this,
                videoId,
                false,
                false
            )
        } else {
            Timber.v("[onAuthenticationStateReceived] user not logged in; starting VideoDetailActivity")
            VideoDetailsActivity.newIntent(this, videoId)
        }
        startActivity(intent)
        // Finishing removes the proxy once it has handed off to the chosen screen.
        finish()
    }
}
