/*
 * LiveData that posts each value it accepts as an RxJava Consumer.
 */
package com.torlator.utils

import android.arch.lifecycle.LiveData

import io.reactivex.functions.Consumer

class ConsumerLiveData<T> : LiveData<T>(), Consumer<T> {
    override fun accept(t: T) {
        postValue(t)
    }
}
