/*
 * Extends ApiAdapter with getDefault, which supplies a fallback target value.
 */
package com.syladex.awe.atc.v5.legacy.deserializer;

public interface OptApiAdapter<S, T> extends ApiAdapter<S, T> {
    public T getDefault();
}
