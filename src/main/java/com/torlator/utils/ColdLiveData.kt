/*
 * LiveData backed by an Observable factory. Each activation disposes any earlier subscription and
 * subscribes to a fresh Observable, posting every item it emits. Going inactive disposes the
 * subscription.
 */
package com.torlator.utils

import android.arch.lifecycle.LiveData

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ColdLiveData<T>(private val generator: () -> Observable<T>) : LiveData<T>() {
    private var disposable: Disposable? = null

    override fun onActive() {
        disposable?.dispose()
        disposable = generator().subscribe {
            postValue(it)
        }
    }

    override fun onInactive() {
        disposable?.dispose()
    }
}
