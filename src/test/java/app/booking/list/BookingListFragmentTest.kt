package app.booking.list

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bookingui.BookingTicketCardView
import app.model.UserType
import app.network.UserInfoProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn
import stubs.server.J
import stubs.server.long
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate

/**
 * A signed-in guest opens the bookings tab of the guest host: the list shows the booking that the
 * API keeps for the guest, and tapping its card opens the booking screen.
 */
@RunWith(AndroidJUnit4::class)
class BookingListFragmentTest {

    @Test
    fun bookingsTabShowsTheGuestsBookingAndOpensIt() {
        val store = api.store
        val host = store.users.values.first()
        val guestId = store.nextId()
        store.users[guestId] = LinkedHashMap(host).apply {
            put("id", guestId); put("userName", "09120000077"); put("phoneNumber", "09120000077")
        }
        val room = stubs.server.activeRooms(store).first()
        val booking: J = priceBooking(store, room, mapOf(
            "fromDateTime" to LocalDate.now().plusDays(10).toString(),
            "toDateTime" to LocalDate.now().plusDays(12).toString(),
            "personCount" to 1,
        ), null)
        val bookingId = store.nextId()
        booking.putAll(mapOf("id" to bookingId, "code" to "CV$bookingId", "guestId" to guestId,
            "createdOn" to System.currentTimeMillis(), "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid"))
        store.bookings[bookingId] = booking

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", store.newToken(guestId)).putString("TOKEN_TYPE", "Bearer").commit()
        UserInfoProvider(app).setRole(UserType.Guest)

        val controller = AppStart.launch()
        try {
            val activity = controller.get() as FragmentActivity
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            AppStart.idle()
            val guest = activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<GuestFragment>().single()
            guest.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
                .selectedItemId = R.id.guest_home_menu_bookinglist_tab
            AppStart.idle()
            val tabHost = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val list = tabHost.childFragmentManager.fragments.filterIsInstance<BookingListFragment>().single()
            assertTrue(list.isResumed)
            measureAll(activity)
            val texts = AppStart.texts(activity)
            assertTrue(texts.toString(), room.str("roomName")!! in texts)

            val card = findCard(list.requireView())!!
            card.performClick()
            AppStart.idle()
            assertEquals(R.id.s24_bookings_booking_flow, tabHost.navController.currentDestination?.id)
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
        }
    }

    private fun findCard(view: View): BookingTicketCardView? = when (view) {
        is BookingTicketCardView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCard(view.getChildAt(it)) }
        else -> null
    }

    /** A layout pass over the window (Robolectric draws no frames), so the list binds its rows. */
    private fun measureAll(activity: Activity) {
        val decor = activity.window.decorView
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
        )
        decor.layout(0, 0, 1080, 1920)
        AppStart.idle()
        AppStart.measure(decor)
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
