package com.torlator.awe.cast.watchlist;

/**
 * Manages watchlist resume data for "casted" video.
 *
 * @see #initialize()
 */
public interface CastV3WatchlistManager {
    /**
     * Initializes this class so it can begin listening for relevant events from the cast system.
     */
    void initialize();
}
