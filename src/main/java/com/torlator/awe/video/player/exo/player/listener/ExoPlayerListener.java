package com.torlator.awe.video.player.exo.player.listener;

import android.support.annotation.NonNull;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Relays ExoPlayer events to the app. Times passed to onDurationLoaded and onProgress are in
 * milliseconds, and reference arguments are annotated non-null, so implementations need no null
 * checks.
 */
public interface ExoPlayerListener {

    /**
     * Retrieves the metadata of the current video
     * @param metadata
     */
    void onMetadata(@NonNull Metadata metadata);

    /**
     * Retrieves the duration of the video
     * @param duration in milliseconds
     */
    void onDurationLoaded(long duration);

    /**
     * Handles changes in Exoplayer state (buffering changes, playing status etc.)
     * @param state the current state of the player
     */
    void onPlayerStateChanged(@NonNull PlayerState state);

    /**
     * Handles checking on current video progress and buffer percentage
     * @param elapsedTime the elapsed time in milliseconds
     * @param bufferedTime the currently buffered time in milliseconds
     * @param runtimeMs the total runtime of the current asset
     */
    void onProgress(long elapsedTime, long bufferedTime, long runtimeMs);

    /**
     * Handles checking on the current bitrates for the player's selected video track
     * @param bitrate the current bitrate
     */
    void onBitrateChanged(long bitrate);

    /**
     * Receives the text cues to show, such as subtitles, as a non-null list.
     */
    void onCues(@NonNull List<Cue> cues);

    /**
     * Handles errors thrown by the player
     * @param throwable the error thrown
     */
    void onError(@NonNull Throwable throwable);
}
