/*
 * Page event with an optional MvpdDetail, which Java callers may omit through @JvmOverloads.
 */
package com.torlator.awe.analytics.event

import com.syladex.awe.core.auth.MvpdDetail

data class AdobePassSignInPageEvent @JvmOverloads constructor(
    override val pageId: String,
    val mvpdDetail: MvpdDetail? = null
) : PageEvent
