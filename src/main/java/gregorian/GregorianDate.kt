package gregorian

import java.util.Calendar
import java.util.Date

/**
 * A day on the Gregorian calendar at its time of day; each step gives a new value and leaves this
 * one as it is.
 */
data class GregorianDate(val date: Date) {

    /** The first day of this date's month, at midnight. */
    fun firstDayOfMonth(): GregorianDate = shifted {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** The last day of this date's month, at its last millisecond. */
    fun lastDayOfMonth(): GregorianDate = shifted {
        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }

    /** The same time on the next day. */
    fun plusDay(): GregorianDate = shifted { add(Calendar.DAY_OF_YEAR, 1) }

    /** The same day one year later. */
    fun nextYear(): GregorianDate = shifted { add(Calendar.YEAR, 1) }

    private fun shifted(change: Calendar.() -> Unit): GregorianDate =
        GregorianDate(Calendar.getInstance().apply { time = date; change() }.time)
}
