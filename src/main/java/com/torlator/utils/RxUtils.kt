package com.torlator.utils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * This only moves where subscription and upstream work happen. Results still arrive on an IO
 * thread unless they are observed elsewhere.
 */
fun <T> Single<T>.subscribeOnIoScheduler(): Single<T> {
    return this.subscribeOn(Schedulers.io())
}

/**
 * This only affects downstream delivery. Upstream work keeps whatever thread it was already
 * subscribed on.
 */
fun <T> Single<T>.observeOnMainScheduler(): Single<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

/**
 * Upstream work runs on the IO pool, and downstream callbacks arrive on the Android main thread.
 */
fun <T> Single<T>.runInBackground(): Single<T> {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Maybe<T>.subscribeOnIoScheduler(): Maybe<T> {
    return this.subscribeOn(Schedulers.io())
}

fun <T> Maybe<T>.observeOnMainScheduler(): Maybe<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

fun <T> Maybe<T>.runInBackground(): Maybe<T> {
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun Completable.subscribeOnIoScheduler(): Completable {
    return this.subscribeOn(Schedulers.io())
}

fun Completable.observeOnMainScheduler(): Completable {
    return this.observeOn(AndroidSchedulers.mainThread())
}

fun Completable.runInBackground(): Completable {
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.runInBackground(): Observable<T> {
    return subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.subscribeOnIoScheduler(): Observable<T> {
    return this.subscribeOn(Schedulers.io())
}

fun <T> Observable<T>.observeOnMainScheduler(): Observable<T> {
    return this.observeOn(AndroidSchedulers.mainThread())
}

/**
 * Convenience extension to allow for a tidy, fluent style of disposal management. Example:
 *
 * compositeDisposable = CompositeDisposable()
 * observable.subscribeBy { myList = it }.addTo(compositeDisposable)
 *
 * @param disposables The CompositeDisposable you'd like to add this Disposable to.
 * @param clear whether or not the CompositeDisposable should be cleared before adding the Disposable.
 *      NOTE: Clearing it will render all existing subscriptions inert.
 * @return false if the CompositeDisposable has already been disposed, true otherwise
 */
fun Disposable.addTo(disposables: CompositeDisposable, clear: Boolean = false): Boolean {
    // Clearing disposes every Disposable added earlier, before this one joins.
    if (clear) {
        disposables.clear()
    }
    // If disposables was already disposed, this Disposable is disposed at once and false is
    // returned.
    return disposables.add(this)
}
