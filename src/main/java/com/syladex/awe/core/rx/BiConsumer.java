package com.syladex.awe.core.rx;

/**
 * BiConsumer denotes a type which consumes two parameters.
 */
public interface BiConsumer<T, U> {
    /**
     * Receives both values for their side effects; returns nothing.
     */
    void accept(T t1, U t2);
}
