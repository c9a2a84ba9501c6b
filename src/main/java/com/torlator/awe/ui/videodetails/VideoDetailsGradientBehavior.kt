/*
 * Sizes and shows a gradient overlay inside a coordinator layout by reacting to two sibling views,
 * the scroll view and the availability text view. The coordinator calls layoutDependsOn to pick
 * those siblings, then calls onDependentViewChanged whenever either of them moves or resizes.
 */
package com.torlator.awe.ui.videodetails

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.torlator.awe.R
import com.torlator.utils.makeVisibleIf
import com.syladex.awe.core.uic.styleable.StyleableGradientView
import timber.log.Timber

class VideoDetailsGradientBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<StyleableGradientView>(context, attrs) {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: StyleableGradientView, dependency: View): Boolean {
        // Dependencies are matched by view id only; the type check comes later in
        // onDependentViewChanged.
        return dependency.id == R.id.awe_videodetail_scrollview || dependency.id == R.id.awe_videodetail_availability
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: StyleableGradientView, dependency: View): Boolean {
        if (dependency is ScrollView) {
            Timber.d("on scroll view changed")
            // only change the visibility
            child.makeVisibleIf {
                (dependency.canScrollVertically(1) || dependency.canScrollVertically(-1))
            }
            return true
        } else if (dependency is TextView) {
            Timber.d("on text view changed")

            // change the height of the gradient view
            child.layoutParams.apply {
                // For example, a 40 px text view gives a 100 px gradient, with the Double result
                // truncated toward zero.
                height = (dependency.height * 2.5).toInt()
            }
            child.invalidate()
            // requestLayout is needed because changing layoutParams alone does not re-measure the
            // view.
            child.requestLayout()
            return true
        }
        // Returning false tells the coordinator that the child was not changed.
        return false
    }
}
