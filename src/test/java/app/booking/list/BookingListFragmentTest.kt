package app.booking.list

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.booking.BookingFlowFragment
import ir.cyvimex.booking.OpenArticleAction
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.reading.ReadingDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.str

/**
 * A signed-in guest opens the bookings tab of the guest host: the list shows the booking that the
 * API keeps for the guest, and tapping its card opens the booking screen, whose terms link opens the article.
 */
@RunWith(AndroidJUnit4::class)
class BookingListFragmentTest {

    @Test
    fun bookingsTabShowsTheGuestsBookingAndOpensIt() {
        val (guestId, room) = GuestStart.guestWithABooking(api, "09120000077")
        GuestStart.signIn(api, guestId)

        GuestStart.start { activity, guest ->
            val tabHost = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
            val list = GuestStart.bookingList(activity, tabHost)
            assertTrue(list.isResumed)
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }

            val card = GuestStart.findCard(list.requireView())!!
            // The card's chat-info and detail buttons say what they do.
            assertEquals(listOf(activity.getString(R.string.s24bk_chat_info), activity.getString(R.string.s24bk_detail)),
                listOf(card.binding.btnChatInfo.text.toString(), card.binding.btnDetail.text.toString()))
            card.performClick()
            AppStart.idle()
            assertEquals(R.id.s24_bookings_booking_flow, tabHost.navController.currentDestination?.id)

            // The booking screen's terms link opens the booking conditions' article in this tab.
            OpenArticleAction(tabHost.childFragmentManager.primaryNavigationFragment as BookingFlowFragment).invoke()
            AppStart.idle()
            val article = tabHost.childFragmentManager.primaryNavigationFragment as ReadingDialog
            assertEquals("booking-conditions", article.requireArguments().getString("article"))
        }
    }


    companion object {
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
