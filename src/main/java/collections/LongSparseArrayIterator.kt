/*
 * Walks the keys of a LongSparseArray in index order, with next and nextLong advancing one shared
 * index.
 */
package collections

import android.util.LongSparseArray

class LongSparseArrayIterator(
    val array: LongSparseArray<Any?>
) : Iterator<Long> {
    var index: Int = 0

    fun nextLong(): Long {
        return array.keyAt(index++)
    }

    override fun hasNext(): Boolean = index < array.size()

    override fun next(): Long {
        return nextLong()
    }
}
