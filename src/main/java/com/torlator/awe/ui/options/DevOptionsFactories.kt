/*
 * Shared row layout parameters: fill the parent's width, wrap content height.
 */
package com.torlator.awe.ui.options

import android.view.ViewGroup

internal val defaultLayoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT)
