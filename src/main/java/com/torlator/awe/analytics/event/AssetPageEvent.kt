/*
 * Page event optionally carrying a BaseAsset; @JvmOverloads lets Java callers omit it.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.atc.v5.legacy.model.asset.BaseAsset

data class AssetPageEvent @JvmOverloads constructor(override val pageId: String, val asset: BaseAsset? = null) : PageEvent
