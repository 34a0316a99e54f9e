/*
 * Exposes a window of a persistent list without copying, mapping each view index to the source
 * index offset plus index.
 */
package app.persistent

import listimpl.BasePersistentList

/** Read-only view of a range of a source list. */
internal class SubListView<out E>(
    private val source: BasePersistentList<E>,
    private val offset: Int,
    toIndex: Int,
) : AbstractList<E>() {
    override val size: Int = run {
        com.airbnb.epoxy.a_2.c(offset, toIndex, source.size)
        toIndex - offset
    }

    override fun get(index: Int): E {
        com.airbnb.epoxy.a_2.a(index, size)
        return source[offset + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        com.airbnb.epoxy.a_2.c(fromIndex, toIndex, size)
        // Offsets compose against the original source, so offset 2 followed by subList(1, 3) reads
        // source indices 3 and 4.
        return SubListView(source, offset + fromIndex, offset + toIndex)
    }
}
