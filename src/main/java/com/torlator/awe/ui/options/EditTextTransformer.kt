/*
 * Pair of conversions between a value of type T and edit-text strings.
 */
package com.torlator.awe.ui.options

interface EditTextTransformer<T> {
    val toText: T.() -> String
    val fromText: String.() -> T
}
