package calendar

import app.di.FormatUtils
import app.util.date.TimestampDate
import java.util.Date
import time.EpochMillis

/**
 * Written (it stands nowhere): a day of the Persian calendar as the comment form shows a stay's
 * dates: its day number and month name, read at [epochMillis] (the given date until it is set).
 */
class CalendarDate(date: Date) {
    var epochMillis: EpochMillis = EpochMillis(date.time)

    private val parts: TimestampDate get() = TimestampDate(epochMillis.value)

    fun day(): String = FormatUtils.formatLocalized(parts.day)

    fun monthName(): String = parts.monthName()

    // The instant ranges screen's year and month numbers.
    fun year(): Int = parts.year

    fun month(): Int = parts.month
}
