package app.persistent

import kotlinx.collections.immutable.PersistentList.Builder as PersistentListBuilder

/** An immutable, read-only list. */
public interface PersistentList<E> : List<E> {
    /** Returns a new list with [element] inserted at [index], shifting subsequent elements. */
    public fun add(index: Int, element: E): PersistentList<E>

    /** Returns a new list with [element] appended at the end. */
    public fun add(element: E): PersistentList<E>

    /** Returns a new list with all [elements] appended at the end. */
    public fun addAll(elements: Collection<E>): PersistentList<E>

    /** Returns a new list with the element at [index] removed. */
    public fun dropAt(index: Int): PersistentList<E>

    /** Returns a [PersistentListBuilder] for batched mutations. */
    public fun builder(): PersistentListBuilder<E>

    /** Returns a new list with the first occurrence of [element] removed. */
    public fun remove(element: E): PersistentList<E>

    /** Returns a new list with all elements matching [elements] removed. */
    public fun removeAll(elements: Collection<E>): PersistentList<E>

    /** Returns a new list with the element at [index] replaced by [element]. */
    public fun set(index: Int, element: E): PersistentList<E>

    /** Returns a new list filtered by [predicate]. */
    public fun filterBy(predicate: (E) -> Boolean): PersistentList<E>
}
