package com.syladex.awe.atc.v5.legacy.deserializer.schedule;

import com.syladex.awe.atc.v5.legacy.deserializer.ApiAdapter;
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem;

import org.json.JSONObject;

/**
 * ApiAdapter for parsing a {@link ScheduleItem} object.
 *
 */
public interface ScheduleItemApiAdapter extends ApiAdapter<JSONObject, ScheduleItem> {
}
