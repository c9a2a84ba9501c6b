/*
 * Serializable title and body pair shown to the user for an authentication error. It is compared
 * and hashed by both strings, and either one may be null.
 */
package com.syladex.awe.atc.v5.legacy.model.mvpd;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;

/**
 * Details to display to the end user related to authentication for a particular request.
 */
public class AuthErrorDetail implements Serializable {

	public static final String DEFAULT_ERROR = "Default Error";

	private final String mTitle;
	private final String mBody;

	public AuthErrorDetail(String title, String body) {
		this.mTitle = title;
		this.mBody = body;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getBody() {
		return mBody;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		AuthErrorDetail that = (AuthErrorDetail) o;
		// Objects.equal treats two nulls as equal, so details that share the same null title or
		// body still match.
		return Objects.equal(this.mTitle, that.mTitle) &&
				Objects.equal(this.mBody, that.mBody);
	}

	@Override
	public int hashCode() {
		// The hash uses the same two fields as equals, keeping equal details in the same hash
		// bucket.
		return Objects.hashCode(mTitle, mBody);
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("mTitle", mTitle)
				.add("mBody", mBody)
				.toString();
	}
}
