/*
 * Two-way iterator over an array. index points at the next element, so next reads and then
 * advances, and previous steps back and then reads.
 */
package collections.persistent

import iterators.ListIteratorBase

internal class ArrayIterator<out T>(
    private val buffer: Array<out T>,
    index: Int,
    size: Int
) : ListIteratorBase<T>(index, size, 1) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        index++; return buffer[index - 1]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        index--; return buffer[index]
    }
}
