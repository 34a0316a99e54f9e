package ir.cyvimex.factor

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bookingui.BookingTicketCardView
import app.ui.cancelinfo.CancelInfoView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.cyvetia.CyveTiaFragment
import ir.cyvimex.host.HostFragment
import ir.cyvimex.host.HostStart
import ir.cyvimex.hosting.hostings.HostingsFragment
import ir.cyvimex.hosting.list.HostingListFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.int
import stubs.server.long
import stubs.server.maps
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate

/**
 * The booking's factor: a guest's request that the host accepted and the guest paid through the
 * stand-in's gateway, whose last night was cancelled since. From the start, the host opens the
 * request's detail from the requests' list; its cancelled nights' summary opens the factor, which
 * shows the booking's room and the host's transactions as the stand-in keeps them. A factor that
 * the stand-in refuses shows its error, and "Try again" asks again.
 */
@RunWith(AndroidJUnit4::class)
class FactorFragmentTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theDetailsCancelledNightsOpenTheFactorWithTheRoomAndTheHostsTransactions() {
        val bookingId = paidBookingWithACancelledNight("09120000081", fromDay = 110)
        val (roomName, titles) = synchronized(api.store) {
            roomName(bookingId) to api.store.transactions.filter { it.long("bookingId") == bookingId }.associate { it.str("paymentReasonType") to it.str("paymentReasonTypeTitle")!! }
        }
        withFactorOpen(roomName) { activity, factor ->
            val shown = HostStart.waitFor(activity) { texts(factor).takeIf { roomName in it && titles["HostShare"] in it } }
            // The host's factor lists the host's share, not the guest's payment through the gateway.
            assertFalse(shown.toString(), titles["Deposit"] in shown)
            // The factor's cancelled nights row: the stand-in's one cancelled night of the stay.
            val cancelled = (factor.requireView() as ViewGroup).descendants.filterIsInstance<CancelInfoView>().single()
            assertEquals(1, cancelled.cancelledNights)
        }
    }

    @Test
    fun aFactorTheStandInRefusesShowsItsErrorAndTryAgainAsksAgain() {
        val bookingId = paidBookingWithACancelledNight("09120000082", fromDay = 120)
        val roomName = synchronized(api.store) { roomName(bookingId) }
        val hostId = synchronized(api.store) { api.store.bookings[bookingId]!!.long("hostId") }
        withFactorOpen(roomName, beforeTap = {
            // The booking passes to another host while the detail is open: the stand-in refuses the factor.
            synchronized(api.store) { api.store.bookings[bookingId]!!["hostId"] = -1L }
        }) { activity, factor ->
            val tryAgain = HostStart.waitFor(activity) { shownText(factor.requireView(), app.getString(R.string.ALL_tryAgain)) }
            // The stand-in's 403: the app's access error.
            assertTrue(texts(factor).toString(), texts(factor).any { it.startsWith("خطای دسترسی") })
            synchronized(api.store) { api.store.bookings[bookingId]!!["hostId"] = hostId }
            tryAgain.performClick()
            // The stand-in answers now: the factor shows the booking's room.
            val shown = HostStart.waitFor(activity) { texts(factor).takeIf { roomName in it } }
            assertTrue(shown.toString(), titleOfHostShare(bookingId) in shown)
        }
    }

    private fun titleOfHostShare(bookingId: Long): String = synchronized(api.store) {
        api.store.transactions.single { it.long("bookingId") == bookingId && it.str("paymentReasonType") == "HostShare" }.str("paymentReasonTypeTitle")!!
    }

    /**
     * From the start, the seeded host's dashboard, its requests, the request's card of [roomName]
     * and its detail, whose cancelled nights' summary ([beforeTap] runs before its tap) opens the
     * factor: [block] gets the factor once it is the tab's screen.
     */
    private fun withFactorOpen(roomName: String, beforeTap: () -> Unit = {}, block: (FragmentActivity, FactorFragment) -> Unit) {
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val tab = HostStart.waitFor(activity) { tab(host).takeIf { it.navController.currentDestination?.id == R.id.s25_dashboard_fragment } }
            HostStart.click(activity, app.getString(R.string.confirm_and_responding))
            val hostings = HostStart.waitFor(activity) { tab.childFragmentManager.primaryNavigationFragment as? HostingsFragment }
            val list = HostStart.waitFor(activity) { hostings.childFragmentManager.findFragmentByTag("HostingsTag") as? HostingListFragment }
            HostStart.waitFor(activity) {
                (list.view as? ViewGroup)?.descendants?.filterIsInstance<BookingTicketCardView>()?.firstOrNull { card -> roomName in texts(card) }
            }.performClick()
            val detail = HostStart.waitFor(activity) { tab.childFragmentManager.primaryNavigationFragment as? CyveTiaFragment }
            // The detail's cancelled nights' summary, scrolled to where it shows.
            val summary = HostStart.waitFor(activity) {
                (detail.view as? ViewGroup)?.descendants?.filterIsInstance<CancelInfoView>()?.firstOrNull()?.takeIf { it.isShown } ?: run {
                    (detail.view as? ViewGroup)?.descendants?.filterIsInstance<RecyclerView>()?.forEach { it.scrollBy(0, 400) }
                    null
                }
            }
            beforeTap()
            summary.binding.cancelledNightsText.performClick()
            HostStart.waitFor(activity) { tab.navController.currentDestination?.id?.takeIf { it == R.id.s25_host_factor } }
            val factor = HostStart.waitFor(activity) { (tab.childFragmentManager.primaryNavigationFragment as? FactorFragment)?.takeIf { it.view != null } }
            block(activity, factor)
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    private fun tab(host: HostFragment) = host.childFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun texts(view: View): List<String> =
        (view as? ViewGroup)?.descendants?.filterIsInstance<android.widget.TextView>()?.filter { it.isShown }?.map { it.text.toString() }?.toList().orEmpty()

    private fun texts(fragment: FactorFragment): List<String> = texts(fragment.requireView())

    private fun shownText(root: View, text: String): android.widget.TextView? =
        (root as? ViewGroup)?.descendants?.filterIsInstance<android.widget.TextView>()?.firstOrNull { it.isShown && it.text.toString() == text }

    private fun roomName(bookingId: Long): String = api.store.rooms[api.store.bookings[bookingId]!!.long("roomId")]!!.str("roomName")!!

    /**
     * Through the stand-in's API: a new guest's request for one of the seeded host's rooms, the
     * host's accept and the guest's payment through the stand-in's gateway; then the stay's last
     * night is cancelled (the store keeps it among the booking's canceledNights). Gives the booking's id.
     */
    private fun paidBookingWithACancelledNight(phone: String, fromDay: Long): Long {
        val body = mapOf(
            "fromDateTime" to LocalDate.now().plusDays(fromDay).toString(),
            "toDateTime" to LocalDate.now().plusDays(fromDay + 3).toString(),
            "personCount" to 1,
        )
        val (guestToken, hostToken, roomId) = synchronized(api.store) {
            val store = api.store
            val hostId = store.users.values.first { it.str("userName") == "09120000001" }.long("id")!!
            val guestId = store.nextId()
            store.users[guestId] = LinkedHashMap(store.users.values.first()).apply {
                put("id", guestId); put("userName", phone); put("phoneNumber", phone)
            }
            val room = activeRooms(store).first { it.long("hostId") == hostId && (it.int("personCapacity") ?: 0) >= 1 && priceBooking(store, it, body, null)["isInstant"] == false }
            Triple(store.newToken(guestId), store.newToken(hostId), room.long("id")!!)
        }
        val bookingId = JSONObject(post("api/v2/Bookings/CreateBooking", JSONObject(body).put("roomId", roomId).toString(), guestToken)).getLong("bookingId")
        post("api/v1/HostBookingRequests/accept", JSONObject().put("bookingId", bookingId).toString(), hostToken)
        val code = JSONObject(post("api/v1/Booking/BookingPayment", JSONObject().put("bookingId", bookingId).put("gatewayId", 1).toString(), guestToken)).getString("paymentCode")
        get("standin/gateway/$code")
        synchronized(api.store) {
            val booking = api.store.bookings[bookingId]!!
            assertEquals("ConfirmBooking", booking.str("bookingStatus"))
            val prices = booking.maps("itemPrices")
            booking["itemPrices"] = prices.dropLast(1)
            booking["canceledNights"] = prices.takeLast(1)
        }
        return bookingId
    }

    private fun post(path: String, json: String, bearer: String): String =
        call(Request.Builder().url(api.baseUrl + path).post(json.toRequestBody("application/json".toMediaType())).header("Authorization", "Bearer $bearer").build())

    private fun get(path: String): String = call(Request.Builder().url(api.baseUrl + path).build())

    private fun call(request: Request): String = OkHttpClient().newCall(request).execute().use { response ->
        val text = response.body!!.string()
        assertTrue(text, response.isSuccessful)
        text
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
