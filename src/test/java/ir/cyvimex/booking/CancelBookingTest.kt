package ir.cyvimex.booking

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mergedSemanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * A signed-in guest opens their booking from the bookings tab and cancels it: the stand-in keeps
 * the booking cancelled by the guest. A cancel that the server refuses shows its message and leaves
 * the booking as it was.
 */
@RunWith(AndroidJUnit4::class)
class CancelBookingTest {

    @Test
    fun theGuestCancelsTheirBookingFromTheBookingScreen() {
        openTheBookingAndConfirmTheCancel("09120000441", {}) { activity, bookingId ->
            val status = GuestStart.waitFor(activity) {
                synchronized(api.store) { api.store.bookings[bookingId]!!.str("bookingStatus") }.takeIf { it == "CancelBookingByGuest" }
            }
            assertEquals("CancelBookingByGuest", status)
            // Its "Similar rooms" searches the booking's city: the search lists the city's rooms (a card's line starts with its city).
            val (roomName, cityName) = synchronized(api.store) {
                val room = api.store.room(api.store.bookings[bookingId]!!.long("roomId"))
                room.str("roomName")!! to api.store.city(room.long("cityId"))!!.str("faName")!!
            }
            clickText(activity, activity.getString(R.string.booking_similar_rooms))
            GuestStart.waitFor<List<String>>(activity) {
                AppStart.texts(activity).takeIf { texts -> roomName in texts && texts.any { it.startsWith("$cityName · ") } }
            }
            // under the city's page title (the page config of its city landing)
            assertTrue(AppStart.texts(activity).any { it.startsWith("اجاره ") && cityName in it })
        }
    }

    @Test
    fun aCancelTheServerRefusesShowsItsMessageAndTheBookingStays() {
        // The host rejects the request while the guest looks at it: the server no longer cancels it.
        openTheBookingAndConfirmTheCancel("09120000442", { id ->
            synchronized(api.store) { api.store.bookings[id]!!["bookingStatus"] = "RejectBookingByHost" }
        }) { activity, bookingId ->
            val message = GuestStart.waitFor(activity) {
                ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }
                    .mapNotNull { d -> d.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }
                    .firstOrNull { it.isNotBlank() && it != activity.getString(R.string.booking_cancel_confirmation) }
            }
            assertTrue(message, message.isNotBlank())
            assertEquals("RejectBookingByHost", synchronized(api.store) { api.store.bookings[bookingId]!!.str("bookingStatus") })
        }
    }

    /** Opens the guest's new booking from the bookings tab, taps Cancel booking, runs [beforeConfirm], confirms, then runs [then] while the screen is up. */
    private fun openTheBookingAndConfirmTheCancel(phone: String, beforeConfirm: (Long) -> Unit, then: (Activity, Long) -> Unit) {
        val (guestId, room) = GuestStart.guestWithABooking(api, phone)
        val bookingId = synchronized(api.store) { api.store.bookings.entries.last { it.value["guestId"] == guestId }.key }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
            GuestStart.findCard(tabHost.requireView())!!.performClick()
            AppStart.idle()
            assertEquals(R.id.s24_bookings_booking_flow, tabHost.navController.currentDestination?.id)
            clickText(activity, activity.getString(R.string.booking_cancel_booking))
            val confirm = GuestStart.waitFor(activity) {
                ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
            }
            beforeConfirm(bookingId)
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppStart.idle()
            then(activity, bookingId)
        }
    }

    /** Taps the Compose node that reads [text] once the screen shows it. */
    private fun clickText(activity: Activity, text: String) {
        val node = GuestStart.waitFor(activity) {
            mergedSemanticsNodes(activity.window.decorView).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle()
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
