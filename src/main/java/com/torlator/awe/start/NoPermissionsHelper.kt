/*
 * A PermissionsHelper that always reports the permission as granted and never asks for a
 * rationale. Requesting permissions and handling results do nothing.
 */
package com.torlator.awe.start

import android.app.Activity

class NoPermissionsHelper : PermissionsHelper {
    private val isPermissionGranted = true
    override fun isPermissionGranted(): Boolean = isPermissionGranted

    override fun shouldShowRationale(): Boolean = false

    override fun requestPermissions(activity: Activity, requestCode: Int) = Unit

    override fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) = Unit

}
