/*
 * Tests that CalendarStateModel finds its check-in and check-out days from a range selection of
 * packed cell positions. Each position is a month index and a day index into the loaded months.
 * selectedItems is checked across three months.
 */
package app.booking.check

import app.calendar.CellPosition
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.common.result.TimeOfDay
import app.common.result.UInt
import app.model.DayEntity
import app.model.DayPriceEntity
import app.model.MonthEntity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CalendarStateModelTest {

    /**
     * Each month has three days, whose dates derive from the month id so that they differ between
     * months.
     */
    private fun month(id: Long) = MonthEntity(id, "1403", "m$id", 0,
        (1..3).map { DayEntity(it, Date(id * 100 + it), DayPriceEntity.DEFAULT) })

    private val months = listOf(month(0), month(1))

    /**
     * Each pair is a month index and a day index, packed by CellPosition.pack into a sorted set;
     * the other fields are fixed.
     */
    private fun state(vararg cells: Pair<Int, Int>) = CalendarStateModel(
        calendarData = Result2.Ok(months),
        selection = RangeCalendarSelection(cells.map { CellPosition(CellPosition.pack(it.first, it.second)) }.toSortedSet()),
        checkInTime = TimeOfDay.NOON, checkOutTime = TimeOfDay.NOON, isFullTimeReception = false,
        candidatePrice = UInt(0), candidateDiscountedPrice = UInt(0), isNightly = false, error = null, showDebugInfo = false,
    )

    @Test
    fun checkInAndOutDaysAreTheSelectedCellsAcrossMonths() {
        val range = state(0 to 2, 1 to 0)
        // assertSame shows the model hands back the very DayEntity objects in the months, not
        // copies.
        assertSame(months[0].days[2], range.checkInDay)
        assertSame(months[1].days[0], range.checkOutDay)

        val startOnly = state(1 to 1)
        assertSame(months[1].days[1], startOnly.checkInDay)
        assertNull(startOnly.checkOutDay)
        // With Result2.Empty there are no months to index, so even a selected cell gives no
        // check-in day.
        assertNull(state(0 to 0, 0 to 1).copy(calendarData = Result2.Empty).checkInDay)
    }

    @Test
    fun aRangeSelectsTheDaysOfTheMonthsBetweenItsEnds() {
        val three = months + month(2)
        val range = RangeCalendarSelection(sortedSetOf(CellPosition(CellPosition.pack(0, 2)), CellPosition(CellPosition.pack(2, 0))))
        // From day 2 of month 0 to day 0 of month 2: one day, all three of month 1, then one day,
        // five in all.
        assertEquals(listOf(three[0].days[2]) + three[1].days + three[2].days[0], range.selectedItems(three))
    }
}
