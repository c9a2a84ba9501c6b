/*
 * Extension helpers on Context that read the default display's size in pixels, show toasts from
 * text or string resources, and inflate layouts through a LayoutInflater obtained from the
 * context.
 */
package com.torlator.utils

import android.content.Context
import android.graphics.Point
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

fun Context.toDisplaySize(): Point {
    val windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val point = Point()
    windowManager.defaultDisplay.getSize(point)
    return point
}

fun Context.toast(text: CharSequence, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, text, length).show()

fun Context.toast(@StringRes resId: Int, length: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, getText(resId), length).show()

val Context.inflater: LayoutInflater get() = LayoutInflater.from(this)

fun Context.inflate(@LayoutRes resource: Int, root: ViewGroup? = null, attachToRoot: Boolean? = null): View {
    val inflater = LayoutInflater.from(this)
    // A null attachToRoot falls back to the two-argument inflate, which attaches only when root is
    // non-null; an explicit value is passed through as given.
    return when {
        attachToRoot != null -> inflater.inflate(resource, root, attachToRoot)
        else -> inflater.inflate(resource, root)
    }
}
