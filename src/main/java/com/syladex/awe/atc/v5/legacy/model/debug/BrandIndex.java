/*
 * Pairs a brand string with an immutable set of FeedConfigUrl entries. It also acts as that set
 * itself by forwarding each Set call to the copy made in the constructor.
 */
package com.syladex.awe.atc.v5.legacy.model.debug;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Set;

/**
 * Marks an index for a specific brand, which is a set of feeds, used for debugging.
 *
 */
public class BrandIndex extends ForwardingSet<FeedConfigUrl> {
	private final String brand;
	private final Set<FeedConfigUrl> delegate;

	public BrandIndex(String brand, Collection<FeedConfigUrl> feeds) {
		this.brand = brand;
		// ImmutableSet.copyOf takes a snapshot, drops duplicates by FeedConfigUrl.equals and
		// throws NullPointerException on null elements. Because the set is read-only, mutating Set
		// methods throw.
		this.delegate = ImmutableSet.copyOf(feeds);
	}

	public String getBrand() {
		return brand;
	}

	@Override
	protected Set<FeedConfigUrl> delegate() {
		return delegate;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// super.equals compares set contents, so two indexes are equal only when both the brand
		// and the feeds match.
		if (!super.equals(o)) {
			return false;
		}
		BrandIndex brandIndex = (BrandIndex) o;
		return Objects.equal(brand, brandIndex.brand) &&
				Objects.equal(delegate, brandIndex.delegate);
	}

	@Override
	public int hashCode() {
		// Combines the set hash with the brand, so equal indexes hash alike.
		return Objects.hashCode(super.hashCode(), brand, delegate);
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper(this)
				.add("brand", brand)
				.add("delegate", delegate)
				.toString();
	}
}
