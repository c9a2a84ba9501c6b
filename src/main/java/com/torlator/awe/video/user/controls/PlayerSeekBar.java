package com.torlator.awe.video.user.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.torlator.awe.R;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;

import java.util.List;

import timber.log.Timber;

/**
 * Seek bar that takes long millisecond times, scales them into the int range of the base SeekBar,
 * and draws a bitmap at each mark time.
 */
public class PlayerSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private List<Mark> mMarks = Lists.newArrayList();
    private OnPlayerSeekBarChangeListener mSeekBarChangeListener;
    private Bitmap mMarkBitmap;
    private Paint mPaint;

    // the underlying seekbar only holds int values, so long times are scaled down
    // to fit, and then back up
    private double mScaleFactor = 1.0f;

    public PlayerSeekBar(Context context) {
        super(context);
        init();
    }

    public PlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initMarkBitmap();
        // Registers itself through super so the deprecated override below is bypassed. Base
        // callbacks arrive here and are forwarded with progress scaled back to milliseconds.
        super.setOnSeekBarChangeListener(this);
    }

    /**
     * @deprecated Use {@link #setOnSeekBarChangeListener(OnPlayerSeekBarChangeListener)} instead
     */
    @Deprecated
    @Override
    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        // A null listener is ignored, so this overload never clears the current listener. Pass
        // null to the OnPlayerSeekBarChangeListener overload to do that.
        if (listener == null) {
            return;
        }

        setOnSeekBarChangeListener(new OnPlayerSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(PlayerSeekBar playerSeekBar) {
                listener.onStartTrackingTouch(playerSeekBar);
            }

            @Override
            public void onStopTrackingTouch(PlayerSeekBar playerSeekBar) {
                listener.onStopTrackingTouch(playerSeekBar);
            }

            @Override
            public void onProgressChanged(PlayerSeekBar playerSeekBar, long progressMs, boolean fromUser) {
                // Progress is narrowed back to int for the standard listener. Times above
                // Integer.MAX_VALUE ms do not fit.
                listener.onProgressChanged(playerSeekBar, (int) progressMs, fromUser);
            }
        });
    }

    public void setOnSeekBarChangeListener(OnPlayerSeekBarChangeListener listener) {
        mSeekBarChangeListener = listener;
    }

    private void initMarkBitmap() {
        // The drawable is rasterized once at its intrinsic size, so each draw only blits the
        // bitmap.
        Drawable mark = getContext().getResources().getDrawable(R.drawable.mc_mark);
        mark.setBounds(0, 0, mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
        mMarkBitmap = Bitmap.createBitmap(mark.getIntrinsicWidth(), mark.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        mark.draw(new Canvas(mMarkBitmap));
    }

    public void clearMarks() {
        mMarks.clear();
    }

    /**
     * @param timeMs time in ms to add a mark. marks outside of the range of 0 to the max time are not drawn
     */
    public void addMark(long timeMs) {
        // Duplicates are kept, and no redraw is requested here. New marks appear on the next draw.
        mMarks.add(new Mark(timeMs));
        Timber.d("Mark size %s", mMarks.size());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Marks are drawn before super, so the bar's own track and thumb paint over them.
        drawMarks(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawMarks(Canvas canvas) {
        if (mMarks == null) {
            return;
        }

        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setColor(Color.RED);
        }

        // For compensating for the position of the thumb
        // the number of pixles we can't use because of the padding on the seekbar.
        final int padding = this.getPaddingLeft() + this.getPaddingRight();
        // the total number of pixels we can use to draw the marks.
        final int totalWidth = this.getMeasuredWidth() - padding;
        final float yPos = (this.getMeasuredHeight() - mMarkBitmap.getHeight()) / 2;
        // getMax() is already scaled, so mark times go through transformLongToInt before dividing.
        final float totalTime = this.getMax();

        for (Mark m : mMarks) {
            // taking the total time, figure out what percent of time the mark should be at
            final float markPercent = transformLongToInt(m.timeMs) / totalTime;

            // marks outside of the valid time range are skipped
            if (markPercent < 0 || markPercent > 1) {
                Timber.w("mark outside of valid time");
                continue;
            }

            // calculate the x position of the mark relative to the total width.
            final float markXPos = markPercent * totalWidth + this.getPaddingLeft() - (mMarkBitmap.getWidth() / 2);

            // Example: width 1000, padding 20 on each side, so totalWidth is 960. A mark at 25%
            // with a 20px bitmap lands at 0.25*960 + 20 - 10 = 250.
            canvas.drawBitmap(mMarkBitmap, markXPos, yPos, mPaint);
        }
    }

    /**
     * Set the progress of this PlayerSeekBar. Progress is transformed, with a scale factor that correctly sets
     * maximum values that are over int size. Although this can hold really long values, The accuracy of the
     * progress position will be several milliseconds, apparently. Don't use huge numbers for max if you really want
     * to know the exact time.
     *
     * @param progress          current time being shown
     * @param secondaryProgress the secondary progress which is used by sdk's seekbar usually for showing buffered info
     * @param max               maximum time for this video
     */
    public void setProgress(long progress, long secondaryProgress, long max) {
        // scale down so that the max fits into an int
        mScaleFactor = (float) Math.max(1.0, 1.0 * max / Integer.MAX_VALUE);
        // Example: max = 4,294,967,294 ms gives a scale factor of 2, so the base max becomes
        // 2,147,483,647 and each int step is 2 ms. A max up to Integer.MAX_VALUE keeps the factor
        // at 1.
        super.setMax((int) (max / mScaleFactor));
        super.setProgress((int) (progress / mScaleFactor));
        super.setSecondaryProgress((int) (secondaryProgress / mScaleFactor));
    }

    /**
     * @return returns the time progressed in Milliseconds. This will be accurate to several milliseconds of accuracy.
     */
    public synchronized long getProgressMs() {
        // The cast truncates, so the result is a multiple of the scale factor. It can be up to one
        // factor below the time that was set.
        return (long) (super.getProgress() * mScaleFactor);
    }

    /**
     * @return the max value for the seek bar, in milliseconds. This will be accurate to several milliseconds of accuracy.
     */
    public synchronized long getDurationMs() {
        return (long) (super.getMax() * mScaleFactor);
    }

    private int transformLongToInt(long l) {
        // Truncating division, used for marks so they share the base bar's scaled units.
        return (int) (l / mScaleFactor);
    }

    private long transformIntToLong(int i) {
        return (long) (i * mScaleFactor);
    }

    @Override
    public synchronized int getMax() {
        return super.getMax();
    }

    @Override
    public synchronized int getProgress() {
        return super.getProgress();
    }

    /**
     * @deprecated Use {@link #setProgress(long, long, long)} instead.
     */
    @Deprecated
    @Override
    public synchronized void setMax(int max) {
        // Reuses the current int progress as both progress and secondary progress.
        setProgress(getProgress(), getProgress(), max);
    }

    /**
     * @deprecated Use {@link #setProgress(long, long, long)} instead.
     */
    @Deprecated
    @Override
    public synchronized void setProgress(int progress) {
        // Secondary progress is overwritten with the primary progress.
        setProgress(progress, progress, getMax());
    }

    /**
     * @deprecated Use {@link #setProgress(long, long, long)} instead.
     */
    @Deprecated
    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        // Only logs. Secondary progress is set only through setProgress(long, long, long).
        Timber.w("don't call setSecondaryProgress");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mSeekBarChangeListener != null) {
            // The cast holds because this listener is registered only on this bar, in init().
            mSeekBarChangeListener.onStartTrackingTouch((PlayerSeekBar) seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mSeekBarChangeListener != null) {
            mSeekBarChangeListener.onStopTrackingTouch((PlayerSeekBar) seekBar);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mSeekBarChangeListener != null) {
            // Progress is converted back to milliseconds with the current scale factor.
            mSeekBarChangeListener.onProgressChanged((PlayerSeekBar) seekBar, transformIntToLong(progress), fromUser);
        }
    }

    /**
     * Use this seekbar listener instead of the standard one, which is restricted by the Max
     * of an Integer.
     */
    public interface OnPlayerSeekBarChangeListener {
        /**
         * Notification that the progress level has changed. Clients can use the fromUser parameter
         * to distinguish user-initiated changes from those that occurred programmatically.
         *
         * @param seekBar    The SeekBar whose progress has changed
         * @param progressMs The current progress level. This will be in the range 0..max where max
         *                   was set by {@link PlayerSeekBar#setProgress(long, long, long)}. It will be 0 if the
         *                   absolute minimum value
         * @param fromUser   True if the progress change was initiated by the user.
         */
        void onProgressChanged(PlayerSeekBar seekBar, long progressMs, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture. Clients may want to use this
         * to disable advancing the seekbar.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        void onStartTrackingTouch(PlayerSeekBar seekBar);

        /**
         * Notification that the user has finished a touch gesture. Clients may want to use this
         * to re-enable advancing the seekbar.
         *
         * @param seekBar The SeekBar in which the touch gesture began
         */
        void onStopTrackingTouch(PlayerSeekBar seekBar);
    }

    /**
     * Marks compare equal by time alone.
     */
    private static class Mark {
        public long timeMs;

        public Mark(long timeMs) {
            this.timeMs = timeMs;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            }
            if (getClass() != o.getClass()) {
                return false;
            }
            if (Objects.equal(this.timeMs, ((Mark) o).timeMs)) {
                return true;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(timeMs);
        }
    }
}
