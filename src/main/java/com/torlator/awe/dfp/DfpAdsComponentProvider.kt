/*
 * Supplies the player's ad components, creating a new DfpAdFragment on each video-ad call and a
 * new NoOpsAdBannerComponent for banners.
 */
package com.torlator.awe.dfp

import com.torlator.awe.video.component.AdBannerComponent
import com.torlator.awe.video.component.AdsComponentProvider
import com.torlator.awe.video.component.VideoAdComponent

class DfpAdsComponentProvider : AdsComponentProvider {

    override fun provideVideoAdComponent(): VideoAdComponent {
        return DfpAdFragment()
    }

    override fun provideAdBannerComponent(): AdBannerComponent {
        return NoOpsAdBannerComponent()
    }
}
