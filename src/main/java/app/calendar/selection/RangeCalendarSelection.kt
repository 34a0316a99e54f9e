/*
 * Models a start-to-end range of calendar cells kept in a sorted set. The first element is the
 * start, and once there are two, the last is the end. toggle copies the set and runs toggleDay on
 * the copy. When a range is already complete, toggleDay resets the set, so a third tap starts a
 * new range. Cells between the ends are never stored; their membership comes from comparing packed
 * values.
 */
package app.calendar.selection

import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import app.calendar.CellPosition
import java.util.SortedSet

data class RangeCalendarSelection(
    val _selectedIndices: SortedSet<CellPosition>
) : CalendarSelection {
    constructor() : this(sortedSetOf())

    companion object {
        fun empty() = RangeCalendarSelection()
    }

    fun rangeStart(): CellPosition? {
        return _selectedIndices.firstOrNull()
    }

    // A range only has an end once two positions are selected
    fun rangeEnd(): CellPosition? {
        return if (_selectedIndices.size > 1) _selectedIndices.lastOrNull() else null
    }

    override fun selectedItems(data: List<MonthEntity<*>>): ArrayList<DayEntity<*>> {
        val selectedItems = arrayListOf<DayEntity<*>>()

        data.forEachIndexed { monthIndex, monthEntity ->
            val rangeEnd = rangeEnd()
            val rangeStart = rangeStart()
            // Only months from the start's month index to the end's are scanned, or just the
            // start's month while there is no end yet.
            if (rangeStart != null && monthIndex in (rangeStart.packed shr 32).toInt()..((rangeEnd ?: rangeStart).packed shr 32).toInt()) {
                monthEntity.days.forEachIndexed { dayIndex, dayEntity ->
                    val dayPosition = CellPosition.pack(monthIndex, dayIndex)
                    if (isSelected(dayPosition)) {
                        selectedItems.add(dayEntity)
                    }
                }
            }
        }
        return selectedItems
    }
    fun isSelectedHoliday(calendarData: List<MonthEntity<DayPriceEntity>>): Boolean {
        if (calendarData.isEmpty()) return false
        // Only the range end's day is checked, so this stays false until two positions are
        // selected.
        val dayPosition = rangeEnd() ?: return false
        val monthIndex = (dayPosition.packed shr 32).toInt()

        val dayIndex = (dayPosition.packed and 0xffffffffL).toInt()
        val month: MonthEntity<DayPriceEntity>? = calendarData[monthIndex]

        val day = month?.days?.get(dayIndex)
        return day?.data?.hasLanroLio ?: false

    }

    override fun isSelected(position: Long) =
        isRangeStart(position) || isRangeEnd(position) || isBetweenRange(position)

    fun isRangeStart(position: Long): Boolean {
        val rangeStart = rangeStart() ?: return false

        return CellPosition.isSame(rangeStart.packed, position)
    }

    fun isRangeEnd(position: Long): Boolean {
        val rangeEnd = rangeEnd() ?: return false
        return CellPosition.isSame(rangeEnd.packed, position)
    }

    fun isBetweenRange(position: Long): Boolean {
        val rangeEnd = rangeEnd() ?: return false
        val start = rangeStart() ?: return false
        // The strict comparisons leave out the endpoints, which isRangeStart and isRangeEnd cover.
        // Because the month sits in the upper bits, comparing the packed Longs orders cells by
        // month and then by day. For example, month 1 day 30 sorts below month 2 day 0.
        return start.packed < position && position < rangeEnd.packed
    }

    fun toggleDay(packed: Long) {
        // Once both ends exist, the next tap discards them and becomes the new start.
        if (_selectedIndices.size > 1) _selectedIndices.clear()
        val cellPosition = CellPosition(packed)


        // Tapping the lone start again deselects it, which leaves the set empty.
        if (_selectedIndices.contains(cellPosition))
            _selectedIndices.remove(cellPosition)
        else
            _selectedIndices.add(cellPosition)
    }

    /**
     * toggleDay mutates the set, so it runs on a copied set and this instance stays unchanged.
     */
    override fun toggle(position: Long) = copy(_selectedIndices = _selectedIndices.toSortedSet()).apply {
        toggleDay(position)
    }

    override fun cleared(): RangeCalendarSelection = empty()

    /**
     * A lone start doesn't count as a selection; only a complete two-position range does.
     */
    override fun hasSelection() = _selectedIndices.size > 1
}
