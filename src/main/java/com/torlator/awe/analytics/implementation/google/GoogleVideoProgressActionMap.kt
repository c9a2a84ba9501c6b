/*
 * A read-only Int-to-String map that forwards every lookup to the map it wraps.
 */
package com.torlator.awe.analytics.implementation.google

class GoogleVideoProgressActionMap(delegate: Map<Int, String>) : Map<Int, String> by delegate {
    companion object {
        fun createWithDefaultValues(): GoogleVideoProgressActionMap {
            // Only keys 25, 50 and 75 exist; any other key looks up null.
            val map = hashMapOf(
                    25 to "Progress 25%",
                    50 to "Progress 50%",
                    75 to "Progress 75%"
            )
            return GoogleVideoProgressActionMap(map)
        }
    }
}
