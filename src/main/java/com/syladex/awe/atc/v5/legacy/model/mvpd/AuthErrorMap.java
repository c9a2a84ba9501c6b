package com.syladex.awe.atc.v5.legacy.model.mvpd;

import java.util.TreeMap;

/**
 * Typedef for mapping error codes to details.
 */
public class AuthErrorMap extends TreeMap<String, AuthErrorDetail> {
	/**
	 * Keys match regardless of case, so "E1" and "e1" share one entry. Putting a key that differs
	 * only in case replaces the value but keeps the first spelling. Null keys throw.
	 */
	public AuthErrorMap() {
		super(String.CASE_INSENSITIVE_ORDER);
	}
}
