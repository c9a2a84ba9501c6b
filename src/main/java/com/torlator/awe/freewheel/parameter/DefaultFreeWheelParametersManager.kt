package com.torlator.awe.freewheel.parameter

import com.torlator.awe.ads.bumper.BumperOption
import com.syladex.awe.core.auth.AuthProvider

import timber.log.Timber

import tv.freewheel.ad.request.config.AdRequestConfiguration
import tv.freewheel.ad.request.config.KeyValueConfiguration

class DefaultFreeWheelParametersManager(private val bumperOption: BumperOption) : FreeWheelParametersManager {

    override fun configureParameters(adRequestConfiguration: AdRequestConfiguration, authProvider: AuthProvider?): AdRequestConfiguration {

        // The advertising key goes with every request once the provider has a non-blank advertising
        // key and id; the bumper key only while a bumper is due. Otherwise the configuration is
        // returned unchanged.
        if (authProvider != null && !authProvider.advertisingKey.isBlank() && !authProvider.id.isBlank()) {
            Timber.d("[configureParameters] AuthProvider = $authProvider")
            adRequestConfiguration.addKeyValueConfiguration(KeyValueConfiguration(KEY_ADVERTISING, authProvider.advertisingKey))
            if (bumperOption.shouldPlayBumper()) {
                bumperOption.playedBumper()
                adRequestConfiguration.addKeyValueConfiguration(KeyValueConfiguration(KEY_BUMPER, authProvider.id))
            }
        } else {
            Timber.i("[configureParameters] User not signed in unable to set advertisingKey")
        }

        // The same instance that was passed in is returned, modified in place.
        return adRequestConfiguration
    }

    companion object {
        private val KEY_ADVERTISING = "_fw_ae"
        private val KEY_BUMPER = "_fw_bumper"
    }

}
