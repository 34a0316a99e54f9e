package ir.cyvimex.booking_preview

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import app.di.FormatUtils
import app.mergedSemanticsNodes
import app.util.format.formatAmount
import app.util.format.formatGrouped
import app.util.format.numberToPersian
import app.windowRoots
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.booking.BookingFlowFragment
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.room_detail_v2.RoomCalendarSteps
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.robolectric.shadows.ShadowChoreographer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import androidx.test.ext.junit.runners.AndroidJUnit4
import money.Price
import stubs.server.ApiStandIn
import stubs.server.dbl
import stubs.server.int
import stubs.server.long
import stubs.server.map
import stubs.server.str
import java.time.LocalDate

/**
 * A guest's booking from the start, through the app's own buttons: the home's room card, the
 * room's calendar, Book, the booking preview (one guest picked from its guests menu), the send, and on
 * the booking's screen Pay, which the stand-in's gateway step completes.
 */
@RunWith(AndroidJUnit4::class)
class GuestBookingJourneyTest {

    @Test
    fun aGuestBooksARoomFromTheHomeAndPaysForIt() {
        val guestId = GuestStart.newGuest(api, "09120000095")
        // The home's rooms section shows the newest live room first; its nights are instant, so the
        // booking is accepted as it is sent and may be paid at once.
        val room = synchronized(api.store) { api.store.room(600L) }
        val name = room.str("roomName")!!
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val home = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val detail = RoomCalendarSteps.openRoomFromHome(activity, home, name)
            val months = GuestStart.waitFor(activity) { detail.viewModel.stateFlow.value.calendarData.asOk()?.data }
            RoomCalendarSteps.tapBook(activity)
            RoomCalendarSteps.tapDay(activity, months, RoomCalendarSteps.cell(months, LocalDate.now().plusDays(10)))
            RoomCalendarSteps.tapDay(activity, months, RoomCalendarSteps.cell(months, LocalDate.now().plusDays(12)))
            GuestStart.waitFor(activity) { detail.viewModel.stateFlow.value.dateSelection.takeIf { it.hasSelection() } }
            RoomCalendarSteps.tapBook(activity)
            GuestStart.waitFor(activity) { home.navController.currentDestination?.takeIf { it.id == R.id.s25_booking_preview_fragment } }

            // The room's link from the home carries no guests: the guest picks one in the guests' menu.
            // The price's spinner is an endless animation: frames run only as the waits advance the clock.
            ShadowChoreographer.setPaused(true)
            RoomCalendarSteps.tap(node(activity, activity.getString(R.string.person_count_dropdown_empty_field)))
            RoomCalendarSteps.tap(node(activity, activity.getString(R.string.book_eachPerson, FormatUtils.formatLocalized(1))))
            GuestStart.waitFor(activity) { activity.getString(R.string.person_count_dropdown_display_field_adults, FormatUtils.formatLocalized(1)).takeIf { it in AppStart.texts(activity) } }
            GuestStart.waitFor(activity) { activity.getString(R.string.total_price_breakdown).takeIf { it in AppStart.texts(activity) } }
            ShadowChoreographer.setPaused(false)
            RoomCalendarSteps.tap(node(activity, "Send booking request"))
            val booking = GuestStart.waitFor(activity) { synchronized(api.store) { api.store.bookings.values.firstOrNull { it.long("guestId") == guestId } } }
            synchronized(api.store) {
                assertEquals(600L, booking.long("roomId"))
                assertEquals(1, booking.int("personCount"))
                assertEquals(LocalDate.now().plusDays(10).toString(), booking.str("fromDate"))
                assertEquals("AcceptBookingByHost", booking.str("bookingStatus"))
            }

            // The booking's screen opens in the preview's place; Pay refers the payment to the
            // gateway, whose page (the stand-in's gateway step) completes it.
            GuestStart.waitFor(activity) { home.childFragmentManager.primaryNavigationFragment as? BookingFlowFragment }
            // Its summary reads the booking's prices: the nights' price and the amount to pay.
            val nightsLabel = activity.getString(R.string.booking_summary_total_nights, 2.formatGrouped())
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { nightsLabel in it } }
            synchronized(api.store) {
                assertEquals(toman(booking.dbl("totalAmount")!! - booking.dbl("extraPersonAmount")!!), shownAfter(activity, nightsLabel))
                assertEquals(toman(booking.dbl("totalPaymentAmount")!!), shownAfter(activity, activity.getString(R.string.booking_summary_payable)))
            }
            RoomCalendarSteps.tap(node(activity, "Pay"))
            val code = GuestStart.waitFor(activity) { synchronized(api.store) { booking.map("pendingPayment")?.str("code") } }
            OkHttpClient().newCall(Request.Builder().url(api.baseUrl + "standin/gateway/$code").build()).execute()
                .use { assertTrue(it.body!!.string(), it.isSuccessful) }
            synchronized(api.store) {
                assertEquals("Paid", booking.str("paymentStatus"))
                assertEquals("ConfirmBooking", booking.str("bookingStatus"))
            }
        }

        // The Bookings tab loads the guest's trips when the app starts: at the next start its card
        // shows the booking.
        val bookingCode = synchronized(api.store) { api.store.bookings.values.first { it.long("guestId") == guestId }.str("code")!! }
        GuestStart.start { activity, guest ->
            GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { texts -> name in texts && texts.any { it.endsWith(bookingCode) } } }
        }
    }

    /** The text shown after [label] (a summary row's amount). */
    private fun shownAfter(activity: Activity, label: String): String = AppStart.texts(activity).let { it[it.indexOf(label) + 1] }

    private fun toman(amount: Double) = formatAmount(numberToPersian(Price(amount.toInt())))

    /** The enabled clickable node with [text] on screen (in the newest window first, such as a menu). */
    private fun node(activity: Activity, text: String): SemanticsNode = GuestStart.waitFor(activity) {
        windowRoots().reversed().flatMap { mergedSemanticsNodes(it) }.firstOrNull { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Disabled) == null
        }
    }

    companion object {
        private lateinit var api: ApiStandIn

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
