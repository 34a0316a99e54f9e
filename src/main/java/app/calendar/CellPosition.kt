package app.calendar

/**
 * A day cell of a month grid, packed into one Long: the month index in the high 32 bits and the
 * day index in the low 32 bits, so positions order by month first, then by day.
 */
data class CellPosition(val packed: Long) : Comparable<CellPosition> {

    val monthIndex: Int get() = (packed shr 32).toInt()

    val dayIndex: Int get() = (packed and 0xffffffffL).toInt()

    override fun compareTo(other: CellPosition): Int = packed.compareTo(other.packed)

    companion object {
        fun pack(monthIndex: Int, dayIndex: Int): Long =
            (monthIndex.toLong() shl 32) or (dayIndex.toLong() and 0xffffffffL)

        fun isSame(first: Long, second: Long): Boolean = first == second
    }
}
