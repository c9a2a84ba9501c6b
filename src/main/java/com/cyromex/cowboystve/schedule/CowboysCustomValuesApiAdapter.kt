/*
 * Parses custom config values from JSON by reading android.live.scheduleURL, and falls back to an
 * empty URL when any level is missing.
 */
package com.cyromex.cowboystve.schedule

import com.syladex.awe.atc.v5.legacy.deserializer.config.CustomValuesApiAdapter
import com.syladex.awe.atc.v5.legacy.model.config.CustomValues

import org.json.JSONObject

class CowboysCustomValuesApiAdapter : CustomValuesApiAdapter {
	override fun fromJson(json: JSONObject): CustomValues {
		try {
			val scheduleUrl = json.getJSONObject("android").getJSONObject("live").getString("scheduleURL")
			return CowboysCustomValues(scheduleUrl)
		} catch (ve: Exception) {
			/* fall back to an empty schedule URL */
			return CowboysCustomValues()
		}
	}

	override fun fromString(jsonString: String): CustomValues {
		// A malformed string throws here, outside the fallback in fromJson.
		return fromJson(JSONObject(jsonString))
	}
}
