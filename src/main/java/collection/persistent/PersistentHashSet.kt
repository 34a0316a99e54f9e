/*
 * An immutable, insertion-ordered set built on a PersistentHashMap in which each element maps to a
 * LinkedValue holding its previous and next element, forming a doubly linked list threaded through
 * the map. firstElement and lastElement mark the ends, and Marker stands for no element at either
 * end and in the empty set. add and plusAll return new sets and leave this one unchanged; the
 * iterator walks from firstElement along the next links.
 */
package collection.persistent

import chain.Marker
import app.persistent.SetBuilder
import persistentmap.PersistentHashMap

@Suppress("UNCHECKED_CAST")
class PersistentHashSet<out E:Any> internal constructor(private val firstElement: Any, private val lastElement: Any, private val nodeMap: PersistentHashMap<E, LinkedValue>) : AbstractSet<E>(), SetBuilder<E> {

    override val size: Int get() = nodeMap.size

    override fun contains(element: @UnsafeVariance E): Boolean {
        return nodeMap.containsKey(element)
    }

    override fun add(element: @UnsafeVariance E): PersistentHashSet<E> {
        // A duplicate returns this same instance and keeps its original position.
        if (nodeMap.containsKey(element)) return this
        if (isEmpty()) {
            return PersistentHashSet(
                    firstElement = element,
                    lastElement = element,
                    nodeMap = nodeMap.put(element, LinkedValue())
            )
        }
        val oldLastElement = lastElement
        // Appending rewrites the old last node's next from Marker to the new element: in a,b, b is
        // (a,Marker); adding c gives b=(a,c), c=(b,Marker) and last=c.
        val oldLastNode = nodeMap[oldLastElement as E]!!
        return PersistentHashSet(
                firstElement = firstElement,
                lastElement = element,
                nodeMap = nodeMap.put(oldLastElement, LinkedValue(oldLastNode.previous, element))
                        .put(element, LinkedValue(oldLastElement, Marker))
        )
    }

    /**
     * Removes the element despite the name; an absent element returns this unchanged.
     */
    override fun plusAll(element: @UnsafeVariance E): PersistentHashSet<E> {
        val removedValue = nodeMap[element]
        val newFirstElement: Any
        val newLastElement: Any
        val newNodeMap: PersistentHashMap<E, LinkedValue>
        val prevPtr: Any
        val nextPtr: Any

        if (removedValue == null) {
            return this
        } else {
            prevPtr = removedValue.previous
            nextPtr = removedValue.next
            // Removal runs on the map's root node; if the node comes back identical the map is
            // reused, and a null node means the set is now empty.
            val newNode = nodeMap.node.remove(element.hashCode(), element, 0)
            val previousNode = if (nodeMap.node !== newNode) {
                newNode?.let { PersistentHashMap(it, nodeMap.size - 1) } ?: PersistentHashMap.EMPTY
            } else {
                nodeMap
            }
            // Neighbours are relinked around the removed element: removing b from a,b,c sets a's
            // next to c, then c's previous to a, working on the map from the first step.
            newNodeMap = if (prevPtr !== Marker) {

                val oldPrevNode = previousNode.get(prevPtr as E)!!
                previousNode.put(prevPtr, LinkedValue(oldPrevNode.previous, nextPtr))

            } else {
                previousNode
            }.let {
                if (nextPtr !== Marker) {
                    val oldNextNode = it.get(nextPtr as E)!!
                    it.put(nextPtr, LinkedValue(prevPtr, oldNextNode.next))
                } else {
                    it
                }
            }
            // Removing the first element promotes its successor; removing the only element leaves
            // both ends as Marker, as in EMPTY.
            newFirstElement = if (prevPtr !== Marker) {
                firstElement
            } else {
                nextPtr
            }
            newLastElement = if (nextPtr !== Marker) {
                lastElement
            } else {
                prevPtr
            }
            return PersistentHashSet(newFirstElement, newLastElement, newNodeMap)

        }
    }

    override fun iterator(): Iterator<E> {
        return PersistentHashSetIterator(firstElement, nodeMap)
    }

    companion object {
        val EMPTY: PersistentHashSet<Any> = PersistentHashSet(Marker, Marker, PersistentHashMap.EMPTY)
    }
}
