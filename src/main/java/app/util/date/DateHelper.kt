/*
 * Converts java.util.Date values into Jalali dates and into display strings: ISO 8601 with a colon
 * in the offset, slash-separated Jalali dates and Persian relative-time phrases. It also counts
 * the days between two dates, tests whether a Jalali date falls in a range, and builds today's
 * local midnight. Every Jalali path goes through toJalali, which sets parts on the new JalaliDate
 * before any of its fields are read.
 */
package app.util.date

import app.di.FormatUtils
import gregorian.GregorianDate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {

    fun toJalali(date: Date?): JalaliDate? {
        return if (date != null) {
            // parts must be assigned here because JalaliDate's getters read this lateinit field
            // and throw while it is unset.
            JalaliDate(date).apply { parts = TimestampDate(date.time) }
        } else {
            null
        }
    }

    fun formatIso8601(date: Date): String {
        val parser = "yyyy-MM-dd'T'HH:mm:ssZ"
        val sdf = SimpleDateFormat(parser, Locale.US)
        val output = sdf.format(date)
        // Turns the "+HHMM" offset into "+HH:MM"
        return StringBuilder(output).insert(output.length - 2, ":").toString()
    }

    fun formatDate(date: Date): String = toJalali(date)!!.run { "$yearText/$monthText/$dayText" }

    /**
     * Steps a cursor one day at a time from the start until it reaches the end plus one day,
     * collecting each step, then subtracts one. Example: start Jan 1 10:00 and end Jan 3 10:00
     * collect Jan 1, 2 and 3, giving 2. Equal dates give 0, and a start more than a day after the
     * end gives -1.
     */
    fun daysBetween(startDate: Date, endDate: Date): Int {
        val list: MutableList<Date> = ArrayList()
        val calendarStart: Calendar = Calendar.getInstance()
        calendarStart.setTime(startDate)

        val calendarEnd: Calendar = Calendar.getInstance()
        calendarEnd.setTime(endDate)
        calendarEnd.add(Calendar.DAY_OF_YEAR, 1)
        val cursorCal = calendarStart.clone() as Calendar

        while (cursorCal.before(calendarEnd)) {
            val dateToAdd = cursorCal.time
            list.add(dateToAdd)
            cursorCal.add(Calendar.DAY_OF_YEAR, 1)
        }

        return list.size - 1
    }

    fun relativeTime(date: Date?): String {
        if (date == null) return "نامشخص"
        val nowMillis = Date().time
        // A future date gives a negative difference and falls into the first bucket. Each division
        // truncates, so 5 h 59 min counts as 5 hours.
        val diffSeconds = (nowMillis - date.time) / 1000
        val diffMinutes = diffSeconds / 60
        val diffHours = diffMinutes / 60
        val diffDays = diffHours / 24
        return when {
            (diffMinutes < 2) -> "لحظاتی پیش"
            (diffMinutes < 15) -> "دقایقی پیش"
            (diffMinutes < 60) -> FormatUtils.localizeDigits(
                String.format(
                    "%d دقیقه پیش",
                    diffMinutes
                )
            )
            (diffMinutes < 120) -> "یک ساعت پیش"
            (diffDays < 1) -> FormatUtils.localizeDigits(String.format("%d ساعت پیش", diffHours))
            (diffDays < 2) -> "دیروز"
            (diffDays < 100) -> FormatUtils.localizeDigits(String.format("%d روز پیش", diffDays))
            else -> {
                // Past 99 days, the text is the Jalali day, month name and year separated by
                // spaces.
                val jalali = toJalali(date)
                if (jalali != null) {
                    listOf(
                        jalali.dayText,
                        " ",
                        jalali.monthName2,
                        " ",
                        jalali.yearText
                    ).joinToString("")
                } else {
                    "نامشخص"
                }
            }
        }
    }

    // Whether the Jalali date lies between 1401/12/20 and 1402/01/14, both inclusive
    fun isInFixedRange(date: Date): Boolean {
        val min = LocalDate.YearMonthDay.of(1401, 12, 20)
        val max = LocalDate.YearMonthDay.of(1402, 1, 14)
        // toTriple builds the triple from parts, which toJalali has just set; of returns a plain
        // Triple, and the bounds are wrapped below before the comparison.
        val jalaliDate = toJalali(date)!!.toTriple()
        val input = LocalDate.YearMonthDay(jalaliDate)
        return (input >= LocalDate.YearMonthDay(min) && input <= LocalDate.YearMonthDay(max))
    }

    fun today(): GregorianDate {
        // Clears the time fields in the default time zone, so the result is local midnight of the
        // current day.
        val today = Calendar.getInstance().apply {
            time = Date()
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
        return GregorianDate(today)
    }
}
