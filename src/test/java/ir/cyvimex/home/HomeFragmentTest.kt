package ir.cyvimex.home

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.appComponent
import app.model.UserType
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.priceBooking
import stubs.server.str
import java.time.LocalDate
import java.time.Duration

/**
 * A signed-in guest's start opens the guest host on its home tab: the home shows the rooms that
 * the API stand-in keeps, and its search field opens the search flow.
 */
@RunWith(AndroidJUnit4::class)
class HomeFragmentTest {
    private fun signInGuest(userId: Long = api.store.users.keys.first()) {
        val store = api.store
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", store.newToken(userId)).putString("TOKEN_TYPE", "Bearer").commit()
        // As a sign-in leaves it (session.UserLogin): the token stored, the user marked signed in.
        val users = appComponent(app).getNavigator()
        users.setRole(UserType.Guest)
        users.loggedIn.value = true
    }

    /** Starts the app as a signed-in guest and waits for the home tab to show [text]. */
    private fun startOnHome(text: String, block: (FragmentActivity, NavHostFragment) -> Unit) {
        val controller = AppStart.launch()
        try {
            val activity = controller.get() as FragmentActivity
            // The app's start may show the update dialog of the stand-in's settings first.
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            AppStart.idle()
            val guest = activity.supportFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<GuestFragment>().single()
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            assertEquals(R.id.s24_home_fragment, tab.navController.currentDestination?.id)
            await(activity) { text in AppStart.texts(activity) }
            block(activity, tab)
        } finally {
            controller.pause().stop().destroy()
            AppStart.idle()
        }
    }

    @Test
    fun theHomeShowsTheRoomsTheApiKeeps() {
        // The newest live room comes first in the home's rooms section; renamed here, so that only
        // the API's own record can show the name.
        val newest = activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L }
        newest["roomName"] = "Home test cottage"
        signInGuest()
        startOnHome("Home test cottage") { activity, _ ->
            assertTrue("اقامتگاه‌های تازه" in AppStart.texts(activity))
        }
    }

    @Test
    fun theSearchFieldOpensTheSearchFlow() {
        signInGuest()
        startOnHome("Where are you going?") { activity, tab ->
            val field = nodes(activity).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
            field.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            assertEquals(R.id.searchFlowFragment, tab.navController.currentDestination?.id)
        }
    }

    @Test
    fun theGuestsActiveBookingShowsOnTheHome() {
        val store = api.store
        val guestId = store.nextId()
        store.users[guestId] = LinkedHashMap(store.users.values.first()).apply {
            put("id", guestId); put("userName", "09120000078"); put("phoneNumber", "09120000078")
        }
        val room = activeRooms(store).first()
        val booking = priceBooking(store, room, mapOf(
            "fromDateTime" to LocalDate.now().plusDays(10).toString(),
            "toDateTime" to LocalDate.now().plusDays(12).toString(),
            "personCount" to 1,
        ), null)
        val bookingId = store.nextId()
        booking.putAll(mapOf("id" to bookingId, "code" to "CV$bookingId", "guestId" to guestId,
            "createdOn" to System.currentTimeMillis(), "bookingStatus" to "NewBooking", "paymentStatus" to "Unpaid"))
        store.bookings[bookingId] = booking
        signInGuest(guestId)
        startOnHome("Your active bookings") { activity, _ ->
            assertTrue(AppStart.texts(activity).toString(), room.str("roomName") in AppStart.texts(activity))
            // The card's options button (the clickable after its payment button) opens the booking's sheet.
            val payment = nodes(activity).indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "در انتظار تایید" } == true }
            nodes(activity).drop(payment + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            await(activity) { "Chat with the host" in AppStart.texts(activity) }
        }
    }

    private fun await(activity: FragmentActivity, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            AppStart.measure(activity.window.decorView)
            Thread.sleep(20)
        }
        assertTrue(AppStart.texts(activity).toString(), done())
    }

    private fun nodes(activity: FragmentActivity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walkSemantics(node: SemanticsNode) {
            out += node
            node.children.forEach(::walkSemantics)
        }
        fun walk(view: View) {
            if (view is RootForTest) walkSemantics(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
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
