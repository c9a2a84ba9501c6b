package com.syladex.awe.atc.v5.legacy.model.extra;

/**
 * Content that is intended to be subscribable by users.
 */
public interface WatchlistSubscribable {
}
