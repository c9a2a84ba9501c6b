/*
 * Combines a PlayerSeekBar and a timer TextView, inflated from a merge layout into this horizontal
 * row, and shows elapsed and total time next to the bar. An internal listener on the seek bar
 * rewrites the timer on every progress change, user-made or not. It then forwards each callback to
 * the optional onPlayerSeekBarChangeListener. setProgress and addMark pass straight through to the
 * seek bar.
 */
package com.torlator.awe.video.user.controls

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.torlator.awe.R

/**
 * Custom view for PlayerSeekBar that adds functionality including displaying a timer
 */
class PlayerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val seekBar: PlayerSeekBar
    private val timerText: TextView

    /**
     * Set by outside code such as a binder; it is read at callback time, so replacing it later
     * takes effect at once.
     */
    var onPlayerSeekBarChangeListener:
        PlayerSeekBar.OnPlayerSeekBarChangeListener? = null

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Must run before the findViewById calls below, which look up the inflated children.
        LayoutInflater.from(context).inflate(R.layout.merge_player_progress_bar, this)

        seekBar = findViewById(R.id.awe_player_controlsseekbar)
        timerText = findViewById(R.id.awe_player_controlstimer)

        seekBar.setOnSeekBarChangeListener(object : PlayerSeekBar.OnPlayerSeekBarChangeListener {
            override fun onProgressChanged(seekBar: PlayerSeekBar, progress: Long, fromUser: Boolean) {
                updateProgressText(progress, seekBar.durationMs)
                onPlayerSeekBarChangeListener?.onProgressChanged(seekBar, progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: PlayerSeekBar?) {
                onPlayerSeekBarChangeListener?.onStartTrackingTouch(seekBar)
            }

            override fun onStopTrackingTouch(seekBar: PlayerSeekBar?) {
                onPlayerSeekBarChangeListener?.onStopTrackingTouch(seekBar)
            }
        })
    }

    fun setProgress(progressMs: Long, bufferMs: Long, durationMs: Long) {
        seekBar.setProgress(progressMs, bufferMs, durationMs)
    }

    fun addMark(positionMs: Long) {
        seekBar.addMark(positionMs)
    }

    private fun updateProgressText(positionMs: Long, durationMs: Long) {
        // Milliseconds are truncated to whole seconds and hours are not capped: 3,725,000 ms gives
        // 3725 s, so 1 hour, 2 minutes, 5 seconds, while 59,999 ms shows as 59 seconds.
        fun formatTime(time: Long): String {
            val secondsTotal: Long = time / 1000L
            val seconds: Long = secondsTotal % 60L
            val minutes: Long = (secondsTotal / 60L) % 60L
            val hours: Long = (secondsTotal / 3600L)

            return resources.getString(R.string.awe_player_cntrls_pos_format, hours, minutes, seconds)
        }

        timerText.text =
            resources.getString(R.string.awe_player_cntrls_timer_format, formatTime(positionMs), formatTime(durationMs))
    }
}
