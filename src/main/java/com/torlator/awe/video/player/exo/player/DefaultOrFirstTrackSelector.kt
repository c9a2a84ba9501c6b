/*
 * Overrides only text track selection in ExoPlayer's DefaultTrackSelector. Audio and video
 * selection stay with the base class and the given adaptive selection factory.
 */
package com.torlator.awe.video.player.exo.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.FixedTrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelection
import timber.log.Timber

/**
 * Prefers the default text track, and falls back to the first track of the first group
 * when no default track is selected.
 */
class DefaultOrFirstTrackSelector(adaptiveTrackSelectionFactory: TrackSelection.Factory) :
        DefaultTrackSelector(adaptiveTrackSelectionFactory) {

    @Throws(ExoPlaybackException::class)
    override fun selectTextTrack(groups: TrackGroupArray, formatSupport: Array<IntArray>,
                                 params: Parameters): TrackSelection? {
        // The base class applies params and formatSupport first; the fallback below runs only when
        // that selection returns null.
        val selectTextTrack = super.selectTextTrack(groups, formatSupport, params)

        return if (selectTextTrack != null) {
            selectTextTrack
        } else {
            Timber.d("No default track, select the first track in first group if exists.")
            // Both length checks are needed because the first group can itself be empty. The
            // fallback does not consult formatSupport or params, so index 0 of group 0 is chosen
            // whatever its support level.
            if (groups.length > 0 && groups.get(0).length > 0) FixedTrackSelection(groups.get(0), 0) else null
        }
    }

}
