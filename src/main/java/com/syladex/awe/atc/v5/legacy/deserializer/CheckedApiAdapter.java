package com.syladex.awe.atc.v5.legacy.deserializer;

/**
 * Extends ApiAdapter with a check of whether a given source is one this adapter can handle.
 */
public interface CheckedApiAdapter<S, T> extends ApiAdapter<S, T> {
    public boolean hasKnowledgeOf(S json);
}
