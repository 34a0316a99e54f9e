package ir.cyvimex.hosting.datepicker

import calendar.model.CalendarDayModel

/**
 * Written (the host's date picker screen stands nowhere): only the listener type that the month
 * grid's `calendar.adapter.CalendarConfig` names.
 */
class DatePickerFragment {
    /** Told of each tap on a clickable day of the grid. */
    fun interface CalendarListener {
        fun onDayClick(day: CalendarDayModel)
    }
}
