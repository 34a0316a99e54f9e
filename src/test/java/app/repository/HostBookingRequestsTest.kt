/*
 * Seeds one pending booking for a host's room straight into the server's store, signs in as that
 * host, and drives ReservationRepositoryAdapter over the repository that standInRemoteSource
 * builds. The store is read and written only under its own lock, because the server's threads
 * share it. The token is registered in store.tokens and saved in preferences before
 * UserInfoProvider and the adapter are created. The Pending search runs both before and after the
 * answer, so the status change shows both in the store and in the list.
 */
package app.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result
import app.hosting.remote.HostRoomRepository
import app.model.BookingStatusFilter
import app.model.PaginationEntity
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule

/** The host answers booking requests through ReservationRepositoryAdapter and HostRoomRepository. */
@RunWith(AndroidJUnit4::class)
class HostBookingRequestsTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun hostSeesAPendingRequestAndAcceptsIt() = runBlocking {
        val store = api.standIn.store
        synchronized(store) {
            // The host is whichever user the store finds by that user name; the !! fails the test
            // at once if the seed data lacks it.
            val host = store.userByName("09120000001")!!["id"] as Number
            // first throws if this host owns no room, so the seed data has to give the host at
            // least one.
            val room = store.rooms.values.first { (it["hostId"] as Number).toLong() == host.toLong() }
            store.tokens["host-token"] = host.toLong()
            // Booking 900 starts as NewBooking and Unpaid with totalAmount 100.0, the same value
            // later read back as totalAmountWithoutMarkup.
            store.bookings[900L] = linkedMapOf("id" to 900L, "code" to "CV900", "roomId" to room["id"], "hostId" to host.toLong(),
                "guestId" to 901L, "fromDate" to "2030-01-10", "toDate" to "2030-01-12", "personCount" to 2, "extraPersonCount" to 0,
                "itemPrices" to listOf<Any>(), "totalAmount" to 100.0, "totalPaymentAmount" to 100.0, "totalDiscountAmount" to 0.0,
                "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid", "createdOn" to 1L)
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        val users = UserInfoProvider(app)
        val requests = ReservationRepositoryAdapter(remoteSource(users), users, AppOptionsImpl())

        val pending = requests.searchListings(BookingStatusFilter.Pending, null, null, PaginationEntity(10, 0))
        assertEquals(listOf(900L), (pending as Result.Success).value.map { it.bookingId })
        assertEquals(BookingStatusFilter.Pending, requests.getSort().value)

        // getRating is the call the test expects to answer the request: afterwards the stored
        // booking reads AcceptBookingByHost and no longer appears in the Pending list.
        val accepted = requests.getRating(900L)
        assertEquals(900L, (accepted as Result.Success).value.toSummary().bookingId)
        assertEquals(100.0, accepted.value.toSummary().totalAmountWithoutMarkup)
        assertEquals("AcceptBookingByHost", synchronized(store) { store.bookings[900L]!!["bookingStatus"] })
        val stillPending = requests.searchListings(BookingStatusFilter.Pending, null, null, PaginationEntity(10, 0))
        assertTrue((stillPending as Result.Success).value.isEmpty())

        // A request is answered once.
        assertTrue(requests.getRating(900L) is Result.Failure)
    }

    private fun remoteSource(users: UserInfoProvider) = standInRemoteSource(app, api.baseUrl, users)}
