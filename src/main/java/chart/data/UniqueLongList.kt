package chart.data

import kotlin.math.max

/**
 * Growable list of longs that keeps insertion order and ignores values already present.
 */
internal class UniqueLongList {
    var values = longArrayOf()
    var size = 0

    /**
     * Duplicates are found by a linear scan, so each add costs O(size).
     */
    fun add(value: Long) {
        if (!contains(value)) {
            val index = size
            if (index >= values.size) {
                // Grow the array, at least doubling its capacity
                val resizeBy = max(
                    // index is 0-based, so we need to add 1 to account for that
                    index + 1,
                    values.size * 2
                )
                // Example: a full 4-slot array grows to 8, and an empty one grows to 1.
                values = values.copyOf(resizeBy)
            }

            values[index] = value
            if (index >= size) size = index + 1
        }
    }

    fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) return true
        }
        return false
    }

    /**
     * Indexes at or past size are ignored; later values shift left by one.
     */
    fun removeAt(index: Int) {
        if (index < size) {
            for (i in index until size - 1) {
                values[i] = values[i + 1]
            }
            size--
        }
    }
}
