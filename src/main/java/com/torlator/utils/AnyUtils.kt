package com.torlator.utils

/**
 * Runs block and returns its result when the receiver is null; returns null otherwise.
 */
fun <R> Any?.ifNull(block: () -> R): R? = when (this) {
    // A null result also occurs when block runs and returns null.
    null -> block()
    else -> null
}
