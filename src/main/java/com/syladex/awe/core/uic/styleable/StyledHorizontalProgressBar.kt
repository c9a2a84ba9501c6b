/*
 * Shows a horizontal bar whose filled part tracks a 0 to 100 progress value, with an optional
 * percentage text on the right. The init block inflates three children (background bar, progress
 * bar, text) and reads a required bar height and an optional gap from attributes. onMeasure shares
 * the width between bars and text and sizes the filled bar in proportion to progress. onLayout
 * then centres whichever is shorter, bars or text, against the other. setProgress must request a
 * new layout, because the filled width is only recomputed during measurement.
 */
package com.syladex.awe.core.uic.styleable

import android.content.Context
import android.support.annotation.ColorInt
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syladex.awe.core.R

/**
 * A horizontal progress bar that can show its progress as percentage text.
 */
class StyledHorizontalProgressBar
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var progress: Int = 0
    private val backgroundView: View
    private val progressView: View
    private val progressTextView: TextView
    private val progressBarHeight: Int
    private val gapBetweenTextAndBar: Int

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_horizontal_progressbar, this)

        backgroundView = findViewById(R.id.background)
        progressView = findViewById(R.id.progress)
        progressTextView = findViewById(R.id.progress_percentage)

        val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.StyledHorizontalProgressBar, 0, 0)
        progressBarHeight =
                array.getDimensionPixelSize(R.styleable.StyledHorizontalProgressBar_progressBar_height, 0)
        // A missing or zero height attribute falls back to 0, so the bar height is effectively
        // required.
        if (progressBarHeight <= 0) {
            throw IllegalArgumentException("The height of the progress bar should be mentioned.")
        }

        gapBetweenTextAndBar = array.getDimensionPixelSize(
                R.styleable.StyledHorizontalProgressBar_gap_between_bar_text, 0)

        // The typed array is recycled only after both dimensions have been read from it.
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An unspecified width has no size from which to derive the bar widths.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            throw IllegalArgumentException("Width has to be specified.")
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        measureChild(progressTextView, widthMeasureSpec, heightMeasureSpec)
        var height = progressTextView.measuredHeight
        // The view takes the text's height only when the text is measured, not GONE and taller
        // than the bar; otherwise it uses the bar height.
        if (height == 0 || progressTextView.visibility == View.GONE || height <= progressBarHeight) {
            height = progressBarHeight
        }

        // Only VISIBLE text, not GONE text, takes room away from the bars, including the gap.
        val widthWithoutText = if (progressTextView.visibility == View.VISIBLE)
            width - progressTextView.measuredWidth - gapBetweenTextAndBar
        else
            width
        // With width 300, text 60 and gap 10, the bars get 230; progress 50 gives 50 * 230 / 100 =
        // 115, and integer division truncates.
        val widthOfProgressBar = progress * widthWithoutText / 100

        val backgroundWidthSpec = MeasureSpec.makeMeasureSpec(widthWithoutText, MeasureSpec.EXACTLY)
        val progressWidthSpec = MeasureSpec.makeMeasureSpec(widthOfProgressBar, MeasureSpec.EXACTLY)
        val backgroundHeightSpec = MeasureSpec.makeMeasureSpec(progressBarHeight, MeasureSpec.EXACTLY)

        backgroundView.measure(backgroundWidthSpec, backgroundHeightSpec)
        progressView.measure(progressWidthSpec, backgroundHeightSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // This branch is taken when the height came from the text, so the text fills the height
        // and the bars are centred.
        if (measuredHeight == progressTextView.measuredHeight) {
            if (progressTextView.visibility == View.VISIBLE) {
                val leftForText = measuredWidth - progressTextView.measuredWidth
                progressTextView.layout(leftForText, 0, measuredWidth, measuredHeight)
            }
            // For a height of 40 and a bar of 10, the top is (40 - 10) / 2 = 15.
            val topForBars = (measuredHeight - backgroundView.measuredHeight) / 2
            backgroundView.layout(0, topForBars, backgroundView.measuredWidth, topForBars + backgroundView.measuredHeight)
            progressView.layout(0, topForBars, progressView.measuredWidth, topForBars + progressView.measuredHeight)
        } else {
            // In this branch the height equals the bar height, so the bars sit at the top and the
            // text is centred.
            backgroundView.layout(0, 0, backgroundView.measuredWidth, backgroundView.measuredHeight)
            progressView.layout(0, 0, progressView.measuredWidth, progressView.measuredHeight)
            if (progressTextView.visibility == View.VISIBLE) {
                val topForText = (measuredHeight - progressTextView.measuredHeight) / 2
                val leftForText = measuredWidth - progressTextView.measuredWidth
                progressTextView.layout(leftForText, topForText, measuredWidth, topForText + progressTextView.measuredHeight)
            }
        }
    }

    @JvmOverloads
    fun setProgress(progress: Int, showText: Boolean = false) {
        this.progress = progress
        // For example, progress 42 shows "42 %".
        progressTextView.text = progress.toString() + " %"
        progressTextView.visibility = if (showText) View.VISIBLE else View.GONE
        invalidate()
        // A new layout is needed because the filled width is only set in onMeasure.
        requestLayout()
    }

    fun setProgressViewColor(@ColorInt color:Int) {
        progressView.setBackgroundColor(color)
    }

    fun setBackgroundViewColor(@ColorInt color:Int) {
        backgroundView.setBackgroundColor(color)
    }
}
