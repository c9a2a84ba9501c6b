package com.torlator.awe.video.component

/**
 * Ads component provider interface.
 * For providing for [VideoAdComponent] and [AdBannerComponent] components.
 */
interface AdsComponentProvider {

    /**
     * @return [VideoAdComponent] implementation.
     */
    fun provideVideoAdComponent(): VideoAdComponent

    /**
     * @return [AdBannerComponent] implementation.
     */
    fun provideAdBannerComponent(): AdBannerComponent
}
