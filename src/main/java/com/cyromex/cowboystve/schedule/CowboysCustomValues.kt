/*
 * Holds the schedule URL read from config, empty by default.
 */
package com.cyromex.cowboystve.schedule

import com.syladex.awe.atc.v5.legacy.model.config.CustomValues

data class CowboysCustomValues(val scheduleUrl: String = "") : CustomValues
