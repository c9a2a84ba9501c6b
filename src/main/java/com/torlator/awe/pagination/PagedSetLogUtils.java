/*
 * Formats paged sets as short log strings. The single form prints one set's offset, limit, size
 * and total. The collection form prefixes the count and joins each set's parenthesized summary
 * with commas.
 */
package com.torlator.awe.pagination;

import android.support.annotation.NonNull;

import com.syladex.awe.atc.v5.legacy.model.PagedSet;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import java.util.Collection;
import java.util.Locale;

/**
 * Utility class for logging paged set related components.
 */
public class PagedSetLogUtils {
    public static String toPagedSetAbbreviateString(@NonNull PagedSet<?> pagedSet) {
        // Locale.US keeps the number formatting independent of the device locale.
        return String.format(Locale.US, "offset: %s, limit: %s, size: %s, total: %s",
                pagedSet.getOffset(), pagedSet.getLimit(), pagedSet.size(), pagedSet.getTotal());
    }

    public static String toPagedSetAbbreviateString(@NonNull Collection<? extends PagedSet<?>> pagedSets) {
        // Two sets produce "paged set count: 2 -> (offset: 0, limit: 20, size: 20, total: 35),
        // (offset: 20, ...)".
        return String.format(Locale.US, "paged set count: %d -> ", pagedSets.size()) +
                FluentIterable.from(pagedSets).transform(new Function<PagedSet<?>, String>() {
                    @Override
                    public String apply(PagedSet<?> input) {
                        return String.format(Locale.US, "(%s)", PagedSetLogUtils.toPagedSetAbbreviateString(input));
                    }
                }).join(Joiner.on(", "));
    }

    private PagedSetLogUtils() {
        // Throwing here also blocks instantiation through reflection.
        throw new IllegalStateException("no instances");
    }
}
