/*
 * Pairs the calendar months, which may still be empty, with the current range selection.
 */
package app.ui.click

import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.model.MonthEntity

data class DatePickerStateModel(
    val months: Result2<List<MonthEntity<*>>>,
    val selection: RangeCalendarSelection
)
