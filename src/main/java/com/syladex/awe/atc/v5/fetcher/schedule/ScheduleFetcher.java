/*
 * Declares schedule lookups as Singles of item lists, either with no arguments or with a nullable
 * offset, limit and filter.
 */
package com.syladex.awe.atc.v5.fetcher.schedule;

import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.schedule.ScheduleItem;

import io.reactivex.Single;

import java.util.List;

public interface ScheduleFetcher {
    Single<List<ScheduleItem>> schedule();
    Single<List<ScheduleItem>> schedule(@Nullable Integer offset, @Nullable Integer limit, @Nullable String filter);
}
