package com.syladex.awe.core.rx;

/**
 * Consumer denotes a type which consumes a type {@code T}.
 */
public interface Consumer<T> {
    /**
     * Receives one value for its side effects; returns nothing.
     */
    void accept(T t);
}
