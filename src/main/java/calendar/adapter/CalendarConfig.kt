/*
 * Groups the CalendarView and the DatePickerFragment listener the adapter is built with.
 */
package calendar.adapter

import ir.cyvimex.hosting.datepicker.DatePickerFragment
import ir.cyvimex.widget.calendar.CalendarView

class CalendarConfig(val calendarView: CalendarView, val listener: DatePickerFragment.CalendarListener)
