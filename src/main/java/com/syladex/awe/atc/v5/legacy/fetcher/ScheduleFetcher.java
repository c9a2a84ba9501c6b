package com.syladex.awe.atc.v5.legacy.fetcher;

import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem;

import io.reactivex.Single;

import java.util.List;

/**
 * Returns a plain list rather than a PagedSet, with paging arguments only in the long form.
 */
public interface ScheduleFetcher {

    /**
     * Retrieve list of linear video schedule items.
     *
     * @return A list of schedule items.
     */
    Single<List<ScheduleItem>> schedule();

    /**
     * Retrieve list of linear video schedule items.
     *
     * @param offset        The offset of the schedule items to return. This is used for paging.
     * @param limit         The number of schedule items to return. This is used for paging.
     * @param scheduleTimeZone The time zone by which to filter the start time of the schedule, one of the following: pacific, mountain, central, eastern
     * @return A list of schedule items.
     */
    Single<List<ScheduleItem>> schedule(final Integer offset, final Integer limit, final String scheduleTimeZone);
}
