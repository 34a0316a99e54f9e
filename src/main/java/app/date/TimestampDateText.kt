package app.date

import app.di.FormatUtils
import app.util.date.TimestampDate
import java.util.Date

/** The date's day of the month and month name in the Persian calendar, e.g. "۳ مهر". */
val Date.timestampDate: String
    get() = TimestampDate(time).let { "${FormatUtils.localizeDigits(it.day.toString())} ${it.monthName()}" }
