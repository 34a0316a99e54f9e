package ir.cyvimex.chat

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.test.ext.junit.runners.AndroidJUnit4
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
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.obj
import stubs.server.str

/**
 * A signed-in guest chats with the host of a booking: from the bookings tab, the booking card's
 * chat button opens the booking's conversation with the messages that the API keeps, and a typed
 * message is sent to the API and shown.
 */
@RunWith(AndroidJUnit4::class)
class ConversationTest {
    @Test
    fun theCardsChatButtonOpensTheConversationAndSendsAMessage() {
        val bookingId = bookingWithAHostMessage("09120008101", "Welcome, the keys are at the desk")
        GuestStart.start { activity, guest ->
            val conversation = openConversation(activity, guest)
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { "Welcome, the keys are at the desk" in it } }

            conversation.requireView().findViewById<EditText>(R.id.messageInput)!!.setText("Is there parking?")
            conversation.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
            GuestStart.waitFor(activity) {
                synchronized(api.store) { api.store.messages.any { it.long("bookingId") == bookingId && it.str("message") == "Is there parking?" } }.takeIf { it }
            }
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { "Is there parking?" in it } }
            assertEquals("", conversation.requireView().findViewById<EditText>(R.id.messageInput)!!.text.toString())
        }
    }

    @Test
    fun aMessageThatTheApiRefusesIsNotShownAndItsReasonIsToasted() {
        val bookingId = bookingWithAHostMessage("09120008102", "See you soon")
        GuestStart.start { activity, guest ->
            val conversation = openConversation(activity, guest)
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { "See you soon" in it } }
            // The host cancels meanwhile: the API closes the booking's chat.
            synchronized(api.store) { api.store.bookings[bookingId]!!["bookingStatus"] = "CancelledByHost" }

            conversation.requireView().findViewById<EditText>(R.id.messageInput)!!.setText("Still on?")
            conversation.requireView().findViewById<View>(R.id.sendButton)!!.performClick()
            GuestStart.waitFor(activity) { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("گفتگو برای این رزرو بسته است") } }
            assertFalse("Still on?" in AppStart.texts(activity))
            assertFalse(synchronized(api.store) { api.store.messages.any { it.str("message") == "Still on?" } })
        }
    }

    @Test
    fun aPushedMessagesLinkOpensItsConversationInTheBookingsTab() {
        val bookingId = bookingWithAHostMessage("09120008103", "Your room is ready")
        // As FCMService's notification starts MainActivity: the booking's ConversationDirection in the extras.
        val intent = AppStart.launcherIntent().putExtra("direction", app.deeplink.ConversationDirection(bookingId))
        GuestStart.start(intent) { activity, guest ->
            GuestStart.waitFor(activity) {
                guest.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ConversationFragment>().firstOrNull()
            }
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { "Your room is ready" in it } }
            assertEquals(R.id.guest_home_menu_bookinglist_tab, GuestStart.bottomBar(guest).selectedItemId)
        }
    }

    /** A new guest with a booking request and, in it, a message from the room's host; gives the booking's id. */
    private fun bookingWithAHostMessage(phone: String, text: String): Long {
        // Frees the room's days that an earlier test of the class booked.
        synchronized(api.store) { api.store.bookings.values.forEach { it["bookingStatus"] = "CancelledByGuest" } }
        val (guestId, room) = GuestStart.guestWithABooking(api, phone)
        val bookingId = synchronized(api.store) {
            val booking = api.store.bookings.values.single { it.long("guestId") == guestId }
            api.store.messages += obj("messageId" to api.store.nextId(), "bookingId" to booking["id"], "userId" to room.long("hostId"),
                "message" to text, "createdOn" to System.currentTimeMillis(), "isMessageRead" to false)
            booking.long("id")!!
        }
        GuestStart.signIn(api, guestId)
        return bookingId
    }

    /** The bookings tab's card, its chat button tapped; gives the conversation screen. */
    private fun openConversation(activity: android.app.Activity, guest: ir.cyvimex.guest.GuestFragment): Fragment {
        val tab = GuestStart.openTab(guest, R.id.guest_home_menu_bookinglist_tab)
        val list = GuestStart.bookingList(activity, tab)
        val card = GuestStart.waitFor(activity) { GuestStart.findCard(list.requireView()) }
        assertTrue(card.binding.primaryButton.isEnabled)
        card.binding.primaryButton.performClick()
        AppStart.idle()
        return GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().firstOrNull() }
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
