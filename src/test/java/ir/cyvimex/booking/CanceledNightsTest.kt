package ir.cyvimex.booking

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mergedSemanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.booking.canceleddetail.CanceledInfoDialog
import ir.cyvimex.guest.GuestStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.maps
import stubs.server.str

/**
 * A guest's confirmed booking that lost a night: the guest opens it from the bookings tab, taps the
 * canceled nights row, and the sheet lists the canceled night's day.
 */
@RunWith(AndroidJUnit4::class)
class CanceledNightsTest {

    @Test
    fun theCanceledNightsRowOpensTheSheetWithTheCanceledNights() {
        val (guestId, room) = GuestStart.guestWithABooking(api, "09120000443")
        synchronized(api.store) {
            val booking = api.store.bookings.values.last { it["guestId"] == guestId }
            booking["bookingStatus"] = "ConfirmBooking"
            booking["paymentStatus"] = "Paid"
            // The stay's last night was cancelled: it leaves the stay's prices for the canceled nights.
            val prices = booking.maps("itemPrices")
            booking["itemPrices"] = prices.dropLast(1)
            booking["canceledNights"] = prices.takeLast(1)
        }
        GuestStart.signIn(api, guestId)
        GuestStart.start { activity, guest ->
            val tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
            GuestStart.findCard(tabHost.requireView())!!.performClick()
            AppStart.idle()
            val to = activity.getString(R.string.price_range_to)
            // The row's button stands after its "to" label.
            val open = GuestStart.waitFor(activity) {
                mergedSemanticsNodes(activity.window.decorView)
                    .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == to } == true }
                    ?.let { label -> label.parent?.children?.dropWhile { it.id != label.id }?.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            }
            open.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            assertEquals(R.id.s24_bookings_canceled_info, tabHost.navController.currentDestination?.id)
            val sheet = GuestStart.waitFor(activity) {
                tabHost.childFragmentManager.fragments.filterIsInstance<CanceledInfoDialog>().firstOrNull()?.takeIf { it.view != null }
            }
            // One row a canceled night, its day's name at the start.
            val rows = GuestStart.waitFor(activity) {
                GuestStart.layOut(activity)
                rowsUnder(sheet.requireView()).takeIf { it.isNotEmpty() }
            }
            assertEquals(1, rows.size)
            assertTrue(rows.toString(), !rows.single().isNullOrBlank())
            assertTrue(sheet.isAdded)
        }
    }

    /** The titles of the sheet's rows (app.booking.ui4.TitleDescriptionRow: the title is its first text). */
    private fun rowsUnder(view: android.view.View): List<CharSequence?> = when {
        view.javaClass.simpleName == "TitleDescriptionRow" -> listOf(((view as android.view.ViewGroup).getChildAt(0) as android.widget.TextView).text)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { rowsUnder(view.getChildAt(it)) }
        else -> emptyList()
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
