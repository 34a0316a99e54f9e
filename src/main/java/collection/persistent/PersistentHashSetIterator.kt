/*
 * Walks a persistent set in insertion order, starting at the first element and following each
 * element's next link. The end is found by counting returned elements against the map size, not by
 * meeting Marker.
 */
package collection.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentHashSetIterator<out E>(private var nextKey: Any, private val nodeMap: Map<out E, LinkedValue>) : Iterator<E> {
    override fun hasNext(): Boolean = index < nodeMap.size

    var index = 0

    override fun next(): E {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val k = nextKey
        // A failed lookup below means the stored key no longer hashes where it was put, so the
        // error blames a changed hash code.
        index++
        val nextLinkedValue = nodeMap[k as E] ?: throw ConcurrentModificationException("Hash code of an element ($k) has changed after it was added to the persistent set.")
        nextKey = nextLinkedValue.next
        return k
    }
}
