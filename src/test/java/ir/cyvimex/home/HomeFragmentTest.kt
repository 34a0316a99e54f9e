package ir.cyvimex.home

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.R
import app.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestFragment
import ir.cyvimex.guest.GuestStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.obj
import stubs.server.str

/**
 * A signed-in guest's start opens the guest host on its home tab: the home shows the rooms that
 * the API stand-in keeps and each section type of its home page with their clicks, and its search
 * field opens the search flow.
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
        // Made half an hour ago: the host has less than half an hour of its hour left.
        synchronized(api.store) { api.store.bookings.values.last { it["guestId"] == guestId }.put("createdOn", System.currentTimeMillis() - 1_800_000) }
        GuestStart.signIn(api, guestId)
        startOnHome("Your active bookings") { activity, _ ->
            assertTrue(AppStart.texts(activity).toString(), room.str("roomName") in AppStart.texts(activity))
            // The card counts down the host's answer (the guest has nothing to pay yet), from what is really left.
            val texts = AppStart.texts(activity)
            assertTrue(texts.toString(), activity.getString(R.string.home_booking_host_answer_time_left) in texts &&
                activity.getString(R.string.home_booking_payment_time_left) !in texts && texts.any { it.startsWith("۰۰:۲") })
            // The card's options button (the clickable after its payment button) opens the booking's sheet.
            val payment = mergedSemanticsNodes(activity.window.decorView).indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "در انتظار تایید" } == true }
            mergedSemanticsNodes(activity.window.decorView).drop(payment + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            GuestStart.waitFor(activity) { "Chat with the host".takeIf { it in AppStart.texts(activity) } }
        }
    }

    /** The heart of the rooms section's card of [roomName] (the first clickable inside the card). */
    private fun heartOf(activity: FragmentActivity, roomName: String?): SemanticsNode =
        mergedSemanticsNodes(activity.window.decorView).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == roomName } == true
        }.children.first { it.config.getOrNull(SemanticsActions.OnClick) != null }

    /** Whether a sheet's scrim (a full-window clickable with no text, shown while a sheet opens) is on screen. */
    private fun scrimShown(activity: FragmentActivity): Boolean = mergedSemanticsNodes(activity.window.decorView).any {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
            it.children.isEmpty() && it.boundsInRoot.top == 0f && it.boundsInRoot.height >= 1000f
    }

    /** In a window tall and wide enough that the home's list and its rows compose every item without scrolling. */
    @Test
    @Config(qualifiers = "w1200dp-h2560dp-ldpi")
    fun theHomeDrawsEachSectionTheApiSendsWithItsClicks() {
        // A guest's comment, which the home's comments section shows.
        synchronized(api.store) {
            val id = api.store.nextId()
            api.store.comments[id] = obj("id" to id, "roomId" to activeRooms(api.store).first()["id"], "userId" to api.store.users.keys.first(), "body" to "Home test comment")
        }
        GuestStart.signIn(api)
        val userId = synchronized(api.store) { api.store.users.keys.first() }
        startOnHome("Home test comment") { activity, tab ->
            // One text of each section type that the API sends: QuickAccess (a room type, then
            // "More"), Rooms (its title, "Show all"), PopularCities (a city without rooms),
            // CoreValues (an attribute), PopularRooms, Blog (its title and a city's post), Comments.
            val seen = AppStart.texts(activity)
            for (text in listOf("ویلا", "More", "اقامتگاه‌های تازه", "Show all", "کاشان", "اینترنت بی\u200cسیم", "محبوب‌ترین اقامتگاه‌ها",
                    "راهنمای سفر", "سفر به رامسر", "Home test comment")) {
                assertTrue("$text not in $seen", text in seen)
            }
            // The rooms section's heart marks the room a favourite of the guest.
            val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
            heartOf(activity, room.str("roomName")).config[SemanticsActions.OnClick].action!!.invoke()
            GuestStart.waitFor(activity) { synchronized(api.store) { api.store.favorites[userId]?.takeIf { room.long("id") in it } } }
            // "More" in the quick-access row opens the sheet of the API's quick-access links (the
            // cities with live rooms, by province), with its scrim over the home.
            assertTrue(!scrimShown(activity))
            mergedSemanticsNodes(activity.window.decorView).first { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "More" } == true
            }.config[SemanticsActions.OnClick].action!!.invoke()
            GuestStart.waitFor(activity) { scrimShown(activity).takeIf { it } }
            // The first banner (the multi-banner's large one, an image wider than a card's icons)
            // opens the room that it shows.
            mergedSemanticsNodes(activity.window.decorView).first {
                it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null &&
                    it.config.getOrNull(SemanticsProperties.EditableText) == null && it.config.getOrNull(SemanticsProperties.Role) == null &&
                    it.children.isEmpty() && it.size.width >= 200
            }.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            assertEquals(R.id.roomDetailV2Fragment, tab.navController.currentDestination?.id)
        }
    }

    /** In the tall window, where the popular cities row is composed without scrolling. */
    @Test
    @Config(qualifiers = "w1200dp-h2560dp-ldpi")
    fun aPopularCitysTapOpensItsSearchResults() {
        val (inRamsar, elsewhere) = synchronized(api.store) { activeRooms(api.store).partition { api.store.city(it.long("cityId"))?.str("code") == "ramsar" } }
        GuestStart.signIn(api)
        startOnHome("شهرهای پرطرفدار") { activity, tab ->
            mergedSemanticsNodes(activity.window.decorView).first { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "رامسر"
            }.config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            assertEquals(R.id.searchV2Fragment, tab.navController.currentDestination?.id)
            // The search page of Ramsar (its title) with Ramsar's rooms and no other city's.
            val seen = GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { "اجاره ویلا و اقامتگاه در رامسر" in it && inRamsar.all { r -> r.str("roomName") in it } } }
            assertTrue(seen.toString(), elsewhere.none { it.str("roomName") in seen })
        }
    }

    @Test
    fun aSignedOutHeartTapLeadsToSignIn() {
        GuestStart.signIn(api)
        startOnHome("اقامتگاه‌های تازه") { activity, _ ->
            // The guest's token is gone (signed out elsewhere): the heart asks for sign-in.
            ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("PREFERENCES", 0).edit().remove("ACCESS_TOKEN").commit()
            val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
            heartOf(activity, room.str("roomName")).config[SemanticsActions.OnClick].action!!.invoke()
            AppStart.idle()
            val main = activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment
            GuestStart.waitFor(activity) { main.navController.currentDestination?.id?.takeIf { it == R.id.authV2Fragment } }
        }
    }

    @Test
    fun theHomeDrawsARoomThatTheGuestMadeAFavourite() {
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val userId = synchronized(api.store) { api.store.users.keys.first().also { api.store.favorites[it]?.remove(room.long("id")) } }
        GuestStart.signIn(api, userId)
        try {
            startOnHome("اقامتگاه‌های تازه") { activity, tab ->
                heartOf(activity, room.str("roomName")).config[SemanticsActions.OnClick].action!!.invoke()
                GuestStart.waitFor(activity) { synchronized(api.store) { api.store.favorites[userId]?.takeIf { room.long("id") in it } } }
                // Back on the home from another tab, the rooms row draws the favourite's card with its filled heart.
                val guest = tab.requireParentFragment() as GuestFragment
                GuestStart.openTab(guest, R.id.guest_home_menu_profile_tab)
                GuestStart.openTab(guest, R.id.guest_home_menu_home_tab)
                GuestStart.waitFor(activity) { room.str("roomName")?.takeIf { it in AppStart.texts(activity) } }
            }
        } finally {
            synchronized(api.store) { api.store.favorites[userId]?.remove(room.long("id")) }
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
