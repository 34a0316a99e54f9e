package calendar

import app.calendar.selection.RangeCalendarSelection
import app.model.DayEntity
import app.model.DayPriceEntity
import java.util.Date

/**
 * May the day be picked as a night of the stay: it is not blocked and not before minDate (when
 * given); a day that would end the range must come after its start.
 */
fun isDaySelectable(
    day: DayEntity<DayPriceEntity>,
    selection: RangeCalendarSelection,
    minDate: Date?,
    position: Long,
    asStart: Boolean,
): Boolean {
    if (day.data.isBlocked) return false
    if (minDate != null && day.date.before(minDate)) return false
    val start = selection.rangeStart()
    return asStart || start == null || selection.hasSelection() || start.packed < position
}
