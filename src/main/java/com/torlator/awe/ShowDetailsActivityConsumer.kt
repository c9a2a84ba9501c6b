/*
 * Wraps a Kotlin function as an RxJava Consumer, discarding its result.
 */
package com.torlator.awe

import io.reactivex.functions.Consumer

private class ShowDetailsActivityConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(`object`: Any) {
        function(`object`)
    }
}
