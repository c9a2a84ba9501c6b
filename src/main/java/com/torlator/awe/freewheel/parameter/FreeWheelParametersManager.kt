package com.torlator.awe.freewheel.parameter

import com.syladex.awe.core.auth.AuthProvider

import tv.freewheel.ad.request.config.AdRequestConfiguration

/**
 * Implementations receive the request configuration, add any parameters to it and return it. They
 * must accept a null auth provider.
 */
interface FreeWheelParametersManager {

    /**
     * Configures the AdRequestConfiguration with whatever parameters are necessary.
     *
     * @param adRequestConfiguration the freewheel request configuration
     * @param authProvider the current auth provider, or null if there is none
     */
    fun configureParameters(adRequestConfiguration: AdRequestConfiguration, authProvider: AuthProvider?): AdRequestConfiguration
}
