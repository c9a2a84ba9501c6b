/*
 * Builds the flat string map of ComScore labels sent with each stream report. The c3, c4, c6 and
 * publisher values come fixed from the constructor, while content fields are copied from
 * AnalyticsData. Genre and TMS id always get the null placeholder, and the ad load flag is always
 * "0". When ad information is passed, the ad duration replaces the content duration as the clip
 * length.
 */
package com.torlator.awe.analytics.implementation.comscore.video

import com.torlator.awe.analytics.event.AnalyticsData
import com.torlator.awe.analytics.event.AssetType
import com.torlator.awe.video.events.ads.model.AdInformation

import java.text.SimpleDateFormat
import java.util.Locale

class DefaultComScoreMetadataBuilder(
  private val publisherName: String,
  private val valueC3: String,
  private val valueC4: String,
  private val valueC6: String
) : ComScoreMetadataBuilder {

  override fun build(
    data: AnalyticsData,
    videoDurationMs: Long,
    adInformation: AdInformation?
  ): Map<String, String> {
    val metadata = HashMap<String, String>()
    metadata[ComScoreMetadataBuilder.DICTIONARY_C3_KEY] = valueC3
    metadata[ComScoreMetadataBuilder.DICTIONARY_C4_KEY] = valueC4
    metadata[ComScoreMetadataBuilder.DICTIONARY_C6_KEY] = valueC6
    metadata[ComScoreMetadataBuilder.PUBLISHER_BRAND_NAME] = publisherName
    metadata[ComScoreMetadataBuilder.CONTENT_ID] = data.assetId
    // Set from the content duration first; the adInformation branch at the end overwrites it.
    metadata[ComScoreMetadataBuilder.CLIP_LENGTH_MS] = videoDurationMs.toString()
    metadata[ComScoreMetadataBuilder.PROGRAM_TITLE] = data.showTitle
    metadata[ComScoreMetadataBuilder.EPISODE_TITLE] = data.assetTitle
    // A blank value becomes "0": for example "" or "  " gives "0", while "3" stays "3". The same
    // rule applies to the episode number.
    data.seasonNumber.let {
      metadata[ComScoreMetadataBuilder.SEASON_NUMBER] = if (it.isBlank()) "0" else it
    }
    data.episodeNumber.let {
      metadata[ComScoreMetadataBuilder.EPISODE_NUMBER] = if (it.isBlank()) "0" else it
    }
    metadata[ComScoreMetadataBuilder.CONTENT_GENRE] = ComScoreMetadataBuilder.NULL_CONSTANT
    metadata[ComScoreMetadataBuilder.TMS_OR_GRACENOTE_ID] = ComScoreMetadataBuilder.NULL_CONSTANT
    metadata[ComScoreMetadataBuilder.AD_LOAD_FLAG] = ComScoreMetadataBuilder.ZERO_CONSTANT
    metadata[ComScoreMetadataBuilder.COMPLETE_EPISODE_FLAG] = data.getEpisodeFlag()
    // Despite the _MS key names, air dates are sent as yyyy-MM-dd strings. Locale.US keeps the
    // digits and the format the same on every device.
    val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
    // Each air date key is added only when its date is non-null; otherwise the key is left out
    // rather than given the null placeholder.
    data.digitalAirDate?.let {
      metadata[ComScoreMetadataBuilder.DIGITAL_AIR_DATE_MS] = dateFormat.format(it)
    }
    data.tvAirDate?.let {
      metadata[ComScoreMetadataBuilder.TV_AIR_DATE_MS] = dateFormat.format(it)
    }
    adInformation?.let {
      metadata[ComScoreMetadataBuilder.CLIP_LENGTH_MS] = it.adDurationMs().toString()
    }
    return metadata
  }

  // "1" for full episodes, "0" for clips
  private fun AnalyticsData.getEpisodeFlag(): String {
    // Any asset type other than CLIP gives "1".
    return (if (assetType != AssetType.CLIP) 1 else 0).toString()
  }

  companion object {
    private const val DATE_FORMAT = "yyyy-MM-dd"
  }
}
