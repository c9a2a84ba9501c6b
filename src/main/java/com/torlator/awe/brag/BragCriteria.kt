/*
 * A criterion takes events one at a time and reports whether its condition is now met.
 */
package com.torlator.awe.brag

interface BragCriteria {

    fun onEvent(event: BragEvent)

    fun isMet(): Boolean
}
