/*
 * Holds the immutable snapshot the calendar screen renders. It carries the loaded month data, the
 * range selection, check-in and check-out times, reception and nightly flags, candidate prices, a
 * one-shot error and a debug switch. The two derived properties turn the selection endpoints into
 * day entities by month index, then day index.
 */
package app.booking.check

import app.calendar.selection.RangeCalendarSelection
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.common.result.TimeOfDay
import app.common.result.UInt
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity

internal data class CalendarStateModel(
    val calendarData: Result2<List<MonthEntity<DayPriceEntity>>>,
    val selection: RangeCalendarSelection,
    val checkInTime: TimeOfDay,
    val checkOutTime: TimeOfDay,
    val isFullTimeReception: Boolean,
    val candidatePrice: UInt,
    val candidateDiscountedPrice: UInt,
    val isNightly: Boolean,
    val error: ConsumableEvent<String>?,
    val showDebugInfo: Boolean,
) {
    val checkInDay: DayEntity<DayPriceEntity>?
        get() {
            // Gives null when no start is selected or when calendarData yields no list through
            // getOrNull. Otherwise the cell's monthIndex and dayIndex must lie inside the loaded
            // months and their days, because List.get throws for an index out of range.
            return selection.rangeStart()
                ?.let { cs ->
                    calendarData.getOrNull()?.get(cs.monthIndex)?.days?.get(cs.dayIndex)
                }
        }

    val checkOutDay: DayEntity<DayPriceEntity>?
        get() {
            // This is the same lookup as checkInDay, applied to the end of the range.
            return selection.rangeEnd()
                ?.let { cs ->
                    calendarData.getOrNull()?.get(cs.monthIndex)?.days?.get(cs.dayIndex)
                }
        }
}
