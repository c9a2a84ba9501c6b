package com.torlator.awe.brag

import android.app.Application
import android.content.Context
import android.content.Intent

import com.torlator.utils.AuthUtils
import com.syladex.awe.core.auth.authentication.AuthenticationAgent

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Default implementation for processing BRAG criteria into displaying the dialog.
 */
class DefaultBragManager(
		private val context: Context,
		private val authenticationAgent: AuthenticationAgent,
		private val criteriaSet: Set<BragCriteria>) : BragManager {

	private var isAuthenticated: Boolean = false
	private var disposable: Disposable? = null

	override fun onEvent(event: BragEvent) {
		// Always update the criteria for each event
		criteriaSet.forEach { criteria ->
			criteria.onEvent(event)
		}

		// All criteria MUST be met before continuing, if no criteria then return TRUE
		val allCriteriaMet = lazy {
			// lazy skips evaluation when auth already blocks. all() stops at the first unmet
			// criterion and is true for an empty set.
			criteriaSet.all { criteria ->
				val met = criteria.isMet()
				Timber.v("${criteria.javaClass.simpleName} -> $met")
				met
			}
		}

		// && binds before ||. Skip when auth is supported but the user is unauthenticated, or when
		// any criterion fails.
		if (!isAuthenticated && authenticationAgent.isAuthenticationSupported || !allCriteriaMet.value) {
			Timber.v("skip BRAG, auth state $isAuthenticated")
		} else {
			launchBrag()
		}
	}

	override fun launchBrag() {
		val defaultIntent = Intent(context, BragActivity::class.java).apply {
			// This is being launched outside its task and typically outside its activity
			flags = Intent.FLAG_ACTIVITY_NEW_TASK
		}
		context.startActivity(defaultIntent)
	}

	override fun onApplicationLoaded(application: Application) {
		// Errors become false so the stream ends normally. isAuthenticated stays false until the
		// first emission.
		disposable = AuthUtils.states(authenticationAgent).onErrorReturnItem(false)
				.doOnNext { state -> Timber.d("update auth state $state") }
				.subscribe { state -> isAuthenticated = state }
	}

	override fun onApplicationTerminated() {
		disposable?.dispose()
	}
}
