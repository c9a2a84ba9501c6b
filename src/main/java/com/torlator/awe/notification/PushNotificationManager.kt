/*
 * Lifecycle hooks that a push backend gets when the application is created and terminated.
 */
package com.torlator.awe.notification

import android.app.Application

interface PushNotificationManager {

    fun onApplicationCreated(application: Application)

    fun onApplicationTerminated()
}
