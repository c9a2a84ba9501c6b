/*
 * Turns activity lifecycle events into ComScore usage signals and receives them on an EventBus
 * background thread. Resume and pause of the player activity class mark the user experience as
 * active or inactive. Resume and pause of any other activity report entering or leaving the
 * foreground, and all other stages are ignored.
 */
package com.torlator.awe.analytics.implementation.comscore.application

import com.torlator.awe.analytics.event.LifeCycleEvent
import com.torlator.awe.analytics.event.LifeCycleStage
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.comscore.ComScoreController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ComScoreApplicationHandler(
    private val comScoreController: ComScoreController,
    private val playerActivity: Class<*>
) : ApplicationAnalyticsSubscriber {

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onLifecycleEvent(event: LifeCycleEvent) {
        // isInstance also matches subclasses of playerActivity and returns false for a null
        // activity, which sends that event to the foreground branch.
        if (playerActivity.isInstance(event.activity)) {
            when (event.lifeCycleStage) {
                LifeCycleStage.ON_RESUME -> comScoreController.onUxActive()
                LifeCycleStage.ON_PAUSE -> comScoreController.onUxInactive()
                else -> {
                    // no-op
                }
            }
        } else {
            when (event.lifeCycleStage) {
                LifeCycleStage.ON_RESUME -> comScoreController.onEnterForeground()
                LifeCycleStage.ON_PAUSE -> comScoreController.onExitForeground()
                else -> {
                    // no-op
                }
            }
        }
    }
}
