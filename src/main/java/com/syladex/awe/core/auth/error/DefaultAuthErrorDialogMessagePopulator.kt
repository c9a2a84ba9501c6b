/*
 * Turns an auth error into a dialog message by looking up its cause code, then its cause message,
 * in the supplied error map. If no usable entry is found, it falls back to the raw cause message,
 * then to the map's "Default Error" entry, and finally to the title and body given to the
 * constructor. The default message is built once at construction, and the same instance is
 * returned each time.
 */
package com.syladex.awe.core.auth.error

import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorDetail
import com.syladex.awe.atc.v5.legacy.model.mvpd.AuthErrorMap
import timber.log.Timber

class DefaultAuthErrorDialogMessagePopulator(defaultTitle: String, defaultBody: String) : AuthErrorDialogMessagePopulator {
    private val defaultErrorDialogMessage = AuthErrorDialogMessage.create(defaultTitle, defaultBody)

    override fun populateDefaultMessage(): AuthErrorDialogMessage = defaultErrorDialogMessage

    override fun populateMappedMessage(error: GeneralAuthError, errorMap: AuthErrorMap): AuthErrorDialogMessage {
        val causeCode = error.causeCode()
        val causeMessage = error.causeMessage()

        return newMappedDialogMessage(causeCode, causeMessage, errorMap)
    }

    /**
     * Find appropriate message, if it exists, from AuthErrorMap for passed in Errors.
     */
    @Suppress("ReturnCount")
    private fun newMappedDialogMessage(causeCode: String, causeMessage: String, errorMap: AuthErrorMap): AuthErrorDialogMessage {
        // The order sets precedence: a mapping for the cause code wins over one for the cause
        // message.
        val possibleErrorKeys = listOf(causeCode, causeMessage)
        val defaultDetail: AuthErrorDetail? = errorMap["Default Error"]

        // The lazy sequence stops at the first key with a non-null map entry, so a code entry with
        // a blank body still keeps the message entry from being used.
        val errorDetail = possibleErrorKeys
            .asSequence()
            .mapNotNull { errorMap[it] }
            .firstOrNull()

        return if (errorDetail != null && errorDetail.body.isNotBlank()) {
            Timber.d("[errorDialogMessage] Overriding the error message from Adobe Pass.")
            AuthErrorDialogMessage.create(errorDetail.title, errorDetail.body)
        } else if (causeMessage.isNotBlank()) { // Fall back to original error message
            Timber.d("[errorDialogMessage] Using message from Adobe Pass.")
            // The raw message is shown with an empty title.
            AuthErrorDialogMessage.create("", causeMessage)
        } else if (defaultDetail != null && defaultDetail.body.isNotBlank()) {
            Timber.d("[errorDialogMessage] Using mapped default message.")
            AuthErrorDialogMessage.create(defaultDetail.title, defaultDetail.body)
        } else {
            // No usable default error mapping found
            Timber.d("[errorDialogMessage] Using default message from app.")
            populateDefaultMessage()
        }
    }
}
