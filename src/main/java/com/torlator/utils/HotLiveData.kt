/*
 * Subscribes to the observable at construction rather than on first observer, posting each
 * emission to the LiveData; callers must dispose it to stop the subscription.
 */
package com.torlator.utils

import android.arch.lifecycle.LiveData

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class HotLiveData<T>(observable: Observable<T>) : LiveData<T>(), Disposable {

    private val disposable = observable.subscribe { value -> this.postValue(value) }

    override fun isDisposed(): Boolean = disposable.isDisposed

    override fun dispose() = disposable.dispose()

}
