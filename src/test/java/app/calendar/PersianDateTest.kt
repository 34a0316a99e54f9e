/*
 * Checks the Persian calendar conversion in both directions. Gregorian dates, fixed at local noon,
 * are read back as Persian year, month and day. A Persian day given to setDate converts back to
 * its Gregorian day. daysInMonth gives each month's length. Months are compared 1-based
 * throughout, through ymd.
 */
package app.calendar

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class PersianDateTest {

    /**
     * Takes a 1-based month and subtracts one for Calendar's 0-based month; clear() zeroes the
     * seconds and milliseconds, so only the date and the fixed 12:00 remain.
     */
    private fun millis(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.timeInMillis

    /**
     * Adds one to the date's 0-based month, so expectations read like written Persian dates.
     */
    private fun ymd(date: PersianDate) = Triple(date.year, date.month + 1, date.day)

    @Test
    fun gregorianDaysReadAsTheirPersianDays() {
        // Nowruz, the last day of the leap year 1403 (Esfand 30), and a day in the 31-day half.
        assertEquals(Triple(1403, 1, 1), ymd(PersianDate(millis(2024, 3, 20))))
        assertEquals(Triple(1403, 12, 30), ymd(PersianDate(millis(2025, 3, 20))))
        assertEquals(Triple(1404, 1, 1), ymd(PersianDate(millis(2025, 3, 21))))
        // Tir is month 4, and it has a 31st day, as the 31-day half is the first six months.
        assertEquals(Triple(1369, 4, 31), ymd(PersianDate(millis(1990, 7, 22))))
        assertEquals(Triple(1402, 10, 11), ymd(PersianDate(millis(2024, 1, 1))))
    }

    @Test
    fun aSetPersianDayGoesBackToItsGregorianDay() {
        val date = PersianDate()
        date.setDate(1403, 12, 30)
        val calendar = Calendar.getInstance().apply { time = date.toDate() }
        assertEquals(2025, calendar.get(Calendar.YEAR))
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH))
        assertEquals(20, calendar.get(Calendar.DAY_OF_MONTH))
        // Month is 0-based on the date, 1-based in setDate.
        assertEquals(11, date.month)
    }

    @Test
    fun esfandHasThirtyDaysOnlyInLeapYears() {
        // 1403 is leap and 1402 is not, so only Esfand's length differs; months 6 and 7 straddle
        // the switch from 31 to 30 days.
        assertEquals(30, PersianDate.daysInMonth(1403, 12))
        assertEquals(29, PersianDate.daysInMonth(1402, 12))
        assertEquals(31, PersianDate.daysInMonth(1402, 6))
        assertEquals(30, PersianDate.daysInMonth(1402, 7))
    }
}
