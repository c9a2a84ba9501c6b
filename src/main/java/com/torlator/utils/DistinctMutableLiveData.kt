/*
 * A MutableLiveData whose setValue drops values equal to the current one, so observers are
 * notified only on change; calls off the main thread throw.
 */
package com.torlator.utils

import android.arch.lifecycle.MutableLiveData
import android.support.annotation.MainThread

import com.syladex.awe.android.util.Threads

class DistinctMutableLiveData<T> : MutableLiveData<T>() {

    @MainThread
    override fun setValue(value: T) {
        require(Threads.isMainThread()) { "must operate on main thread" }
        if (this.value != value) {
            super.setValue(value)
        }
    }

}
