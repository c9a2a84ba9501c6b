/*
 * Maps authentication and authorization outcome events to Urban Airship event info with fixed
 * names. The MVPD name is added as a property when it is not blank. Any other event, including an
 * AuthActionEvent of an unlisted subtype, yields null.
 */
package com.torlator.awe.notification.urban.analytics

import com.torlator.awe.analytics.event.AnalyticsEvent
import com.torlator.awe.analytics.event.AuthActionEvent
import com.torlator.awe.analytics.event.AuthenticationFailedEvent
import com.torlator.awe.analytics.event.AuthenticationSuccessEvent
import com.torlator.awe.analytics.event.AuthorizationFailedEvent
import com.torlator.awe.analytics.event.AuthorizationSuccessEvent

/**
 * These are the event names sent for each of the four auth outcomes.
 */
private const val AUTHN_SUCCESS = "AuthN Success"
private const val AUTHN_FAIL = "AuthN Fail"
private const val AUTHZ_SUCCESS = "AuthZ Success"
private const val AUTHZ_FAIL = "AuthZ Fail"

class UrbanAirshipAuthActionEvenMapper : UrbanAirShipAnalyticsEventMapper {
    override fun getUrbanEventInfo(analyticsEvent: AnalyticsEvent): UrbanEventInfo? {
        return when (analyticsEvent) {
            is AuthActionEvent -> {
                val name: String? = when (analyticsEvent) {
                    is AuthenticationSuccessEvent -> AUTHN_SUCCESS
                    is AuthenticationFailedEvent -> AUTHN_FAIL
                    is AuthorizationSuccessEvent -> AUTHZ_SUCCESS
                    is AuthorizationFailedEvent -> AUTHZ_FAIL
                    else -> null
                }

                when (name) {
                    null -> null
                    else -> {
                        val properties = mutableMapOf<String, String>()
                        // orEmpty turns a null mvpdName into an empty string, so one isNotBlank
                        // check skips both null and whitespace-only names. For example, "  " adds
                        // no mvpd key, and the event is still returned with an empty property map.
                        analyticsEvent.mvpdName.orEmpty().let { mvpdName ->
                            if (mvpdName.isNotBlank()) {
                                properties[PROPERTY_MVPD] = mvpdName
                            }
                        }

                        UrbanEventInfo(name, properties)
                    }
                }
            }
            else -> null
        }
    }
}
