/*
 * Loads linear assets on the IO scheduler and groups them into per-day schedules. The result is
 * then published on the main scheduler through uiModel, which the schedule pages observe.
 */
package com.torlator.awe.ui.linear

import com.torlator.awe.schedule.ScheduleConfiguration
import com.torlator.awe.schedule.ScheduleScrollState
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.observeOnMainScheduler
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.core.linear.LinearAsset
import com.syladex.awe.core.linear.LinearAssetsFetcher

import org.joda.time.LocalDate

import timber.log.Timber

class LinearScheduleViewModel(private val linearAssetsFetcher: LinearAssetsFetcher,
                                       private val scheduleConfiguration: ScheduleConfiguration)
    : DisposableViewModel() {

    /**
     * Both flags start false; the fragment sets isCurrentTimeScrolled after its one-time scroll to
     * the current programme.
     */
    val scrollState = ScheduleScrollState(false, false)

    val uiModel = ConsumerLiveData<LinearScheduleUiModel>()

    /**
     * Fetching starts as soon as the view model is created.
     */
    init {
        load()
    }

    fun load() {
        val disposable = linearAssetsFetcher.retrieveAssets()
            .subscribeOnIoScheduler()
            .onErrorReturn {
                Timber.d(it, "Failed to Retrieve schedule!!")
                emptyList()
            }
            .map { computeLinearDaySchedule(it) }
            .observeOnMainScheduler()
            .subscribe(uiModel)

        // Kept with the base class's disposables so the subscription can be disposed together with
        // them.
        disposables.add(disposable)
    }

    /**
     * Groups assets by the calendar day their start falls on in the schedule's time zone; a show
     * running from 23:30 to 00:30 belongs only to the day it starts.
     */
    private fun computeLinearDaySchedule(items: List<LinearAsset>): LinearScheduleUiModel {
        val dailySchedule: MutableMap<LocalDate, MutableList<LinearAsset>> = mutableMapOf()

        items.forEach { item ->
            val localDate = LocalDate(item.epochStartTimeSec * 1000, scheduleConfiguration.timeZone)
            dailySchedule.getOrPut(localDate) { mutableListOf() }.add(item)
        }

        // Days come out in ascending date order, each with its assets ordered by start time, and
        // the fragment's current-time search relies on that order.
        val itemList = dailySchedule.entries
            .map { LinearDaySchedule(it.key, it.value.sortedBy { item -> item.epochStartTimeSec }) }
            .sortedBy { it.localDate }

        return LinearScheduleUiModel(itemList)
    }
}
