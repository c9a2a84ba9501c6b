/*
 * Wraps a ReminderInfo in a NavigationAction, which handlers recognise by comparing getId against
 * the companion's fixed ID.
 */
package com.torlator.awe.navigation.action

import android.content.Context
import com.syladex.awe.core.navigation.NavigationAction

/**
 * [NavigationAction] to add a reminder described by [reminderInfo].
 */
class AddReminderNavigationAction(context: Context, val reminderInfo: ReminderInfo) :
    NavigationAction(context) {

    companion object {
        const val ID = 1441353693L
    }

    override fun getId(): Long {
        return ID
    }
}
