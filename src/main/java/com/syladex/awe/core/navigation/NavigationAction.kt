package com.syladex.awe.core.navigation

import android.content.Context

/**
 * Class to hold data associated with a navigation action.
 */
abstract class NavigationAction(val context: Context) {
    init {
        // Fails at construction when given the application context itself, so pass a narrower
        // context such as an Activity.
        if (context.applicationContext == context) {
            throw IllegalArgumentException("Context must NOT be the application context!")
        }
    }

    abstract fun getId(): Long
}
