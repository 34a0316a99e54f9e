package core.app.data.model

import core.app.data.model.selection.SelectedRange

/**
 * Written (it stands nowhere): the days picked for a new discount: a range (first to last), or,
 * picking day by day, the single days.
 */
data class DiscountSelection(
    val daily: Boolean = false,
    val range: SelectedRange? = null,
    val days: Set<Int> = emptySet(),
) {
    fun isValid(): Boolean = if (daily) days.isNotEmpty() else range != null

    fun contains(index: Int): Boolean =
        if (daily) index in days else range != null && index in minOf(range.start, range.end)..maxOf(range.start, range.end)
}
