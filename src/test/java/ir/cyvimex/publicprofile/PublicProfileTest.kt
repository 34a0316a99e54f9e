/*
 * Three tests drive the guest app from a room page's host card to the host's public profile
 * screen. Each test signs in, picks the newest active room from the shared store, starts the guest
 * host, opens that room from the home tab, scrolls to the host section and taps the host card. The
 * tests then read the profile list, follow its "Show more" action, or take a host away from the
 * API and put it back. Every store read and write is made under the store's lock. Because the API
 * object lives for the whole class, comments seeded by one test stay in the store for later tests.
 */
package ir.cyvimex.publicprofile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mergedSemanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.room_detail_v2.RoomCalendarSteps
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str

/**
 * A guest opens a room from the home; the room page's host card opens the host's public profile
 * (cyvimex://host_profile?hostId=..), which shows the host, their rooms and the comments on them
 * from the stand-in's GetUserPublicProfileInfo; a host that the API doesn't know shows the API's
 * error with an action that loads the profile again.
 */
@RunWith(AndroidJUnit4::class)
class PublicProfileTest {
    @Test
    fun aGuestOpensTheHostsProfileFromTheRoomsHostCard() {
        GuestStart.signIn(api)
        // The newest active room has the largest createdOn, and a room without one counts as 0.
        // maxBy throws if the store has no active rooms.
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val name = room.str("roomName")!!
        val hostName = synchronized(api.store) { api.store.displayName(room.long("hostId")) }
        val body = "A calm stay at $name"
        synchronized(api.store) {
            val id = api.store.nextId()
            // The comment's author is the first key of users, so an empty users map throws here.
            // The createdOn of 1000 comes before the 2000-series comments of the next test.
            api.store.comments[id] = linkedMapOf("id" to id, "roomId" to room.long("id"), "userId" to api.store.users.keys.first(),
                "body" to body, "positivePoints" to listOf<String>(), "negativePoints" to listOf<String>(), "createdOn" to 1_000L)
        }
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val page = RoomCalendarSteps.openRoomFromHome(activity, tab, name)
            RoomCalendarSteps.scrollToSection(activity, page, "HostFullProfile")
            RoomCalendarSteps.tap(GuestStart.waitFor(activity) {
                // The host card is the first merged semantics node that has a click action and a
                // text entry exactly equal to the host's display name.
                mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hostName } == true
                }
            })
            val profile = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<PublicProfileFragment>().firstOrNull() }
            // takeIf yields null until both the host's name and the room's name are among the
            // activity's texts, so the wait ends only when both show.
            GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { hostName in it && name in it } }
            // The comments come after the rooms, in the list's models (the window lays out only its first rooms).
            val list = profile.requireBodyView() as RecyclerView
            // The match is made on the Epoxy adapter's model copies, by the body seeded above, so
            // a comment row that has no view yet still counts.
            GuestStart.waitFor(activity) {
                (list.adapter as com.airbnb.epoxy.EpoxyControllerAdapter).copyOfModels.filterIsInstance<reply.RoomCommentEpoxyModel>().firstOrNull { it.model?.body == body }
            }
        }
    }

    @Test
    fun theProfilesShowMoreOpensTheHostsComments() {
        GuestStart.signIn(api)
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val hostId = room.long("hostId")!!
        val hostName = synchronized(api.store) { api.store.displayName(hostId) }
        // More than two comments on the host's rooms: the profile offers "Show more".
        val bodies = (1..3).map { "Host comment $it on ${room.str("roomName")}" }
        synchronized(api.store) {
            bodies.forEachIndexed { i, body ->
                val id = api.store.nextId()
                api.store.comments[id] = linkedMapOf("id" to id, "roomId" to room.long("id"), "userId" to api.store.users.keys.first(),
                    "body" to body, "positivePoints" to listOf<String>(), "negativePoints" to listOf<String>(), "createdOn" to 2_000L + i)
            }
        }
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val page = RoomCalendarSteps.openRoomFromHome(activity, tab, room.str("roomName")!!)
            RoomCalendarSteps.scrollToSection(activity, page, "HostFullProfile")
            RoomCalendarSteps.tap(GuestStart.waitFor(activity) {
                mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hostName } == true
                }
            })
            val profile = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<PublicProfileFragment>().firstOrNull() }
            // The list is handed on only once the host's name is on screen, so the profile has
            // loaded before it is scrolled.
            val list = GuestStart.waitFor(activity) { (profile.requireBodyView() as RecyclerView).takeIf { hostName in AppStart.texts(activity) } }
            val more = GuestStart.waitFor(activity) {
                // Each try scrolls to the last adapter position and idles the app before the "Show
                // more" search, so the row has been bound when it is looked for.
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                AppStart.idle()
                viewWithText(list, "Show more")
            }
            more.performClick()
            AppStart.idle()
            val comments = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ir.cyvimex.comment.CommentFragment>().firstOrNull() }
            // The comment screen's UI state must carry the host id of the room, which shows that
            // the profile passed the right host on.
            assertEquals(hostId, comments.viewModel.uiState.value.hostId)
            // containsAll needs all three seeded bodies on screen at once, not just one of them.
            GuestStart.waitFor(activity) { bodies.takeIf { AppStart.texts(activity).containsAll(it) } }
        }
    }

    @Test
    fun aHostTheApiNoLongerKnowsShowsItsErrorAndTheActionLoadsAgain() {
        GuestStart.signIn(api)
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        val hostId = room.long("hostId")!!
        val hostName = synchronized(api.store) { api.store.displayName(hostId) }
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            val page = RoomCalendarSteps.openRoomFromHome(activity, tab, room.str("roomName")!!)
            RoomCalendarSteps.scrollToSection(activity, page, "HostFullProfile")
            val card = GuestStart.waitFor(activity) {
                mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == hostName } == true
                }
            }
            // The API no longer knows the host when the card is tapped: the profile shows the error and its action.
            val host = synchronized(api.store) { api.store.users.remove(hostId)!! }
            try {
                RoomCalendarSteps.tap(card)
                val profile = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<PublicProfileFragment>().firstOrNull() }
                val action = GuestStart.waitFor(activity) { viewWithText(profile.requireView(), "Share") }
                // The host's name must be absent here, which shows that the screen is in its error
                // state and not showing a profile.
                assertFalse(hostName in AppStart.texts(activity))
                // The host is restored before the click, so the reload finds the host again.
                synchronized(api.store) { api.store.users[hostId] = host }
                action.performClick()
                AppStart.idle()
                GuestStart.waitFor(activity) { AppStart.texts(activity).takeIf { hostName in it } }
            } finally {
                // Restoring the host in finally, even after a failure, keeps it in the shared
                // store for the other tests of the class.
                synchronized(api.store) { api.store.users[hostId] = host }
            }
        }
    }

    /**
     * This is a depth-first search in child order. A view that isn't VISIBLE hides its whole
     * subtree, and only a TextView whose whole text matches counts.
     */
    private fun viewWithText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            // The API is started once for the class and is stopped in stopApi after the last test.
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
