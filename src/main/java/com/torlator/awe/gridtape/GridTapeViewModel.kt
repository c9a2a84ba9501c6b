/*
 * Exposes to the UI the inverse of each authentication state that AuthUtils.states emits. The
 * stream is subscribed on the IO scheduler and observed on the main scheduler.
 */
package com.torlator.awe.gridtape

import com.torlator.utils.AuthUtils
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.observeOnMainScheduler
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.core.auth.authentication.AuthenticationAgent

class GridTapeViewModel(private val authenticationAgent: AuthenticationAgent) : DisposableViewModel() {

    val uiModel = ConsumerLiveData<Boolean>()

    /**
     * Publishes the negated authentication state to [uiModel], replacing any earlier subscription.
     */
    fun loadDisplayLocks() {
        val disposable = AuthUtils.states(authenticationAgent)
                .subscribeOnIoScheduler()
                .map { !it }
                .observeOnMainScheduler()
                .subscribe(uiModel)
        // The new stream is subscribed before the old one is cleared. add must come after clear,
        // or the new disposable would be dropped along with the old one.
        disposables.clear()
        disposables.add(disposable)
    }
}
