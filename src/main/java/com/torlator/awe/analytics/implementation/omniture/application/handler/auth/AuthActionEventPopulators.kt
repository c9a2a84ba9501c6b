package com.torlator.awe.analytics.implementation.omniture.application.handler.auth

import com.torlator.awe.analytics.implementation.omniture.OmnitureConfig
import com.syladex.awe.core.auth.error.AuthErrorDialogMessagePopulator

/**
 * A set of AdobePassActionEventPopulators specific to this Application.
 */
class AuthActionEventPopulators(delegate: Set<AdobePassActionEventPopulator>) : Set<AdobePassActionEventPopulator> by delegate {

    companion object {
        /**
         * One populator per auth action event type, plus the error tracking that also matches the
         * failure events.
         */
        @JvmStatic
        fun createWithDefaultValues(
            config: OmnitureConfig,
            messagePopulator: AuthErrorDialogMessagePopulator
        ): AuthActionEventPopulators {
            return AuthActionEventPopulators(hashSetOf(
                MvpdSelectedEventPopulator(config),
                AuthenticationSuccessEventPopulator(config),
                AuthenticationFailedEventPopulator(config),
                AuthorizationSuccessEventPopulator(config),
                AuthorizationFailedEventPopulator(config),
                ErrorTrackingEventPopulator(messagePopulator)
            ))
        }
    }
}
