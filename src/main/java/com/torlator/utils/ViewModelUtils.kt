/*
 * Builds ViewModelProviders with VIEW_MODEL_FACTORY for activities and fragments; the bind helpers
 * wrap the lookup in lazy, so the ViewModel is fetched on first read rather than at construction.
 */
package com.torlator.utils

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

fun FragmentActivity.getViewModelProvider(): ViewModelProvider = ViewModelProviders.of(this, VIEW_MODEL_FACTORY)

fun Fragment.getViewModelProvider(): ViewModelProvider = ViewModelProviders.of(this, VIEW_MODEL_FACTORY)

/**
 * The same provider, for callers that read it as a property or pass the activity in.
 */
val FragmentActivity.viewModelProvider: ViewModelProvider
    /**
     * The JVM names here and below stop these from sharing one static signature with the extension
     * function.
     */
    @JvmName("viewModelProviderOf") get() = getViewModelProvider()

@JvmName("getActivityViewModelProvider")
fun getViewModelProvider(activity: FragmentActivity): ViewModelProvider = activity.getViewModelProvider()

private inline fun <reified T : ViewModel> FragmentActivity.bindViewModel(): Lazy<T> = lazy { getViewModelProvider().get(T::class.java) }

private inline fun <reified T : ViewModel> Fragment.bindViewModel(): Lazy<T> = lazy { getViewModelProvider().get(T::class.java) }

/**
 * Scoped to the host activity, so its fragments get the same instance; requireActivity throws if
 * this is first read while the fragment is detached.
 */
private inline fun <reified T : ViewModel> Fragment.bindActivityScopedViewModel(): Lazy<T> = lazy { requireActivity().getViewModelProvider().get(T::class.java) }
