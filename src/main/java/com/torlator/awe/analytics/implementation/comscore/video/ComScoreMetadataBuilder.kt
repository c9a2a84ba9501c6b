package com.torlator.awe.analytics.implementation.comscore.video

import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.video.events.ads.model.AdInformation

/**
 * Builds the labels sent with a streaming-tag play call. The handler passes adInformation only
 * when it reports an ad; content calls leave it null.
 */
interface ComScoreMetadataBuilder {
  fun build(
    data: AnalyticsData,
    videoDurationMs: Long,
    adInformation: AdInformation? = null
  ): Map<String, String>

  companion object {

    const val DICTIONARY_C3_KEY = "c3"
    const val DICTIONARY_C4_KEY = "c4"
    const val DICTIONARY_C6_KEY = "c6"
    const val PUBLISHER_BRAND_NAME = "ns_st_pu" // Publisher or brand name
    const val CONTENT_ID = "ns_st_ci" // Content id
    const val CLIP_LENGTH_MS = "ns_st_cl" // Clip length in ms
    const val PROGRAM_TITLE = "ns_st_pr" // Program title
    const val EPISODE_TITLE = "ns_st_ep" // Episode title
    const val SEASON_NUMBER = "ns_st_sn" // Season number
    const val EPISODE_NUMBER = "ns_st_en" // Episode number
    const val CONTENT_GENRE = "ns_st_ge" // Content genre
    const val TMS_OR_GRACENOTE_ID = "ns_st_ti" // TMS or Gracenote id
    // Despite the names, the default builder writes these as yyyy-MM-dd date strings, not
    // milliseconds.
    const val TV_AIR_DATE_MS = "ns_st_tdt" // TV airdate
    const val DIGITAL_AIR_DATE_MS = "ns_st_ddt" // Digital airdate
    const val AD_LOAD_FLAG = "ns_st_ia" // Ad load flag
    const val COMPLETE_EPISODE_FLAG = "ns_st_ce" // Complete episode flag
    const val STATION_TITLE = "ns_st_st" // Station title
    // Sent for labels that have no value, so the key is still present.
    const val NULL_CONSTANT = "*null"
    const val ZERO_CONSTANT = "0"
  }
}
