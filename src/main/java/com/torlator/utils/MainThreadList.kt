/*
 * Wraps a private mutable list so that every list operation first asserts that it is running on
 * the main thread, and throws otherwise. Each override passes its call through check, which runs
 * the thread test before handing the work to the backing list. Reads and writes are checked alike,
 * so even size or isEmpty throws when called from a background thread.
 */
package com.torlator.utils

import com.syladex.awe.android.util.Threads

/** Dirty list crutch to crash when accessed on the wrong thread.
 */
class MainThreadList<E> : MutableList<E> {

    private val delegate = mutableListOf<E>()

    constructor() {
    }

    constructor(elements: Collection<E>) {
        // This goes through the checked addAll, so building a list from elements off the main
        // thread throws, while the empty constructor does not check.
        addAll(elements)
    }

    /**
     * This is inlined so each override wraps its delegate call without allocating a lambda.
     * require throws IllegalArgumentException with the message when the thread test fails.
     */
    private inline fun <R> check(block: () -> R): R {
        require(Threads.isMainThread()) { "operation must be on main thread!" }
        return block()
    }

    override val size: Int
        get() = check {
            delegate.size
        }

    override fun contains(element: E): Boolean = check {
        delegate.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean = check {
        delegate.containsAll(elements)
    }

    override fun get(index: Int): E = check {
        delegate.get(index)
    }

    override fun indexOf(element: E): Int = check {
        delegate.indexOf(element)
    }

    override fun isEmpty(): Boolean = check {
        delegate.isEmpty()
    }

    /**
     * The thread is checked only when the iterator is created, and calls on the returned iterator
     * reach the backing list unchecked. The same holds for listIterator and subList.
     */
    override fun iterator(): MutableIterator<E> = check {
        delegate.iterator()
    }

    override fun lastIndexOf(element: E): Int = check {
        delegate.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<E> = check {
        delegate.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<E> = check {
        delegate.listIterator(index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> = check {
        delegate.subList(fromIndex, toIndex)
    }

    override fun add(element: E): Boolean = check {
        delegate.add(element)
    }

    override fun add(index: Int, element: E) = check {
        delegate.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean = check {
        delegate.addAll(index, elements)
    }

    override fun addAll(elements: Collection<E>): Boolean = check {
        delegate.addAll(elements)
    }

    override fun clear() = check {
        delegate.clear()
    }

    override fun remove(element: E): Boolean = check {
        delegate.remove(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean = check {
        delegate.removeAll(elements)
    }

    override fun removeAt(index: Int): E = check {
        delegate.removeAt(index)
    }

    override fun retainAll(elements: Collection<E>): Boolean = check {
        delegate.retainAll(elements)
    }

    override fun set(index: Int, element: E): E = check {
        delegate.set(index, element)
    }
}
