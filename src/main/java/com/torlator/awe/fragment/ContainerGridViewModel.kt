/*
 * Fetches containers of one type and publishes LOADING first, then EMPTY, ContainerList or ERROR,
 * through read-only LiveData that the fragment observes.
 */
package com.torlator.awe.fragment

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData

import com.torlator.utils.DisposableViewModel
import com.torlator.utils.runInBackground
import com.syladex.awe.atc.v5.legacy.fetcher.ContainerFetcher

import timber.log.Timber

class ContainerGridViewModel(
    private val fetcher: ContainerFetcher
) : DisposableViewModel() {

    private val _data = MutableLiveData<ContainerGridData>()

    val data = _data as LiveData<ContainerGridData>

    fun loadContainers(containerType: String) {
        val disposable = fetcher.containers(containerType, null, null, null, null, null, null)
            .map { if (it.items.isEmpty()) ContainerGridData.EMPTY else ContainerGridData.ContainerList(it.items) }
            .toObservable()
            .startWith(ContainerGridData.LOADING)
            .onErrorReturnItem(ContainerGridData.ERROR)
            .doOnEach { Timber.d("$it") }
            .runInBackground()
            .subscribe { _data.value = it }

        // Clearing first disposes any earlier load, so only the newest request updates data.
        disposables.clear()
        disposables.add(disposable)
    }
}
