package ir.cyvimex.bookinglist

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.booking.list.BookingListFragment
import app.bookingui.BookingTicketViewModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.tabs.TabLayout
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate

/**
 * A signed-in guest with a booking request and a paid booking opens the Bookings tab: it shows both;
 * picking its "Upcoming" filter tab leaves only the paid one. A paid instant booking's card offers no Accept.
 */
@RunWith(AndroidJUnit4::class)
class MyBookingsFragmentTest {

    @Test
    fun filterTabShowsOnlyItsBookings() {
        // The second value is the room of the seeded booking request; its name is the title that
        // request's card shows.
        val (guestId, requested) = GuestStart.guestWithABooking(api, "09120000471")
        // Every read and write of the shared store in these tests holds its lock, and the block's
        // result is the paid booking's room.
        val paid = synchronized(api.store) {
            // A room other than the request's, so the two cards have different titles and the list
            // comparisons can tell them apart.
            val room = activeRooms(api.store).first { it.str("roomName") != requested.str("roomName") }
            // The booking is priced for 20 to 22 days ahead, a window the other tests of the class
            // do not use.
            val booking = priceBooking(api.store, room, mapOf(
                "fromDateTime" to LocalDate.now().plusDays(20).toString(),
                "toDateTime" to LocalDate.now().plusDays(22).toString(),
                "personCount" to 1,
            ), null)
            // ConfirmBooking with Paid is the state that the Upcoming filter is expected to keep,
            // unlike the request.
            val bookingId = api.store.nextId()
            booking.putAll(mapOf("id" to bookingId, "code" to "CV$bookingId", "guestId" to guestId,
                "createdOn" to System.currentTimeMillis(), "bookingStatus" to "ConfirmBooking", "paymentStatus" to "Paid"))
            api.store.bookings[bookingId] = booking
            // Only the room is returned, because the checks compare card titles, which are room
            // names.
            room
        }
        // Signing in before start means the app comes up already signed in as this guest.
        GuestStart.signIn(api, guestId)
        val requestedName = requested.str("roomName")!!
        val paidName = paid.str("roomName")!!

        GuestStart.start { activity, guest ->
            val tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            // The rooms of the shown page's cards (the list draws only the cards that fit the window).
            fun cards() = tabHost.childFragmentManager.fragments.filterIsInstance<MyBookingsFragment>().single()
                .childFragmentManager.fragments.filterIsInstance<BookingListFragment>().firstOrNull { it.isResumed }
                ?.let { (it.requireView().findViewById<EpoxyRecyclerView>(R.id.rvBookingFilter)!!.adapter as EpoxyControllerAdapter).copyOfModels }
                ?.filterIsInstance<BookingTicketViewModel>()?.map { it.model.title }
            // The expected order puts the paid booking, seeded after the request, ahead of the
            // request.
            GuestStart.waitFor(activity) { cards()?.takeIf { it == listOf(paidName, requestedName) } }

            // Tab index 2 is taken to be Upcoming; the next assertion checks its label, so a
            // reordering of the tabs fails here and not as a timeout in the wait.
            val upcoming = tabHost.requireView().findViewById<TabLayout>(R.id.tabFilter)!!.getTabAt(2)!!
            assertEquals(activity.getString(R.string.booking_filter_upcoming), upcoming.text)
            upcoming.view.performClick()
            // The filtered list must hold exactly the paid booking's card, so a leftover request
            // card keeps the wait from succeeding.
            GuestStart.waitFor(activity) { cards()?.takeIf { it == listOf(paidName) } }
        }
    }

    @Test
    fun aPaidInstantBookingsCardOffersNoAccept() {
        val guestId = GuestStart.newGuest(api, "09120000472")
        val room = synchronized(api.store) {
            // Any live room will do, since this test checks only the card's buttons.
            val room = activeRooms(api.store).first()
            val booking = priceBooking(api.store, room, mapOf(
                "fromDateTime" to LocalDate.now().plusDays(30).toString(),
                "toDateTime" to LocalDate.now().plusDays(32).toString(),
                "personCount" to 1,
            ), null)
            val bookingId = api.store.nextId()
            // isInstant together with Paid is the case under test; the card must not offer the
            // host's Accept.
            booking.putAll(mapOf("id" to bookingId, "code" to "CV$bookingId", "guestId" to guestId, "isInstant" to true,
                "createdOn" to System.currentTimeMillis(), "bookingStatus" to "ConfirmBooking", "paymentStatus" to "Paid"))
            api.store.bookings[bookingId] = booking
            room
        }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            // Waits until a card exists and the room's name is on screen, so the card's buttons
            // are drawn before the texts are read.
            GuestStart.waitFor(activity) {
                GuestStart.findCard(GuestStart.bookingList(activity, tabHost).requireView())?.takeIf { room.str("roomName") in AppStart.texts(activity) }
            }
            // Paid: the card offers what a paid booking's card offers, not the host's Accept.
            val texts = AppStart.texts(activity)
            // Each assertion's message is the full text list, which shows what was on screen when
            // it fails.
            assertFalse(texts.toString(), activity.getString(R.string.accept_factor) in texts)
            assertTrue(texts.toString(), activity.getString(R.string.call_support) in texts)
        }
    }

    @Test
    fun theTabShowsItsListAgainAfterABookingAndAnotherTab() {
        val guestId = GuestStart.newGuest(api, "09120000473")
        synchronized(api.store) {
            val booking = priceBooking(api.store, activeRooms(api.store).first(), mapOf(
                "fromDateTime" to LocalDate.now().plusDays(40).toString(),
                "toDateTime" to LocalDate.now().plusDays(42).toString(),
                "personCount" to 1,
            ), null)
            val bookingId = api.store.nextId()
            booking.putAll(mapOf("id" to bookingId, "code" to "CV$bookingId", "guestId" to guestId,
                "createdOn" to System.currentTimeMillis(), "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid"))
            api.store.bookings[bookingId] = booking
        }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            var tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            // The card of the list that the window shows (a page of an old view would be detached).
            fun shownCard() = GuestStart.findCard(GuestStart.bookingList(activity, tabHost).requireView())?.takeIf { it.isAttachedToWindow }
            // A second pass checks that the list comes back again after it has already been
            // restored once.
            repeat(2) {
                GuestStart.waitFor(activity) { shownCard() }.performClick()
                // Polls until navigation has left the bookings list, which shows that the tap
                // opened another screen.
                GuestStart.waitFor(activity) { tabHost.navController.currentDestination?.takeIf { it.id != R.id.myBookingsFragment } }
                activity.onBackPressedDispatcher.onBackPressed()
                GuestStart.waitFor(activity) { shownCard() }
                GuestStart.openTab(guest, R.id.guest_home_menu_home_tab)
                // openTab's new host is stored because shownCard reads tabHost, and the old host's
                // list could be detached.
                tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
                GuestStart.waitFor<Any>(activity) { shownCard() }
            }
        }
    }

    companion object {
        /**
         * Set by startApi before any test runs; every test reads this one instance.
         */
        private lateinit var api: ApiStandIn

        /** Before the application is created, so that its base URL setting reads the stand-in's. */
        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
