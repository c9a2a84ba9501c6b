/*
 * Binds user-settable options to an OptionsStorage named "useroptions"; @JvmField exposes each
 * Option constant as a plain static field to Java callers.
 */
package com.syladex.awe.core.options.user

import android.content.Context
import com.syladex.awe.core.options.Option
import com.syladex.awe.core.options.OptionsStorage
import com.syladex.awe.core.options.saver.Saver
import kotlin.jvm.JvmField

/** Centralized storage for user-settable options. */
open class UserOptions(context: Context) : OptionsStorage(context, "useroptions") {
    companion object {
        @JvmField
        val VIDEO_OVER_WIFI_ONLY = Option(1430777300L, Saver.BOOLEAN, true)
    }
}
