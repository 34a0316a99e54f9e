/*
 * Checks that Session, given BookingCheckArgs and a BookingRepositoryAdapter over the
 * ApiStandInRule server, fills its check state. One test compares each calendar day's price and
 * blocked flag with the store's own priceOn and blockedType for a sample day. The other passes
 * check-in and check-out dates in the args and expects them as the selected start and end. Both
 * tests poll checkState through awaitNotNull, which drains the main looper on every attempt so
 * work posted to it can finish.
 */
package app.session

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.TimeOfDay
import app.common.result.UInt
import app.deeplink.BookingCheckArgs
import app.network.UserInfoProvider
import app.repository.BookingRepositoryAdapter
import app.repository.standInRemoteSource
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

/** The guest's booking check loads the room's calendar with each day's price. */
@RunWith(AndroidJUnit4::class)
class SessionTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theBookingCheckLoadsTheRoomsPricedCalendar() {
        val store = api.standIn.store
        // The first room in the store is used; the tests need no particular room.
        val room = synchronized(store) { store.rooms.values.first() }
        val users = UserInfoProvider(app)
        val session = Session(BookingRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users)), users, BookingCheckArgs(
            (room["id"] as Number).toLong(), "room", null, 2, 0, TimeOfDay.NOON, TimeOfDay.NOON, false,
            UInt(0), UInt(0), null, null, null, null))

        // Waits until calendarData holds a value; getOrNull yields null while it is loading or has
        // failed.
        val months = awaitNotNull { session.checkState.value.calendarData.getOrNull() }

        val days = months.flatMap { it.days }
        // More than 150 days means the calendar spans several months, not just one.
        assertTrue(days.size > 150)
        val day = days[10]
        // Converts the day to a local date in the system zone, the form that priceOn and
        // blockedType take.
        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        synchronized(store) {
            assertEquals(store.priceOn(room, date).toInt(), day.data.price.value)
            // A day must be blocked exactly when the store has a block type for that date.
            assertEquals(store.blockedType(room, date) != null, day.data.isBlocked)
        }
    }

    @Test
    fun theArgsDatesAreTheStaysCheckInAndCheckOut() {
        val room = synchronized(api.standIn.store) { api.standIn.store.rooms.values.first() }
        val users = UserInfoProvider(app)
        // One day is 86,400,000 ms, so check-in is 10 days ahead and check-out 12 days ahead.
        val day = 24L * 3600 * 1000
        val checkIn = Date(System.currentTimeMillis() + 10 * day)
        val checkOut = Date(System.currentTimeMillis() + 12 * day)
        val session = Session(BookingRepositoryAdapter(standInRemoteSource(app, api.baseUrl, users)), users, BookingCheckArgs(
            (room["id"] as Number).toLong(), "room", null, 2, 0, TimeOfDay.NOON, TimeOfDay.NOON, false,
            UInt(0), UInt(0), null, checkIn, checkOut, null))

        val state = awaitNotNull { session.checkState.value.takeIf { it.selection.hasSelection() } }

        // Only the local dates are compared, so any change Session makes to the time of day does
        // not fail the checks.
        val local = { d: Date? -> d?.toInstant()?.atZone(ZoneId.systemDefault())?.toLocalDate() }
        assertEquals(local(checkIn), local(state.startDate))
        assertEquals(local(checkOut), local(state.endDate))
    }

    private fun <T : Any> awaitNotNull(read: () -> T?): T {
        // Up to 250 rounds, 20 ms apart, so about five seconds pass before error() throws.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(20)
        }
        error("no value in time")
    }
}
