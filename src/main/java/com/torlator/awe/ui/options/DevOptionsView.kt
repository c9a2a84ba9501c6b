/*
 * Contract for option rows that persist or clear their value on demand.
 */
package com.torlator.awe.ui.options

interface DevOptionsView {
    fun save()
    fun reset()
}
