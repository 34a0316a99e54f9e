package ir.cyvimex.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.R
import app.p13.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str

/**
 * A signed-in guest's start opens the guest host on its home tab: the home shows the rooms that
 * the API stand-in keeps, and its search field opens the search flow.
 */
@RunWith(AndroidJUnit4::class)
class HomeFragmentTest {
    /** Starts the app as a signed-in guest and waits for the home tab to show [text]. */
    private fun startOnHome(text: String, block: (FragmentActivity, NavHostFragment) -> Any?) {
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            assertEquals(R.id.s24_home_fragment, tab.navController.currentDestination?.id)
            GuestStart.waitFor(activity) { text.takeIf { it in AppStart.texts(activity) } }
            block(activity, tab)
        }
    }

    @Test
    fun theHomeShowsTheRoomsTheApiKeeps() {
        // The newest live room comes first in the home's rooms section; renamed here, so that only
        // the API's own record can show the name.
        val newest = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        newest["roomName"] = "Home test cottage"
        GuestStart.signIn(api)
        startOnHome("Home test cottage") { activity, _ ->
            assertTrue("اقامتگاه‌های تازه" in AppStart.texts(activity))
        }
    }

    @Test
    fun theSearchFieldOpensTheSearchFlow() {
        GuestStart.signIn(api)
        startOnHome("Where are you going?") { activity, tab ->
            val field = mergedSemanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            field.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            assertEquals(R.id.searchFlowFragment, tab.navController.currentDestination?.id)
        }
    }

    @Test
    fun theGuestsActiveBookingShowsOnTheHome() {
        val (guestId, room) = GuestStart.guestWithABooking(api, "09120000078")
        GuestStart.signIn(api, guestId)
        startOnHome("Your active bookings") { activity, _ ->
            assertTrue(AppStart.texts(activity).toString(), room.str("roomName") in AppStart.texts(activity))
            // The card's options button (the clickable after its payment button) opens the booking's sheet.
            val payment = mergedSemanticsNodes(activity.window.decorView).indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "در انتظار تایید" } == true }
            mergedSemanticsNodes(activity.window.decorView).drop(payment + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            GuestStart.waitFor(activity) { "Chat with the host".takeIf { it in AppStart.texts(activity) } }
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
