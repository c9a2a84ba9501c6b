/*
 * Value object that locates one feed's config by environment, integer version, name and URL.
 * Equality and hashing cover all four fields, which lets the immutable set in BrandIndex drop
 * duplicate entries.
 */
package com.syladex.awe.atc.v5.legacy.model.debug;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Describes a URL for a specific feed, used specifically for debugging, attached to a Brand Index.
 *
 */
public class FeedConfigUrl {
	private final String environment;
	private final int version;
	private final String name;
	private final String url;

	public FeedConfigUrl(String environment, int version, String name, String url) {
		this.environment = environment;
		this.version = version;
		this.name = name;
		this.url = url;
	}

	public String getEnvironment() {
		return environment;
	}

	public int getVersion() {
		return version;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		FeedConfigUrl that = (FeedConfigUrl) o;
		// The int version is boxed for Objects.equal and compared by value, and a null string
		// field equals only null.
		return Objects.equal(environment, that.environment) &&
				Objects.equal(version, that.version) &&
				Objects.equal(name, that.name) &&
				Objects.equal(url, that.url);
	}

	@Override
	public int hashCode() {
		// The hash uses the same four fields as equals, so equal objects produce the same hash in
		// a set.
		return Objects.hashCode(environment, version, name, url);
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("environment", environment)
				.add("version", version)
				.add("name", name)
				.add("url", url)
				.toString();
	}
}
