/*
 * Contract for calendar selections over packed positions: toggle and cleared return a selection,
 * and selectedItems resolves it to day entities.
 */
package app.calendar.selection

import app.model.DayEntity
import app.model.MonthEntity

sealed interface CalendarSelection {
    fun isSelected(position: Long): Boolean
    fun toggle(position: Long): CalendarSelection
    fun cleared(): CalendarSelection

    fun hasSelection(): Boolean
    fun selectedItems(data: List<MonthEntity<*>>): ArrayList<DayEntity<*>>
}
