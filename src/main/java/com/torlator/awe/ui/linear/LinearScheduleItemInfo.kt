/*
 * Pairs one schedule asset with a mutable flag for whether its row is expanded.
 */
package com.torlator.awe.ui.linear

import com.syladex.awe.core.linear.LinearAsset

internal data class LinearScheduleItemInfo(val data: LinearAsset, var isExpanded: Boolean = false)
