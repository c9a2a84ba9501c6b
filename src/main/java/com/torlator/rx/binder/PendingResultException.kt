/*
 * Carries a failed Status, whose status message becomes the exception message.
 */
package com.torlator.rx.binder

import com.google.android.gms.common.api.Status

data class PendingResultException(val status: Status) : Exception(status.statusMessage)
