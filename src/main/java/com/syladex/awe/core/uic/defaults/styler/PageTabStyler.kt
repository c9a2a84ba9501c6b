/*
 * Styles a PagerTabStrip from a UIC configuration. The style's background and foreground colours
 * go to the tab indicator and the text. The NORMAL state's font size and typeface then go to the
 * strip's text. If the state or font data is missing, styling stops part way, after the colours
 * are already set.
 */
package com.syladex.awe.core.uic.defaults.styler

import android.support.v4.view.PagerTabStrip
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.syladex.awe.core.uic.CustomTypeFaceFactory
import com.syladex.awe.core.uic.UicAndroidColorFactory
import com.syladex.awe.core.uic.model.aggregated.UicConfig
import com.syladex.awe.core.uic.model.aggregated.UicStateId

import timber.log.Timber

class PageTabStyler : ResourceUicViewStyler() {
    override fun isApplicable(view: View, name: String): Boolean {
        // The name argument is not used; only the view's type decides.
        return view is PagerTabStrip
    }

    override fun applyStyles(view: View, uicConfig: UicConfig, colorFactory: UicAndroidColorFactory, typeFaceFactory: CustomTypeFaceFactory) {
        (view as? PagerTabStrip)?.apply {
            val uicStyle = uicConfig.style()
            val backgroundColor = colorFactory.createBackgroundColor(uicStyle)
            val foregroundColor = colorFactory.createForegroundColor(uicStyle)

            setTabIndicatorColor(backgroundColor.defaultColor)
            setTextColor(foregroundColor.defaultColor)

            val normalUicState = uicStyle.stateMap[UicStateId.NORMAL]
            if (normalUicState == null) {
                Timber.d("[applyTextViewStyles] failed to find uicState for UIC ID: ${uicConfig.uicId()}")
                // Because apply is inline, this return leaves applyStyles itself. The colours set
                // above stay, but no size or typeface is applied.
                return
            }
            val normalUicFont = normalUicState.font()
            if (normalUicFont == null) {
                Timber.d("[applyTextViewStyles] fail to find UicFont for UIC ID: ${uicConfig.uicId()}")
                return
            }
            // The size comes from the state rather than from the font object, and it is given in
            // sp units.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, normalUicState.scaledFontSizeSp())

            for (i in 0 until childCount) {
                val curChild = getChildAt(i)
                if (curChild is TextView) {
                    // Only direct TextView children get the typeface. If the factory returns null
                    // for the path, the child keeps its current typeface.
                    typeFaceFactory.getTypeFace(normalUicFont.path())?.apply {
                        curChild.setTypeface(this)
                    }
                }
            }
        }
    }
}
