/*
 * Writes a RoomManagementSavedArg into a Parcel, reads it back through CREATOR, and checks that it
 * equals the argument it was built from. The cases are a range selection, a discrete selection, a
 * range with one cell, and no selection at all.
 */
package ir.cyvimex.roommanagement

import android.os.Parcel
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calendar.CellPosition
import app.calendar.selection.CalendarSelection
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.calendar2.RoomManagementSavedArg
import app.deeplink.RoomImageArg
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The room management screen keeps its room and its selected days across a saved state. */
@RunWith(AndroidJUnit4::class)
class RoomManagementSavedArgTest {
    private val room = RoomImageArg(7L, "room", null)

    private fun roundTrip(selection: CalendarSelection?): RoomManagementSavedArg {
        val parcel = Parcel.obtain()
        RoomManagementSavedArg(room, selection).writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts from the first written byte.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the new argument has been read from it.
        return RoomManagementSavedArg.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun rangesDaysAndNoSelectionComeBackAsTheyWere() {
        // Each of these two selections gets two toggles, in the order given.
        val range = RangeCalendarSelection().toggle(CellPosition.pack(1, 20)).toggle(CellPosition.pack(0, 3))
        val days = DiscreteCalendarSelection().toggle(CellPosition.pack(2, 1)).toggle(CellPosition.pack(0, 9))
        // A range with a single toggled cell.
        val lone = RangeCalendarSelection().toggle(CellPosition.pack(4, 2))

        assertEquals(RoomManagementSavedArg(room, range), roundTrip(range))
        assertEquals(RoomManagementSavedArg(room, days), roundTrip(days))
        assertEquals(RoomManagementSavedArg(room, lone), roundTrip(lone))
        // With a null selection, only the room is carried through the parcel.
        assertEquals(RoomManagementSavedArg(room, null), roundTrip(null))
    }
}
