/*
 * Sets which player controls are enabled; every flag defaults to true, so callers name only the
 * controls to disable.
 */
package com.torlator.awe.ui.player

data class PlayerControlsConfiguration(
    val isPlayPauseToggleEnabled: Boolean = true,
    val isGoLiveButtonEnabled: Boolean = true,
    val isPlayerProgressBarEnabled: Boolean = true,
    val isSkipButtonEnabled: Boolean = true,
    val isCaptionToggleEnabled: Boolean = true,
)
