package app.persistent

import collection.persistent.PersistentHashSet
import runtime.ElementSource

/** An immutable set whose additions return a new set. */
interface SetBuilder<E> : ReadOnlySet<E> {
    /**
     * Results are typed as PersistentHashSet, not as this interface.
     */
    fun add(element: E): PersistentHashSet<E>
    fun plusAll(elements: ElementSource.Batch): PersistentHashSet<E>
}
