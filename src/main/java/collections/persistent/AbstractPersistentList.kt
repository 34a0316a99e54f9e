/*
 * Base for persistent lists. It builds contains, containsAll, iteration and sub-lists on top of
 * indexOf and listIterator(index), which subclasses supply.
 */
package collections.persistent

import immutable.BookingList
import immutable.Lists

internal abstract class AbstractPersistentList<out E> : AbstractList<E>(), BookingList<E> {
    override fun contains(element: @UnsafeVariance E): Boolean = indexOf(element) != -1

    /**
     * An empty collection counts as contained.
     */
    override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = elements.isEmpty() || elements.all(::contains)

    override fun iterator(): Iterator<E> = listIterator()

    override fun listIterator(): ListIterator<E> = listIterator(0)

    override fun subList(fromIndex: Int, toIndex: Int): Lists<E> = Lists.SubList(this, fromIndex, toIndex)
}
