/*
 * Logs each RxJava notification of a schedule stream (item, error or completion) at debug level
 * through Timber.
 */
package com.torlator.awe.schedule

import io.reactivex.Notification
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ScheduleNotificationLogger : Consumer<Notification<ScheduleUiModel>> {
    override fun accept(notification: Notification<ScheduleUiModel>) {
        Timber.d("each $notification")
    }
}
