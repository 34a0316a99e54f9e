/*
 * Builds one calendar-day model for each day of each month in the list state and labels each day
 * with a weekday name. A day is marked selected when both its month and day positions equal the
 * state's selected day. Tapping a day sends that day's packed indices to the DayListener.
 */
package ir.cyvimex.lanberel

import com.airbnb.epoxy.TypedEpoxyController
import ir.cyvimex.app.R
import calendar.MonthDayIndices
import ir.cyvimex.eventlist.EventListState
import ir.cyvimex.ui.calendar.CalendarDayViewModel_
import core.app.util.toDisplayText

class WeekDaysController(
    private val dayListener: DayListener
) : TypedEpoxyController<EventListState>() {

    interface DayListener {
        fun onDaySelected(indices: MonthDayIndices)
    }

    private val weekDays = arrayListOf(
        R.string.weekdays_7,
        R.string.weekdays_1,
        R.string.weekdays_2,
        R.string.weekdays_3,
        R.string.weekdays_4,
        R.string.weekdays_5,
        R.string.weekdays_6,
    )

    override fun buildModels(state: EventListState?) {
        state ?: return
        state.months?.forEachIndexed { monthIndex, monthEntity ->
            monthEntity.days.forEachIndexed { dayIndex, day ->
                val selected = state.selectedDay != null &&
                        state.selectedDay!!.monthIndex == monthIndex &&
                        state.selectedDay!!.dayIndex == dayIndex

                add(CalendarDayViewModel_().apply {
                    // Month 2, day 5 gives id 205. Ids stay distinct only while a month has fewer
                    // than 100 days.
                    id("day", monthIndex * 100L + dayIndex)
                    dayTitle(day.title.toDisplayText())
                    // With weekOffset 3 and dayIndex 5, (3 + 5) % 7 = 1 selects weekdays_1.
                    weekDayName(weekDays[(monthEntity.weekOffset + dayIndex) % 7])
                    daySelected(selected)
                    textColor(day.style.textColor)
                    backgroundColor(day.style.backgroundColor)
                    dayIndices(MonthDayIndices(MonthDayIndices.pack(monthIndex, dayIndex)))
                    onDayClick {
                        dayListener.onDaySelected(it as MonthDayIndices)
                    }
                })
            }
        }
    }
}
