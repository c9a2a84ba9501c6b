/*
 * Contract for mapping relative positions to absolute ones, reporting absolute item count and
 * infinite mode.
 */
package com.torlator.awe.adapters;

public interface InfiniteAdapter {
    int getAbsolutePosition(int relativePosition);

    int getAbsoluteItemCount();

    boolean isInfinite();
}
