/*
 * Contract for checking, explaining and requesting permissions; the activity forwards request
 * results to onRequestPermissionsResult.
 */
package com.torlator.awe.start

import android.app.Activity

interface PermissionsHelper {
    fun isPermissionGranted(): Boolean
    fun shouldShowRationale(): Boolean
    fun requestPermissions(activity: Activity, requestCode: Int)
    fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray)
}
