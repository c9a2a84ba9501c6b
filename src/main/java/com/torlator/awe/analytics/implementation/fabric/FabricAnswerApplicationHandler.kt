/*
 * Marks the Answers handler as an application analytics subscriber.
 */
package com.torlator.awe.analytics.implementation.fabric

import com.torlator.awe.analytics.eventbus.ApplicationAnalyticsSubscriber

interface FabricAnswerApplicationHandler : ApplicationAnalyticsSubscriber
