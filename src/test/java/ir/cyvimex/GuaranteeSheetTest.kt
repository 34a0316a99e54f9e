package ir.cyvimex

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mergedSemanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.room_detail_v2.RoomCalendarSteps
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str

/** The room page's guarantee row (the RoomGuarantee section) opens the guarantee sheet. */
@RunWith(AndroidJUnit4::class)
class GuaranteeSheetTest {
    @Test
    fun theGuaranteeRowOpensTheGuaranteeSheet() {
        GuestStart.signIn(api)
        // Rooms without createdOn count as 0, and maxBy throws if the store holds no active room.
        val room = synchronized(api.store) { activeRooms(api.store).maxBy { it.long("createdOn") ?: 0L } }
        GuestStart.start { activity, guest ->
            val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
            // The room is found on the home tab by its name, and the !! fails the test if the
            // stored room has no roomName.
            val fragment = RoomCalendarSteps.openRoomFromHome(activity, tab, room.str("roomName")!!)
            RoomCalendarSteps.scrollToSection(activity, fragment, "RoomGuarantee")
            // The sheet's title: composed below the window while the sheet is closed (a layout
            // pass places it: Robolectric draws no frames; boundsInRoot, clipped, reads empty then).
            fun title() = mergedSemanticsNodes(activity.window.decorView)
                .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == activity.getString(R.string.guarantee) } == true }
            // The window height is read only after a layout pass, so that the title's position is
            // compared with a laid-out window.
            GuestStart.layOut(activity)
            val height = activity.window.decorView.height
            // A y at or past the window height means the closed sheet is composed but still off
            // screen.
            GuestStart.waitFor(activity) { title()?.takeIf { it.positionInRoot.y >= height } }
            // The row's "Guaranteed" button opens the sheet over the page (to its half-expanded stop).
            RoomCalendarSteps.tap(GuestStart.waitFor(activity) {
                mergedSemanticsNodes(activity.window.decorView).firstOrNull { node ->
                    node.config.getOrNull(SemanticsActions.OnClick) != null &&
                        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.enabled_guarantee) } == true
                }
            })
            // The y must fall in 0..height-1, and the clipped bounds must be non-empty, so the
            // title is really visible, not just placed.
            GuestStart.waitFor(activity) { title()?.takeIf { it.positionInRoot.y in 0f..(height - 1f) && !it.boundsInRoot.isEmpty } }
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
