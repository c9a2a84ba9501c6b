package com.syladex.awe.atc.v5.legacy.model.debug;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

/**
 * Marks a URL that provides Brand Indexes as well as the brand the index is used for, used for debugging.
 *
 */
public class ServerIndex {
	private final String brand;
	private final String indexUrl;

	public ServerIndex(String brand, String indexUrl) {
		this.brand = brand;
		this.indexUrl = indexUrl;
	}

	public String getBrand() {
		return brand;
	}

	public String getIndexUrl() {
		return indexUrl;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ServerIndex that = (ServerIndex) o;
		// Null fields are allowed and compare equal to each other.
		return Objects.equal(brand, that.brand) &&
				Objects.equal(indexUrl, that.indexUrl);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(brand, indexUrl);
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("brand", brand)
				.add("indexUrl", indexUrl)
				.toString();
	}
}
