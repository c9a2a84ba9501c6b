/*
 * Checks and requests write access to external storage, and keeps a first-launch flag in private
 * shared preferences. The activity must forward its permission result to
 * onRequestPermissionsResult. That call clears the flag that shouldShowRationale reads.
 */
package com.torlator.awe.start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import timber.log.Timber

class DefaultPermissionsHelper(private val context: Context) : PermissionsHelper {
    private val preferences =
        context.applicationContext.getSharedPreferences(PERMISSION_PREFS, MODE_PRIVATE)

    override fun isPermissionGranted(): Boolean {
        // Returns true only when every listed permission is granted. The list currently has one
        // entry.
        return getPermissionsToRequest().all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PERMISSION_GRANTED
        }
    }

    private fun getPermissionsToRequest(): List<String> = listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true until any permission result has been recorded, whatever the user chose. Once
     * cleared, the flag stays false across restarts because it is kept in preferences.
     */
    override fun shouldShowRationale(): Boolean {
        return preferences.getBoolean(KEY_FIRST_LAUNCH, true)
    }

    override fun requestPermissions(activity: Activity, requestCode: Int) {
        ActivityCompat.requestPermissions(
            activity,
            getPermissionsToRequest().toTypedArray(),
            requestCode
        )
    }

    override fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        Timber.d("permission result delivered")
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH, false).apply()
    }

    companion object {
        private const val PERMISSION_PREFS = "permission_prefs"
        private const val KEY_FIRST_LAUNCH = "first_launch"
    }
}
