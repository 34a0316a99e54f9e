package ir.cyvimex.chat

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.PagedState
import app.network.UserInfoProvider
import app.repository.standInRemoteSource
import chatdata.ChatRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInRule

/** The conversation screen's view model loads a booking's chat from the API stand-in. */
@RunWith(AndroidJUnit4::class)
class ChatViewModelTest {
    @get:Rule val api = ApiStandInRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun guestOpensTheChatOfHisBooking() {
        // seedBooking returns the host's id, which becomes the message's sender.
        val host = seedBooking(910L, "NewBooking")
        synchronized(api.standIn.store) {
            api.standIn.store.messages += linkedMapOf("messageId" to 911L, "bookingId" to 910L, "userId" to host,
                "message" to "خوش آمدید", "createdOn" to 1_700_000_000_000L, "isMessageRead" to false)
        }

        val state = load(910L)

        assertTrue(state.messages is PagedState.PopulatedState)
        assertEquals(listOf("خوش آمدید"), state.messages.getItems().map { it.message })
        assertEquals(host, state.messages.getItems().single().senderId)
        // The booking is NewBooking and belongs to the signed-in guest, so messaging is expected
        // to be open.
        assertTrue(state.isAllowMessaging)
        assertTrue(state.roomName != null)
    }

    @Test
    fun aBookingOfSomeoneElseShowsTheErrorAndNoDetails() {
        // The booking's guest is 999, but the token signs in as 901, so the booking belongs to
        // someone else.
        seedBooking(920L, "NewBooking", guest = 999L)

        val state = load(920L)

        assertTrue(state.messages is PagedState.ErrorState)
        assertNull(state.roomName)
        assertNull(state.partner)
    }

    /** A booking of the seed host's room by [guest]; signs in as guest 901. Returns the host's id. */
    private fun seedBooking(id: Long, status: String, guest: Long = 901L): Long {
        val store = api.standIn.store
        val host = synchronized(store) {
            // The host is the seeded user whose user name is 09120000001; the test fails here if
            // the seed lacks that user.
            val host = (store.userByName("09120000001")!!["id"] as Number).toLong()
            // The first room of that host; first throws if the host has no room.
            val room = store.rooms.values.first { (it["hostId"] as Number).toLong() == host }
            // User 901 is written on every call, so either test can run first.
            store.users[901L] = linkedMapOf("id" to 901L, "userName" to "09120000901", "firstName" to "Sara", "lastName" to "Guest")
            store.tokens["guest-token"] = 901L
            store.bookings[id] = linkedMapOf("id" to id, "code" to "CV$id", "roomId" to room["id"], "hostId" to host,
                "guestId" to guest, "fromDate" to "2030-01-10", "toDate" to "2030-01-12", "personCount" to 2, "extraPersonCount" to 0,
                "itemPrices" to listOf<Any>(), "totalAmount" to 100.0, "totalPaymentAmount" to 100.0, "totalDiscountAmount" to 0.0,
                "bookingStatus" to status, "paymentStatus" to "Unpaid", "createdOn" to 1L)
            host
        }
        // Mode 0 is MODE_PRIVATE; commit writes synchronously, so UserInfoProvider reads the token
        // right away.
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "guest-token").putString("TOKEN_TYPE", "Bearer").commit()
        return host
    }

    private fun load(bookingId: Long): app.chat.conversation.ConversationStateModel {
        val users = UserInfoProvider(app)
        val viewModel = ChatViewModel(bookingId, ChatRepository(standInRemoteSource(app, api.baseUrl, users)))
        // A ten-second deadline, so a load that never settles returns its last state instead of
        // hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.messages is PagedState.LoadedState && System.currentTimeMillis() < deadline) {
            // Idling runs the work posted to the main thread, and the short sleep gives the
            // network call time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.state.value
    }
}
