/*
 * Produces error dialog messages: a fixed default one, or one mapped from an error map.
 */
package com.syladex.awe.core.auth.error

import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap

interface AuthErrorDialogMessagePopulator {

    fun populateDefaultMessage(): AuthErrorDialogMessage
    fun populateMappedMessage(error: GeneralAuthError, errorMap: AuthErrorMap): AuthErrorDialogMessage
}
