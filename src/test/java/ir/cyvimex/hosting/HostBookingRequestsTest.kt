package ir.cyvimex.hosting

import android.view.ViewGroup
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bookingui.BookingTicketCardView
import app.hosting.HostingsViewModel
import app.intent.IntentResultHolder
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.int
import stubs.server.long
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate

/**
 * The host's booking requests: a guest's request (sent through the stand-in's API) waits for the
 * host; from the start the seeded host opens the requests by the dashboard's "Review and respond",
 * sees the guest's request and accepts it; the stand-in records the answer and the guest's side
 * reads it. A request that was answered meanwhile is refused with the stand-in's message.
 */
@RunWith(AndroidJUnit4::class)
class HostBookingRequestsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theHostOpensTheRequestsFromTheDashboardAndAcceptsAGuestsRequest() {
        val (guestToken, bookingId) = guestRequest("09120000071", fromDay = 40)
        val roomName = roomName(bookingId)
        withRequestsOpen { activity, list ->
            val card = HostStart.waitFor(activity) { card(list, roomName) }
            assertTrue(AppStart.texts(activity).toString(), "شماره رزرو: CV$bookingId" in AppStart.texts(activity))
            acceptButton(card).performClick()
            HostStart.waitFor(activity) { synchronized(api.store) { api.store.bookings[bookingId]!!.str("bookingStatus").takeIf { it != "NewBooking" } } }
            synchronized(api.store) { assertEquals("AcceptBookingByHost", api.store.bookings[bookingId]!!.str("bookingStatus")) }
            // The card shows the answered request: its action is no longer the accept.
            val accept = app.getString(R.string.accept_factor)
            HostStart.waitFor<BookingTicketCardView>(activity) { card(list, roomName)?.takeIf { accept !in texts(it) } }
        }
        // The guest's side reads the host's answer.
        val status = JSONObject(post("api/v1/Booking/GetBookingStatus?bookingId=$bookingId", "{}", guestToken))
        assertEquals("AcceptBookingByHost", status.getString("bookingStatus"))
    }

    @Test
    fun aRequestAnsweredMeanwhileIsRefusedWithTheStandInsMessage() {
        val (_, bookingId) = guestRequest("09120000072", fromDay = 50)
        val roomName = roomName(bookingId)
        withRequestsOpen { activity, list ->
            val card = HostStart.waitFor(activity) { card(list, roomName) }
            // The guest cancels before the host answers.
            synchronized(api.store) { api.store.bookings[bookingId]!!["bookingStatus"] = "CancelBookingByGuest" }
            acceptButton(card).performClick()
            val viewModel = ViewModelProvider(list)[HostingsViewModel::class.java]
            val error = HostStart.waitFor(activity) { viewModel.state.value?.error?.value }
            assertTrue(error, error.startsWith("این درخواست قبلا پاسخ داده شده است"))
            assertTrue(viewModel.state.value!!.performingAccepts.isEmpty())
            synchronized(api.store) { assertEquals("CancelBookingByGuest", api.store.bookings[bookingId]!!.str("bookingStatus")) }
        }
    }

    /** From the start, the seeded host's dashboard and its "Review and respond": [block] gets the requests' list. */
    private fun withRequestsOpen(block: (FragmentActivity, HostingListFragment) -> Unit) {
        IntentResultHolder.intentResults.value = null
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            val dashboard = HostStart.waitFor(activity) { tab(host).takeIf { it.navController.currentDestination?.id == R.id.s25_dashboard_fragment } }
            HostStart.click(activity, app.getString(R.string.confirm_and_responding))
            HostStart.waitFor(activity) { dashboard.navController.currentDestination?.id?.takeIf { it == R.id.s25_hostings_fragment } }
            val hostings = HostStart.waitFor(activity) { dashboard.childFragmentManager.primaryNavigationFragment as? HostingsFragment }
            val list = HostStart.waitFor(activity) { hostings.childFragmentManager.findFragmentByTag("HostingsTag") as? HostingListFragment }
            block(activity, list)
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    private fun tab(host: HostFragment) = host.childFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun card(list: HostingListFragment, roomName: String): BookingTicketCardView? =
        (list.view as? ViewGroup)?.descendants?.filterIsInstance<BookingTicketCardView>()?.firstOrNull { roomName in texts(it) }

    private fun texts(view: ViewGroup): List<String> =
        view.descendants.filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    private fun acceptButton(card: BookingTicketCardView): android.widget.TextView =
        card.descendants.filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.toString() == app.getString(R.string.accept_factor) }

    private fun roomName(bookingId: Long): String =
        synchronized(api.store) { api.store.rooms[api.store.bookings[bookingId]!!.long("roomId")]!!.str("roomName")!! }

    /** A new guest's booking request for one of the seeded host's rooms that waits for the host, sent through the stand-in's API; gives the guest's token and the booking's id. */
    private fun guestRequest(phone: String, fromDay: Long): Pair<String, Long> {
        val body = mapOf(
            "fromDateTime" to LocalDate.now().plusDays(fromDay).toString(),
            "toDateTime" to LocalDate.now().plusDays(fromDay + 2).toString(),
            "personCount" to 1,
        )
        val (token, roomId) = synchronized(api.store) {
            val store = api.store
            val hostId = store.users.values.first { it.str("userName") == "09120000001" }.long("id")
            val guestId = store.nextId()
            store.users[guestId] = LinkedHashMap(store.users.values.first()).apply {
                put("id", guestId); put("userName", phone); put("phoneNumber", phone)
            }
            val room = activeRooms(store).first { it.long("hostId") == hostId && (it.int("personCapacity") ?: 0) >= 1 && priceBooking(store, it, body, null)["isInstant"] == false }
            store.newToken(guestId) to room.long("id")!!
        }
        val json = JSONObject(body).put("roomId", roomId).toString()
        val created = JSONObject(post("api/v2/Bookings/CreateBooking", json, token))
        return token to created.getLong("bookingId")
    }

    private fun post(path: String, json: String, bearer: String): String {
        val request = Request.Builder().url(api.baseUrl + path).post(json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer $bearer").build()
        return OkHttpClient().newCall(request).execute().use { response ->
            val text = response.body!!.string()
            assertTrue(text, response.isSuccessful)
            text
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
