/*
 * Contract for a preference-backed value that can be checked for presence and removed.
 */
package com.torlator.utils

interface SharedPreferencesDelegate {
    fun removeValue()
    fun isValueSet(): Boolean
}
