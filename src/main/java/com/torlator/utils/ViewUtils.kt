/*
 * Null-tolerant View extensions toggle visibility, set text, tint images and bind views lazily;
 * every extension on a nullable receiver does nothing when that receiver is null. The JvmName
 * wrappers expose the same calls as static methods that take the view as an argument. The lazy
 * binders use LazyThreadSafetyMode.NONE, so they skip locking and look the view up on first
 * access. The TabLayout iterator lets a for loop walk its tabs.
 */
package com.torlator.utils

import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.IdRes
import android.support.annotation.LayoutRes
import android.support.design.widget.TabLayout
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.syladex.awe.core.uic.utils.TintHelper

import kotlin.collections.AbstractIterator

fun View?.makeVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.makeInvisible() {
    this?.visibility = View.INVISIBLE
}

fun View?.makeGone() {
    this?.visibility = View.GONE
}

/**
 * This never gives INVISIBLE: a false predicate gives GONE, so the view takes no layout space.
 */
inline fun View?.makeVisibleIf(predicate: (View) -> Boolean) {
    this?.run { visibility = if (predicate(this)) View.VISIBLE else View.GONE }
}

/**
 * The same four, for callers that pass the view in.
 */
@JvmName("makeVisibleView")
fun makeVisible(view: View?) = view.makeVisible()

@JvmName("makeInvisibleView")
fun makeInvisible(view: View?) = view.makeInvisible()

@JvmName("makeGoneView")
fun makeGone(view: View?) = view.makeGone()

@JvmName("makeVisibleIfView")
inline fun makeVisibleIf(view: View?, predicate: (View) -> Boolean) = view.makeVisibleIf(predicate)

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
        LayoutInflater.from(context).inflate(layout, this, attachToRoot)

infix fun TextView?.setTextOrGone(text: String?) {
    // Null, empty or whitespace-only text such as "  " hides the view; otherwise the text is set
    // before the view is shown.
    this?.run { if (text?.isBlank() ?: true) makeGone() else { setText(text); makeVisible() } }
}

@JvmName("setTextOrGoneView")
fun setTextOrGone(textView: TextView?, text: String?) = textView setTextOrGone text

fun ImageView?.setTintedResource(tintHelper: TintHelper, @DrawableRes drawableId: Int) {
    this?.setImageDrawable(tintHelper.getTintedDrawableFromResource(drawableId))
}

fun ImageView?.setWrappedDrawable(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int) {
    this?.run {
        // A missing drawable throws IllegalArgumentException rather than being passed on as null.
        val drawable = ContextCompat.getDrawable(context, drawableRes) ?: throw IllegalArgumentException("Drawable is null!")
        // Wrapping lets the tint list apply through DrawableCompat across API levels.
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, ContextCompat.getColorStateList(context, colorRes))
        setImageDrawable(wrappedDrawable)
    }
}

fun View?.makeVisibleIfAuthRequired(video: Video, isAuthenticated: Boolean) {
    // The view is visible only when the video requires auth and the user isn't authenticated; for
    // example, requiresAuth true with isAuthenticated true gives GONE.
    this?.visibility = when (video.authInfo.requiresAuth() && !isAuthenticated) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

@JvmName("makeVisibleIfAuthRequiredView")
fun makeVisibleIfAuthRequired(view: View?, video: Video, isAuthenticated: Boolean) =
        view.makeVisibleIfAuthRequired(video, isAuthenticated)

fun <T : View> View.bindView(@IdRes id: Int) = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

fun <T : View> bindView(@IdRes id: Int): FragmentViewBinding<T> = FragmentViewBinding(id)

fun <T : View> FragmentActivity.bindView(@IdRes id: Int) = lazy(LazyThreadSafetyMode.NONE) { findViewById<T>(id) }

// Walks the tabs in order until getTabAt returns null.
operator fun TabLayout.iterator(): Iterator<TabLayout.Tab> = object : AbstractIterator<TabLayout.Tab>() {

    private var index = 0

    override fun computeNext() {
        // The post-increment reads index and then advances it; the first null tab ends iteration
        // through done().
        getTabAt(index++)?.let { setNext(it) } ?: done()
    }
}

inline fun ViewGroup.forEachIndexed(block: (index: Int, View) -> Unit) {
    var i = 0
    // childCount is re-read on each pass, so the bound follows changes that block makes.
    while (i < childCount) {
        block(i, getChildAt(i))
        i++
    }
}
