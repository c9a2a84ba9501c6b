/*
 * Holds the set of watchlist menu action handlers, with every MutableSet operation forwarded to a
 * private hash set. defaultValues builds one set holding a video handler and a container handler
 * that share the same agent.
 */
package com.torlator.awe.ui.watchlist

import com.syladex.awe.core.watchlist.WatchlistAgent

class WatchlistMenuActionHandlers : MutableSet<WatchlistMenuActionHandler> {
    /**
     * The set is hash-based, so iteration order is unspecified and duplicates are decided by each
     * handler's equals and hashCode.
     */
    private val delegate = hashSetOf<WatchlistMenuActionHandler>()

    override val size: Int
        get() = delegate.size

    override fun add(element: WatchlistMenuActionHandler): Boolean = delegate.add(element)

    override fun addAll(elements: Collection<WatchlistMenuActionHandler>): Boolean = delegate.addAll(elements)

    override fun clear() = delegate.clear()

    override fun contains(element: WatchlistMenuActionHandler): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<WatchlistMenuActionHandler>): Boolean =
        delegate.containsAll(elements)

    override fun isEmpty(): Boolean = delegate.isEmpty()

    /**
     * The returned iterator removes elements from the backing set directly.
     */
    override fun iterator(): MutableIterator<WatchlistMenuActionHandler> = delegate.iterator()

    override fun remove(element: WatchlistMenuActionHandler): Boolean = delegate.remove(element)

    override fun removeAll(elements: Collection<WatchlistMenuActionHandler>): Boolean =
        delegate.removeAll(elements)

    override fun retainAll(elements: Collection<WatchlistMenuActionHandler>): Boolean =
        delegate.retainAll(elements)

    companion object {
        @JvmStatic
        fun defaultValues(agent: WatchlistAgent) =
            WatchlistMenuActionHandlers().apply {
                // Each call creates new handler instances, so two default sets share no handler
                // objects.
                add(WatchlistVideoMenuActionHandler(agent))
                add(WatchlistContainerMenuActionHandler(agent))
            }
    }
}
