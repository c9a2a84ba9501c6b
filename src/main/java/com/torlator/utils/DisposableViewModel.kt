/*
 * A base ViewModel that collects Rx subscriptions in one CompositeDisposable and disposes them all
 * when the ViewModel is cleared.
 */
package com.torlator.utils

import android.arch.lifecycle.ViewModel
import android.support.annotation.CallSuper

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

abstract class DisposableViewModel : ViewModel() {

    protected val disposables = CompositeDisposable()

    @CallSuper
    override fun onCleared() {
        Timber.v("[onCleared]")
        disposables.clear()
    }
}
