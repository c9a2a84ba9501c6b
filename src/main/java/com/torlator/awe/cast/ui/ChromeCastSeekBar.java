/*
 * Player seek bar that pulls the progress back by SEEK_BAR_PUSH_BACK_VALUE_MS when the user
 * releases the thumb at the end, before the parent handles the release. The parent therefore never
 * sees a release position at the maximum.
 */
package com.torlator.awe.cast.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.torlator.awe.video.user.controls.PlayerSeekBar;

@SuppressWarnings("unused, WeakerAccess")
public class ChromeCastSeekBar extends PlayerSeekBar {
    public static final int SEEK_BAR_PUSH_BACK_VALUE_MS = 1000;

    public ChromeCastSeekBar(Context context) {
        super(context);
    }

    public ChromeCastSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChromeCastSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int max = seekBar.getMax();
        int progress = seekBar.getProgress();
        // Example: with max 600000 and release at 600000, progress becomes 599000 and the parent
        // sees 599000. A release below max passes through unchanged, and ProgressBar clamps a
        // negative result to its minimum.
        if (progress >= max) {
            seekBar.setProgress(max - SEEK_BAR_PUSH_BACK_VALUE_MS);
        }

        super.onStopTrackingTouch(seekBar);
    }
}
