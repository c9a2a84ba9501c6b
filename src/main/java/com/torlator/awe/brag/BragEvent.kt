/*
 * Marker interface with no members, so any type can be passed to BragCriteria.onEvent.
 */
package com.torlator.awe.brag

interface BragEvent
