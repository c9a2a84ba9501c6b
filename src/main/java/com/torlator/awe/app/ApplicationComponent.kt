/*
 * Callbacks a component receives when the application loads and terminates.
 */
package com.torlator.awe.app

import android.app.Application

interface ApplicationComponent {

    fun onApplicationLoaded(application: Application)
    fun onApplicationTerminated()
}
