package app.calendar

import app.util.date.TimestampDate
import java.util.Calendar
import java.util.Date

/**
 * A day of the Persian (Solar Hijri) calendar, read in the device's time zone. month is 0-based
 * (0 = Farvardin), as Calendar's is; setDate takes the month 1-based.
 */
class PersianDate(timeInMillis: Long) {
    var year: Int
    var month: Int
    var day: Int

    constructor() : this(System.currentTimeMillis())

    constructor(date: Date) : this(date.time)

    init {
        val parts = TimestampDate(timeInMillis)
        year = parts.year
        month = parts.month - 1
        day = parts.day
    }

    /**
     * Sets the date; month is 1-based here (1 = Farvardin).
     */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month - 1
        this.day = day
    }

    /**
     * The start of this day in the device's time zone.
     */
    fun toDate(): Date {
        val (gy, gm, gd) = toGregorian(year, month + 1, day)
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(gy, gm - 1, gd)
        return calendar.time
    }

    companion object {
        /**
         * The days of a month (1-based) of a Persian year: 31 in the first six, 30 in the next
         * five, and 29 or, in a leap year, 30 in Esfand.
         */
        @JvmStatic
        fun daysInMonth(year: Int, month: Int): Int = when {
            month <= 6 -> 31
            month <= 11 -> 30
            else -> dayNumber(year + 1, 1, 1) - dayNumber(year, 12, 1)
        }

        /** A running count of days, one a day, for a Persian year, month (1-12) and day. */
        private fun dayNumber(jy: Int, jm: Int, jd: Int): Int {
            val jy2 = jy + 1595
            return -355668 + 365 * jy2 + (jy2 / 33) * 8 + ((jy2 % 33) + 3) / 4 + jd +
                if (jm < 7) (jm - 1) * 31 else (jm - 7) * 30 + 186
        }

        /** Persian year, month (1-12) and day to Gregorian year, month (1-12) and day. */
        private fun toGregorian(jy: Int, jm: Int, jd: Int): Triple<Int, Int, Int> {
            var days = dayNumber(jy, jm, jd)
            var gy = 400 * (days / 146097)
            days %= 146097
            if (days > 36524) {
                days--
                gy += 100 * (days / 36524)
                days %= 36524
                if (days >= 365) days++
            }
            gy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                gy += (days - 1) / 365
                days = (days - 1) % 365
            }
            var gd = days + 1
            val leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0
            val monthDays = intArrayOf(31, if (leap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
            var gm = 0
            while (gm < 12 && gd > monthDays[gm]) {
                gd -= monthDays[gm]
                gm++
            }
            return Triple(gy, gm + 1, gd)
        }
    }
}
