package com.torlator.awe.pagination;

import android.support.annotation.NonNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/**
 * Cache key for a page. Equality covers key, offset and limit, so offset 0 with limit 10 and
 * offset 0 with limit 20 are separate entries.
 */
public class PaginationIdentifier<K> {

    public static <K> PaginationIdentifier<K> create(@NonNull final K key,
                                                     final int offset, final int limit) {
        return new PaginationIdentifier<K>(key, offset, limit);
    }

    @NonNull
    private final K key;
    private final int offset;
    private final int limit;

    /**
     * Identifies a page of data within a certain piece of content.
     *
     * @param key a lookup key representing the content the resides beyond this pagination; cannot be null
     * @param offset the offset of the pagination represents
     * @param limit the limit of the pagination represents
     */
    protected PaginationIdentifier(@NonNull final K key, final int offset, final int limit) {
        // A null key is rejected with NullPointerException, so equals and hashCode never see one.
        Preconditions.checkNotNull(key);
        this.key = key;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * @return the key to the content which this paginated set wraps within itself
     */
    @NonNull
    public K getKey() {
        return key;
    }

    /**
     * @return the offset within the results at which this pagination represents
     */
    public int getOffset() {
        return offset;
    }

    /**
     * @return the total number of items represented by this pagination locator
     */
    public int getLimit() {
        return limit;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes means a subclass instance never equals a base instance with the same
        // fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final PaginationIdentifier<K> that = (PaginationIdentifier<K>) obj;
        return this.offset == that.offset && this.limit == that.limit
                && Objects.equal(this.key, that.key);
    }

    @Override
    public int hashCode() {
        // Must use the same three fields as equals, or cache lookups miss.
        return Objects.hashCode(key, offset, limit);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("key", key)
                .add("offset", offset)
                .add("limit", limit)
                .toString();
    }
}
