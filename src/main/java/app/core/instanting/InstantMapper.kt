package app.core.instanting

import app.core.data.model.InstantRange
import app.core.data.model.range.DayRange
import app.model.HostRoomDay
import app.model.MonthEntity
import core.app.calendar.model.CalendarDays
import core.app.calendar.model.CalendarMonth
import java.util.Date

/**
 * Written (it stands nowhere): turns a room's calendar months into the calendar view's months, and
 * its instant days into ranges. Days are indexed across all months in order; a day of an instant
 * range shows as picked where nothing is being picked, and can't be picked where the new range is
 * picked (nor can a booked or blocked day).
 */
class InstantMapper {
    fun map(
        months: List<MonthEntity<HostRoomDay>>,
        ranges: List<InstantRange>,
        selection: DayRange?,
        selecting: Boolean,
    ): List<CalendarMonth> {
        var index = 0
        return months.map { month ->
            CalendarMonth(
                title = "${month.name} ${month.year}",
                startOffset = month.weekOffset,
                days = month.days.map { day ->
                    val dayIndex = index++
                    val instant = ranges.any { it.covers(day.date) }
                    val blocked = day.data.blockedType != HostRoomDay.BlockedType.NotBlocked
                    CalendarDays(
                        day = day.day,
                        date = day.date,
                        index = dayIndex,
                        selected = if (selecting) selection?.contains(dayIndex) == true else instant,
                        discounted = false,
                        blocked = blocked || (selecting && instant),
                    )
                },
            )
        }
    }

    /** The day at [index] across the months (as [map] counts them), or null past their end. */
    fun dateAt(months: List<MonthEntity<HostRoomDay>>, index: Int): Date? =
        months.flatMap { it.days }.getOrNull(index)?.date

    /** Each run of consecutive instant days, in order; a run is active until its last day has passed. */
    fun ranges(months: List<MonthEntity<HostRoomDay>>, today: Date): List<InstantRange> {
        val result = ArrayList<InstantRange>()
        var start: Date? = null
        var end: Date? = null
        fun close() {
            val first = start ?: return
            val last = end ?: first
            result.add(InstantRange(first.time, first, last, !last.before(today)))
            start = null
            end = null
        }
        months.flatMap { it.days }.forEach { day ->
            if (day.data.isInstantBooking) {
                if (start == null) start = day.date
                end = day.date
            } else {
                close()
            }
        }
        close()
        return result
    }

    private fun InstantRange.covers(date: Date): Boolean {
        val first = startDate ?: return false
        val last = endDate ?: first
        return !date.before(first) && !date.after(last)
    }
}
