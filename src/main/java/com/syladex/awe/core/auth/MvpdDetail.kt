package com.syladex.awe.core.auth

import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap
import com.syladex.awe.atc.v5.legacy.model.mvpd.MvpdImageSet

/**
 * The information about an MVPD (Service Provider).
 */
data class MvpdDetail(
    val id: String,
    val displayName: String,
    val tier: Int,
    val imageSet: MvpdImageSet,
    val authErrorMap: AuthErrorMap
)
