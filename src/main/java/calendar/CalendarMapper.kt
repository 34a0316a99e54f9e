package calendar

import android.content.res.ColorStateList
import app.model.MonthEntity
import app.model.SimpleDayEntity
import core.CalendarSettings

/** What the calendar view draws: the months, the picked range among their days, and its colours. */
data class CalendarModel(
    val months: List<MonthEntity<SimpleDayEntity>>,
    val range: DateRangeSelection,
    val endTint: ColorStateList,
    val betweenColor: Int,
)

/** Maps the loaded months and the picked days to the calendar view's model. */
class CalendarMapper(private val settings: CalendarSettings) {
    fun map(months: List<MonthEntity<SimpleDayEntity>>, selection: CalendarSelection): CalendarModel {
        val segment = selection.segment
        val start = segment?.let { position(months, it.start) }
        val end = segment?.takeIf { it.end > it.start }?.let { position(months, it.end) }
        return CalendarModel(months, DateRangeSelection(start, end), ColorStateList.valueOf(settings.endColor), settings.betweenColor)
    }

    /** The month and day of the [index]th day over all the months' days. */
    private fun position(months: List<MonthEntity<SimpleDayEntity>>, index: Int): DatePickerRange? {
        var rest = index
        months.forEachIndexed { monthIndex, month ->
            if (rest < month.days.size) return DatePickerRange(monthIndex, rest)
            rest -= month.days.size
        }
        return null
    }
}
