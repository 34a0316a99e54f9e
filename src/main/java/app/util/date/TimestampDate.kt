package app.util.date

import java.util.Calendar

/**
 * An instant read as a date of the Persian (Solar Hijri) calendar in the device's time zone: year,
 * month (1 = Farvardin) and day, with the hour and minute of the day.
 */
class TimestampDate(val timeInMillis: Long) {
    val year: Int
    val month: Int
    val day: Int
    val hour: Int
    val minute: Int

    /** Day of the Gregorian week as Calendar gives it (Calendar.SUNDAY = 1 ... SATURDAY = 7). */
    private val gregorianDayOfWeek: Int

    init {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis
        val parts = fromGregorian(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        year = parts[0]
        month = parts[1]
        day = parts[2]
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        minute = calendar.get(Calendar.MINUTE)
        gregorianDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    }

    fun monthName(): String = MONTH_NAMES[month - 1]

    fun dayName(): String = DAY_NAMES[getDayOfWeek(this)]

    companion object {
        private val MONTH_NAMES = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
        )

        private val DAY_NAMES = arrayOf("شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه")

        /** Day of the Persian week, which starts on Saturday: 0 = Saturday ... 6 = Friday. */
        @JvmStatic
        fun getDayOfWeek(date: TimestampDate): Int = date.gregorianDayOfWeek % 7

        /** Gregorian year, month (1-12) and day to Persian year, month and day. */
        private fun fromGregorian(gy: Int, gm: Int, gd: Int): IntArray {
            val daysBeforeMonth = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
            val gy2 = if (gm > 2) gy + 1 else gy
            var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1]
            var jy = -1595 + 33 * (days / 12053)
            days %= 12053
            jy += 4 * (days / 1461)
            days %= 1461
            if (days > 365) {
                jy += (days - 1) / 365
                days = (days - 1) % 365
            }
            val jm = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
            val jd = 1 + if (days < 186) days % 31 else (days - 186) % 30
            return intArrayOf(jy, jm, jd)
        }
    }
}
