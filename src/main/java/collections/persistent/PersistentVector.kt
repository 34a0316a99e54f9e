/*
 * Read side of a trie-backed vector with 32-way branching. The last block of elements sits in tail
 * and the rest sit in the leaves under root. Both get and listIterator check the index bounds
 * first.
 */
package collections.persistent

import app.hash.BitPartition
import checks.Preconditions

internal class PersistentVector<out E>(
    private val root: Array<Any?>,
    private val tail: Array<Any?>,
    override val size: Int,
    private val shift: Int
) : AbstractPersistentList<E>() {

    /**
     * A list of 32 or fewer elements fits entirely in the tail, so this class requires at least
     * 33.
     */
    init {
        if (size <= 32)
            throw IllegalArgumentException("Trie-based persistent vector should have at least 33 elements, got $size")
    }

    override fun get(index: Int): E {
        Preconditions.checkElementIndex(index, size)
        // Indices in the last 32-element block are kept in the tail; the rest are found by descending the trie.
        val leaf = if (((size - 1) and 0x1f.inv()) <= index) tail else {
            var node = root
            for (level in shift downTo 1 step 5)
                node = node[BitPartition.indexSegment(index, level)] as Array<Any?>
            node
        }
        return leaf[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        Preconditions.checkPositionIndex(index, size)
        // The trie height is shift / 5 + 1, so a shift of 5 gives a height of 2.
        return PersistentVectorIterator(index, size, shift / 5 + 1, root, tail)
    }

}
