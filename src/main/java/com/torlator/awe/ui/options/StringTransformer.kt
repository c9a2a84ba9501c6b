package com.torlator.awe.ui.options

/**
 * Implementation of EditTextTransformer to handle String value types
 */
internal object StringTransformer : EditTextTransformer<String> {
    /**
     * Identity both ways, so a String passes through the text field unchanged.
     */
    override val toText: (String) -> String
        get() = {string -> string }

    override val fromText: (String) -> String
        get() = { text -> text }
}
