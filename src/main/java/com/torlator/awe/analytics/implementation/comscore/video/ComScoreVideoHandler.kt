/*
 * Subscribes on a background thread to video analytics events and turns them into ComScore
 * streaming calls. Duration events only store the length. Playback events start or stop content
 * reporting, and ad events start, pause, resume or end ad reporting. Each report gets its labels
 * from the metadata builder, using the stored duration. The isAdPlaying flag, guarded by
 * synchronized(this), blocks content reports while an ad is active and blocks a second report of
 * the same ad. The duration event must arrive before a start for the clip length to be non-zero.
 */
package com.torlator.awe.analytics.implementation.comscore.video

import com.torlator.awe.analytics.event.VideoAnalyticsEvent
import com.torlator.awe.analytics.eventbus.VideoAnalyticsSubscriber
import com.torlator.awe.analytics.implementation.comscore.ComScoreController
import com.torlator.awe.analytics.util.adInformation
import com.torlator.awe.video.ad.AdType
import com.torlator.awe.video.events.ads.indie.AdStateEvent
import com.torlator.awe.video.events.ads.model.AdInformation
import com.torlator.awe.video.events.video.PlaybackStateEvent
import com.torlator.awe.video.events.video.VideoDurationLoadedEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class ComScoreVideoHandler(
  private val comScoreController: ComScoreController,
  private val metadataBuilder: ComScoreMetadataBuilder
) : VideoAnalyticsSubscriber {

  /**
   * Starts at 0 and changes only on a duration event, so any report sent before that event carries
   * a clip length of "0".
   */
  private var videoDurationMs: Long = 0
  /**
   * While true, content STARTED and RESUMED events send nothing to the controller.
   */
  private var isAdPlaying = false
  private var adInformation: AdInformation? = null

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onVideoAnalyticsEvent(event: VideoAnalyticsEvent) {
    val videoEvent = event.event
    when (videoEvent.eventType) {
      PlaybackStateEvent.EVENT_TYPE -> onPlaybackStateEvent(videoEvent as PlaybackStateEvent, event) // PlaybackStateEvent
      AdStateEvent.EVENT_TYPE -> onAdStateEvent(videoEvent as AdStateEvent, event) // AdStateEvent
      // Event types not matched here fall through the when and are dropped.
      VideoDurationLoadedEvent.EVENT_TYPE -> videoDurationMs = (videoEvent as VideoDurationLoadedEvent).videoDurationMs // VideoDurationLoadedEvent
    }
  }

  private fun onAdStateEvent(adStateEvent: AdStateEvent, videoAnalyticsEvent: VideoAnalyticsEvent) {
    when (adStateEvent.adState) {
      AdStateEvent.AdState.STARTED -> {
        // Keep the last known ad information so a later resume can reuse it
        adInformation = adStateEvent.adInformation() ?: adInformation
        startPlayingAd(
          videoAnalyticsEvent,
          adInformation,
          adStateEvent.adType
        )
      }
      // Stops the tag without touching isAdPlaying, so content start events stay blocked until the
      // ad resumes or completes.
      AdStateEvent.AdState.PAUSED -> comScoreController.stopStreamingTag()
      AdStateEvent.AdState.RESUMED -> synchronized(this) {
        // The tag was stopped on pause, so the ad is reported again on resume
        isAdPlaying = false
        startPlayingAd(
          videoAnalyticsEvent,
          adInformation,
          adStateEvent.adType
        )
      }
      // Only clears the flag and does not stop the tag; the next content STARTED or RESUMED then
      // reports content.
      AdStateEvent.AdState.COMPLETED -> stopPlayingAd()
      else -> { /**Ignore */ }
    }
  }

  private fun onPlaybackStateEvent(
    videoPlaybackState: PlaybackStateEvent,
    videoAnalyticsEvent: VideoAnalyticsEvent
  ) {
    Timber.d("[onPlaybackStateEvent] State : ${videoPlaybackState.playbackState.name}")
    when (videoPlaybackState.playbackState) {
      PlaybackStateEvent.PlaybackState.STARTED, PlaybackStateEvent.PlaybackState.RESUMED -> startPlayingContent(videoAnalyticsEvent)
      // Neither branch changes isAdPlaying.
      PlaybackStateEvent.PlaybackState.PAUSED, PlaybackStateEvent.PlaybackState.FINISHED -> comScoreController.stopStreamingTag()
      else -> { /**Ignore */ }
    }
  }

  private fun startPlayingAd(
    videoAnalyticsEvent: VideoAnalyticsEvent,
    adInformation: AdInformation?,
    adType: AdType
  ) {
    synchronized(this) {
      // Stops the same ad from being reported twice. COMPLETED clears the flag; PAUSED leaves it
      // set, and RESUMED clears it just before reporting the ad again.
      if (!isAdPlaying) {
        isAdPlaying = true
        val data = HashMap<String, String>()
        // If the event has no data or no ad information is known, an empty map is still sent to
        // playVideoAdvertisement.
        videoAnalyticsEvent.data?.let {
          adInformation?.let { adInformation ->
            data.putAll(metadataBuilder.build(it, videoDurationMs, adInformation))
          }
        }
        comScoreController.playVideoAdvertisement(data, adType)
      }
    }
  }

  private fun stopPlayingAd() {
    synchronized(this) {
      isAdPlaying = false
    }
  }

  private fun startPlayingContent(videoAnalyticsEvent: VideoAnalyticsEvent) {
    Timber.v("[startPlayingContent]: VIDEO: $videoAnalyticsEvent")
    synchronized(this) {
      // For example, a content RESUMED that arrives between ad PAUSED and ad RESUMED is dropped
      // here.
      if (!isAdPlaying) {
        val data = HashMap<String, String>()
        videoAnalyticsEvent.data?.let {
          // No ad information is passed, so the clip length stays the content duration.
          data.putAll(metadataBuilder.build(it, videoDurationMs))
        }
        comScoreController.playVideoContentPart(data)
      }
    }
  }
}
