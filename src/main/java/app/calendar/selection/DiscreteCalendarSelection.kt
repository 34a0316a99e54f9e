/*
 * Holds any set of selected calendar cells as a value. toggle copies the sorted set, flips one
 * position and wraps the copy in a new instance, so callers must keep the returned selection.
 * selectedItems first groups positions by month index, then looks each one up in the supplied
 * month list.
 */
package app.calendar.selection

import app.model.DayEntity
import app.model.MonthEntity
import app.calendar.CellPosition
import java.util.SortedSet

data class DiscreteCalendarSelection(
    private val _selectedIndices: SortedSet<CellPosition>
) : CalendarSelection {
    constructor() : this(sortedSetOf())

    val selectedIndices: SortedSet<CellPosition> get() = _selectedIndices

    override fun selectedItems(data: List<MonthEntity<*>>): ArrayList<DayEntity<*>> {
        val selectedItems = arrayListOf<DayEntity<*>>()

        val monthIndexToDays = mutableMapOf<Int, ArrayList<CellPosition>>()

        // A packed position holds the month index in its upper 32 bits and the day index in its lower 32 bits
        _selectedIndices.forEach {
            val monthIndex = (it.packed shr 32).toInt()

            if (monthIndex in monthIndexToDays) {
                monthIndexToDays[monthIndex]!!.add(it)
            } else {
                monthIndexToDays[monthIndex] = arrayListOf(it)
            }
        }

        monthIndexToDays.values.forEach {
            it.forEach { cellPosition ->
                val monthIndex = (cellPosition.packed shr 32).toInt()
                // Masking keeps the low 32 bits, so packed 0x0000000200000005 gives month 2 and
                // day 5.
                val dayIndex = (cellPosition.packed and 0xffffffffL).toInt()

                // Positions outside the bounds of data make this throw IndexOutOfBoundsException.
                val day = data[monthIndex].days[dayIndex]

                selectedItems.add(day)
            }
        }

        return selectedItems
    }

    override fun isSelected(position: Long): Boolean =
        _selectedIndices.contains(CellPosition(position))

    override fun toggle(position: Long): DiscreteCalendarSelection {
        // Copying first leaves this instance's set untouched, so earlier selection values stay
        // valid.
        val newIndices = _selectedIndices.toSortedSet()
        val cellPosition = CellPosition(position)
        if (newIndices.contains(cellPosition)) {
            newIndices.remove(cellPosition)
        } else {
            newIndices.add(cellPosition)
        }
        return DiscreteCalendarSelection(newIndices)
    }

    override fun cleared() = DiscreteCalendarSelection(sortedSetOf())

    /**
     * Any single selected cell counts as a selection here, unlike the range variant.
     */
    override fun hasSelection() = _selectedIndices.isNotEmpty()
}
