/*
 * Provides the FreeWheel ad UI pieces: a FreewheelAdFragment serves as the video ad component and
 * a CountdownIndicatorFragment serves as the banner component.
 */
package com.torlator.awe.freewheel

import com.torlator.awe.video.ad.CountdownIndicatorFragment
import com.torlator.awe.video.ad.freewheel.FreewheelAdFragment
import com.torlator.awe.video.component.AdBannerComponent
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.component.VideoAdComponent

class FreewheelAdsComponentProvider : AdsComponentProvider {
    /**
     * Each call builds a new fragment instance instead of reusing an earlier one.
     */
    override fun provideVideoAdComponent(): VideoAdComponent = FreewheelAdFragment()

    override fun provideAdBannerComponent(): AdBannerComponent = CountdownIndicatorFragment()
}
