/*
 * Push manager that ignores both lifecycle callbacks when no push config is given.
 */
package com.torlator.awe.notification

import android.app.Application

object NoOpsPushManager : PushNotificationManager {
    override fun onApplicationTerminated() {}

    override fun onApplicationCreated(application: Application) {}
}
