package app.datepicker

import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.DayPriceEntity

/**
 * These conditions match the ones DayCell uses to show the price. A placeholder
 * (DayPriceEntity.DEFAULT, a day the server left out) is never clickable, and a blocked day is
 * clickable only as nextReserved while no end is chosen.
 */
fun isDayClickable(
    day: DayEntity<DayPriceEntity>,
    selection: RangeCalendarSelection,
    nextReserved: CellPosition?,
    position: CellPosition,
    isSelectable: Boolean
): Boolean {
    val data = day.data
    return data !== DayPriceEntity.DEFAULT &&
        (!data.isBlocked || selection.rangeEnd() == null) &&
        (!data.isBlocked || (nextReserved != null && nextReserved == position)) &&
        isSelectable
}
