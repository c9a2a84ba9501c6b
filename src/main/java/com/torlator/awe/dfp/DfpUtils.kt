/*
 * Extension helpers that tell where an IMA ad sits in its pod and render ads managers, ad error
 * events and loaded events as log strings.
 */
package com.torlator.awe.dfp

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent

/**
 * adPosition is compared, not podIndex, so this reads an ad's place inside the pod rather than
 * the pod's index.
 */
fun Ad.isFirstInPod(): Boolean {
    return adPodInfo.adPosition == 1
}

fun Ad.isLastInPod(): Boolean {
    return adPodInfo.adPosition == adPodInfo.totalAds
}

fun Ad.isSingleInPod(): Boolean {
    return adPodInfo.totalAds == 1
}

fun AdsManager.logString(): String {
    // The totalAds label here counts cue points, not ads.
    return "totalAds=${adCuePoints.size}  cuePoints=${adCuePoints}  toString=${toString()}"
}

fun AdErrorEvent.logString(): String {
    return "userRequestContext=${userRequestContext}  error=${error}  toString=${toString()}"
}

fun AdsManagerLoadedEvent.logString(): String {
    // trimMargin drops the indent and pipe, giving two lines; a null adsManager prints as the text
    // null.
    return """userRequestContext=${userRequestContext} adsManager=${adsManager?.logString()}
    |toString=${toString()}""".trimMargin()
}
