/*
 * Read-only set of ServerIndex entries that forwards each Set call to an immutable copy taken at
 * construction.
 */
package com.syladex.awe.atc.v5.legacy.model.debug;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;

import java.util.Collections;
import java.util.Set;

/**
 * Immutable set of {@link ServerIndex} objects, used for debugging.
 */
public class ServerIndexSet extends ForwardingSet<ServerIndex> {
	/**
	 * Shared empty instance that callers needing no entries can reuse.
	 */
	public static final ServerIndexSet EMPTY = new ServerIndexSet(Collections.<ServerIndex>emptySet());

	private final Set<ServerIndex> delegate;

	public ServerIndexSet(Set<ServerIndex> indexUrls) {
		// The copy rejects null entries and ignores later changes to the passed set.
		delegate = ImmutableSet.copyOf(indexUrls);
	}

	@Override
	protected Set<ServerIndex> delegate() {
		return delegate;
	}
}
