/*
 * Helpers for Google Cast that turn status codes into readable names, build TV-show MediaMetadata
 * from a Video asset, and convert a CustomChannelData's ad breaks into AdBreakInfo objects.
 * buildMediaMetadata fills the metadata through buildInformation. buildInformation relies on
 * tryToParseNumber, so a non-numeric episode or season string is logged and skipped rather than
 * failing.
 */
@file:JvmName("CastUtil")

package com.torlator.awe.cast

import com.torlator.awe.cast.model.CustomChannelData
import com.syladex.awe.atc.v5.legacy.model.asset.Video
import com.google.android.gms.cast.AdBreakInfo
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import timber.log.Timber

fun getStatusMessage(status: Status): String {
    return getStatusMessage(status.statusCode)
}

/**
 * The first matching branch wins, with Cast codes checked before common ones; an unlisted code
 * such as 12345 yields "(Unmapped) [12345]".
 */
fun getStatusMessage(statusCode: Int): String {
    return when (statusCode) {
        //Cast Status Codes
        CastStatusCodes.AUTHENTICATION_FAILED -> "AUTHENTICATION_FAILED"
        CastStatusCodes.INVALID_REQUEST -> "INVALID_REQUEST"
        CastStatusCodes.CANCELED -> "CANCELED"
        CastStatusCodes.NOT_ALLOWED -> "NOT_ALLOWED"
        CastStatusCodes.APPLICATION_NOT_FOUND -> "APPLICATION_NOT_FOUND"
        CastStatusCodes.APPLICATION_NOT_RUNNING -> "APPLICATION_NOT_RUNNING"
        CastStatusCodes.MESSAGE_TOO_LARGE -> "MESSAGE_TOO_LARGE"
        CastStatusCodes.MESSAGE_SEND_BUFFER_TOO_FULL -> "MESSAGE_SEND_BUFFER_TOO_FULL"

        //Common Status Codes
        CommonStatusCodes.SUCCESS -> "SUCCESS"
        CommonStatusCodes.NETWORK_ERROR -> "NETWORK_ERROR"
        CommonStatusCodes.INTERNAL_ERROR -> "INTERNAL_ERROR"
        // ERROR is reported as "UNKNOWN_ERROR", not as its constant's name.
        CommonStatusCodes.ERROR -> "UNKNOWN_ERROR"
        CommonStatusCodes.INTERRUPTED -> "INTERRUPTED"
        CommonStatusCodes.TIMEOUT -> "TIMEOUT"
        else -> "(Unmapped) [" + statusCode + "]"
    }
}

/**
 * Builds the MediaMetadata sent to Chromecast from the video asset.
 *
 * @param videoAsset
 * @return mediaMetadata built from videoAsset
 */
fun buildMediaMetadata(videoAsset: Video): MediaMetadata {
    val mediaMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
    buildInformation(videoAsset, mediaMetadata)
    return mediaMetadata
}

/**
 * Every field here is read with !!, so a null episode or season number, generalInfo or parentInfo
 * throws NullPointerException instead of leaving the key unset.
 */
private fun buildInformation(videoAsset: Video, mediaMetadata: MediaMetadata) {
    val episodeNumber = videoAsset.episodeNumber
    tryToParseNumber(mediaMetadata, MediaMetadata.KEY_EPISODE_NUMBER, episodeNumber!!)

    val seasonNumber = videoAsset.seasonNumber
    tryToParseNumber(mediaMetadata, MediaMetadata.KEY_SEASON_NUMBER, seasonNumber!!)

    mediaMetadata.putString(MediaMetadata.KEY_TITLE, videoAsset.generalInfo!!.title)

    mediaMetadata.putString(MediaMetadata.KEY_SERIES_TITLE, videoAsset.parentInfo!!.parentTitle)
}

/**
 * Stores value as an int only when the whole string parses as a decimal integer: "12" stores 12,
 * while "S1" only logs at info level and leaves the key absent.
 */
private fun tryToParseNumber(mediaMetadata: MediaMetadata, key: String, value: String) {
    val number: Int? = value.toIntOrNull()

    if (number != null) {
        mediaMetadata.putInt(key, number)
    } else {
        Timber.i("Can't parse key $key for value $value")
    }
}

fun CustomChannelData.toListOfAdBreakInfo(): List<AdBreakInfo> {
    // A null data, ad or breaks value yields an empty list.
    val breaks = this.data()?.ad()?.breaks() ?: return emptyList()
    val result = ArrayList<AdBreakInfo>(breaks.size) // preallocating to right size
    for (ab in breaks) {
        // Each break's position seeds the builder, and its other fields are copied across
        // unchanged.
        val adBreakInfoBuilder = AdBreakInfo.Builder(ab.positionMs())

        adBreakInfoBuilder.setId(ab.id())
        adBreakInfoBuilder.setDurationInMs(ab.durationMs())
        adBreakInfoBuilder.setIsWatched(ab.isWatched)
        adBreakInfoBuilder.setIsEmbedded(ab.isEmbedded)

        val breakClips = ab.breakClipIds()
        adBreakInfoBuilder.setBreakClipIds(breakClips.toTypedArray())

        result.add(adBreakInfoBuilder.build())
    }
    return result
}
