/*
 * Maps a schedule item object to ScheduleItem, using opt* getters throughout, so absent fields
 * become empty strings or zero instead of errors. The four regional air times are read from a
 * nested "airTime" object.
 */
package com.syladex.awe.atc.v5.legacy.deserializer.schedule;

import com.syladex.awe.atc.v5.legacy.model.schedule.AirTime;
import com.syladex.awe.atc.v5.legacy.model.schedule.ScheduleItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of {@link ScheduleItemApiAdapter} that relies on the JSON structure defined
 * in version 5 of the ATC response.
 */
public class ScheduleItemApiAdapterV5 implements ScheduleItemApiAdapter {

    @Override
    public ScheduleItem fromString(String json) throws JSONException {
        return fromJson(new JSONObject(json));
    }

    @Override
    public ScheduleItem fromJson(JSONObject json) throws JSONException {
        // With no "airTime" object every regional time falls back to 0; with the object present,
        // any missing zone also reads as 0 through optLong.
        JSONObject airTimeJson = json.optJSONObject("airTime");
        long airTimeEastern = airTimeJson != null ? airTimeJson.optLong("eastern") : 0;
        long airTimeCentral = airTimeJson != null ? airTimeJson.optLong("central") : 0;
        long airTimeMountain = airTimeJson != null ? airTimeJson.optLong("mountain") : 0;
        long airTimePacific = airTimeJson != null ? airTimeJson.optLong("pacific") : 0;

        AirTime airTime = new AirTime(airTimeEastern, airTimeCentral, airTimeMountain, airTimePacific);

        // Missing text fields become empty strings and a missing duration becomes 0, so once a
        // JSONObject exists this method does not throw for absent keys.
        return new ScheduleItem(json.optString("title"),
                json.optString("description"),
                json.optString("showTitle"),
                json.optString("rating"),
                airTime,
                json.optLong("duration"));
    }
}
