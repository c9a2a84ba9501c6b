package com.syladex.awe.atc.v5.legacy.model.extra;

/**
 * Models that intended to be capable of being shared via a URL.
 */
public interface Shareable {
	/**
	 * Returns the URL under which this model is shared.
	 */
	String getShareUrl();
}
