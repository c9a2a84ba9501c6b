/*
 * Mutable, unordered, duplicate-free collection of event handlers backed by a HashSet.
 */
package com.torlator.awe.analytics.implementation.omniture.application

class OmnitureEventHandlers : MutableSet<OmnitureEventHandler> by HashSet()
