/*
 * Turns activity lifecycle callbacks into analytics events. The create, start, resume, pause, stop
 * and destroy callbacks each post a LifeCycleEvent carrying the stage and the activity to the
 * application analytics bus. Saving instance state posts nothing. Instances come only from create,
 * because the constructor is private.
 */
package com.torlator.awe.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.torlator.awe.analytics.event.LifeCycleEvent
import com.torlator.awe.analytics.event.LifeCycleStage
import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsEventBus

class ActivityLifeCyclePoster private constructor(private val eventBus: ApplicationAnalyticsEventBus) : Application.ActivityLifecycleCallbacks {
    
    override fun onActivityPaused(activity: Activity) {
        postLifeCycleEvent(activity, LifeCycleStage.ON_PAUSE)
    }

    override fun onActivityResumed(activity: Activity) {
        postLifeCycleEvent(activity, LifeCycleStage.ON_RESUME)
    }

    override fun onActivityStopped(activity: Activity) {
        postLifeCycleEvent(activity, LifeCycleStage.ON_STOP)
    }

    override fun onActivityDestroyed(activity: Activity) {
        postLifeCycleEvent(activity, LifeCycleStage.ON_DESTROY)
    }

    /**
     * No LifeCycleStage is posted for this callback, so bus subscribers never see saved-state
     * events.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        postLifeCycleEvent(activity, LifeCycleStage.ON_START)
    }

    override fun onActivityCreated(activity: Activity, onSavedInstance: Bundle?) {
        postLifeCycleEvent(activity, LifeCycleStage.ON_CREATE)
    }

    private fun postLifeCycleEvent(activity: Activity, lifeCycleStage: LifeCycleStage) {
        eventBus.post(LifeCycleEvent(lifeCycleStage, activity))
    }

    companion object {
        @JvmStatic
        fun create(applicationAnalyticsEventBus: ApplicationAnalyticsEventBus): ActivityLifeCyclePoster {
            return ActivityLifeCyclePoster(applicationAnalyticsEventBus)
        }
    }
}
