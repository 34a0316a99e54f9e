/*
 * Immutable UI state for the date picker: months wrapped in Result2, the current range selection,
 * and a debug-info flag.
 */
package app.datepicker2

import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.model.MonthEntity
import app.model.SimpleDayEntity

data class DatePickerState(
    val months: Result2<List<MonthEntity<SimpleDayEntity>>>,
    val selection: RangeCalendarSelection,
    val showDebugInfo: Boolean
)
