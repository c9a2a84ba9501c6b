/*
 * Loads a range of whole days of schedule items and exposes the result as LiveData of UI states.
 * load() builds the time range, fetches the items and converts them into a day-grouped Schedule.
 * The LiveData receives LOADING, then either Schedule or ERROR. The init block runs load() once,
 * and any later call replaces the earlier subscription.
 */
package com.torlator.awe.schedule

import android.arch.lifecycle.LiveData
import com.torlator.utils.ConsumerLiveData
import com.torlator.utils.DisposableViewModel
import com.torlator.utils.getEpochSeconds
import com.torlator.utils.subscribeOnIoScheduler
import com.syladex.awe.atc.v5.legacy.fetcher.ScheduleFetcher
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem
import org.joda.time.DateTime

class ScheduleViewModel(
    private val fetcher: ScheduleFetcher,
    private val configuration: ScheduleConfiguration
) : DisposableViewModel() {
    val scrollState = ScheduleScrollState(false, false)
    private val _scheduleData = ConsumerLiveData<ScheduleUiModel>()
    val scheduleData: LiveData<ScheduleUiModel> = _scheduleData
    init{
        load()
    }

    fun load() {
        // A configured value of zero or below becomes one, so the range always covers at least one
        // day.
        val daysToDisplay = configuration.daysToDisplay.coerceAtLeast(1)
        val startTime = DateTime.now(configuration.timeZone).withTimeAtStartOfDay()
        val startAt = startTime.getEpochSeconds().toInt()
        // The range ends one second before the midnight after the last day. With 3 days starting
        // at midnight today, it ends at 23:59:59 on the day after tomorrow.
        val endAt = startTime.plusDays(daysToDisplay)
            .minusSeconds(1)
            .getEpochSeconds().toInt()

        // The error handler comes after startWith, so a failure emits ERROR after LOADING and ends
        // the stream instead of reaching the subscriber.
        val dataObservable = fetcher.schedule(startAt, endAt, null)
            .map { computeSchedule(it) }
            .toObservable()
            .startWith(ScheduleUiModel.LOADING)
            .onErrorReturnItem(ScheduleUiModel.ERROR)
            .doOnEach(ScheduleNotificationLogger)

        val disposable = dataObservable.subscribeOnIoScheduler()
            .subscribe(_scheduleData)
        // Clearing cancels any earlier load, so an older slow response cannot overwrite this one.
        disposables.clear()
        disposables.add(disposable)
    }

    /**
     * Groups items by air date in the configured zone, sorts each day by airTime.easternSeconds
     * and sorts the days by date. An empty list gives a Schedule with no days.
     */
    private fun computeSchedule(items: List<ScheduleItem>): ScheduleUiModel {
        return items.groupBy {
            it.airDateTime(configuration.timeZone).toLocalDate()
        }.map {
            DaySchedule(
                it.key,
                it.value.sortedBy { item ->
                    item.airTime.easternSeconds
                }
            )
        }.sortedBy {
            it.localDate
        }.let {
            ScheduleUiModel.Schedule(it)
        }
    }
}
