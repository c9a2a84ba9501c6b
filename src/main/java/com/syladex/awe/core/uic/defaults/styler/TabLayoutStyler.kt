/*
 * Colours a TabLayout from a UIC style. The strip gets the background colour and the selected-tab
 * indicator gets the foreground colour, while tab text and fonts are left as they are.
 */
package com.syladex.awe.core.uic.defaults.styler

import android.support.design.widget.TabLayout
import android.view.View

import com.syladex.awe.core.uic.CustomTypeFaceFactory
import com.syladex.awe.core.uic.UicAndroidColorFactory
import com.syladex.awe.core.uic.model.aggregated.UicConfig

class TabLayoutStyler : ResourceUicViewStyler() {
    override fun isApplicable(view: View, name: String): Boolean {
        return view is TabLayout
    }

    override fun applyStyles(view: View, uicConfig: UicConfig, colorFactory: UicAndroidColorFactory, typeFaceFactory: CustomTypeFaceFactory) {
        // Unchecked cast: it throws ClassCastException for any view that isApplicable would
        // reject.
        val tabLayout = view as TabLayout

        val uicStyle = uicConfig.style()
        val uicBgColor = colorFactory.createBackgroundColor(uicStyle)
        val uicFgColor = colorFactory.createForegroundColor(uicStyle)

        tabLayout.setBackgroundColor(uicBgColor.defaultColor)
        // PageTabStyler paints its indicator in the background colour, but here the indicator
        // takes the foreground colour.
        tabLayout.setSelectedTabIndicatorColor(uicFgColor.defaultColor)
    }
}
