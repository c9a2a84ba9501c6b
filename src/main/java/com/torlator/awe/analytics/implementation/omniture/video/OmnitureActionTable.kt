/*
 * Groups the five action tables, one per event kind, into one value with field-wise equality and
 * copy.
 */
package com.torlator.awe.analytics.implementation.omniture.video

data class OmnitureActionTable(
        val controlClicked: ControlClickedActionTable,
        val adState: AdStateActionTable,
        val segmentState: SegmentStateActionTable,
        val scrubState: ScrubStateActionTable,
        val playbackState: PlaybackStateActionTable
)
