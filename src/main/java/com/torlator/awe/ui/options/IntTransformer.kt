/*
 * Converts Int to text and back; fromText throws NumberFormatException on non-numeric text.
 */
package com.torlator.awe.ui.options

internal object IntTransformer: EditTextTransformer<Int> {
    override val toText: Int.() -> String = Int::toString
    override val fromText: String.() -> Int = String::toInt
}
