package com.torlator.awe.ui.showdetails

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to an RxJava Consumer.
 */
internal class ShowDetailsConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(result: Any) {
        // The function's return value is dropped; only its side effect counts.
        this.function.invoke(result)
    }
}
