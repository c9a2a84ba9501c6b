package com.syladex.awe.core.auth

import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap

/**
 * Holds MVPD data.
 */
data class AuthProvider(
    val id: String = "",
    val advertisingKey: String = "",
    val authErrorMap: AuthErrorMap = AuthErrorMap(),
    val displayName: String = "",
    val logoUrl: String = "",
    val pickerImageUrl: String = "", // url of the image to display in the MVPD picker
    val logoClickRedirectUrl: String = "", // url to redirect user to after clicking on logo
    val spUrl: String = ""
)
