package ir.cyvimex.roommanagement

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model.DayEntity
import app.model.HostRoomDay
import app.semanticsNodes
import ir.cyvimex.host.HostStart
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/** The room management tests' way in: from the host's start, the rooms tab, then a live room's management screen. */
object RoomManagementJourney {
    /** The seeded host's live rooms; the host's required info (bank account) is completed, so a room opens its management. */
    fun liveRooms(api: ApiStandIn): List<MutableMap<String, Any?>> = synchronized(api.store) {
        val host = api.store.users.values.first { it.str("userName") == "09120000001" }
        host.putAll(mapOf(
            "essential_bankType" to "Melli", "essential_iban" to "IR120000000000000000000001",
            "essential_holderFirstName" to "Maryam", "essential_holderLastName" to "Ahmadi",
            "essential_emergencyPhoneNumber" to "09120000002", "essential_imageId" to 1L,
        ))
        api.store.rooms.values.filter { it.long("hostId") == host.long("id") && it.str("roomStatus") == "Active" }
    }

    /**
     * From the host's start: the rooms tab, then [room]'s management once its months are in; runs [then] with the
     * activity and the screen, and closes the activity.
     */
    fun onTheManagementOf(room: Map<String, Any?>, then: (FragmentActivity, RoomManagementFragment) -> Unit) {
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            HostStart.openTab(host, ir.cyvimex.app.R.id.roomListFragment2)
            HostStart.click(activity, room.str("roomName")!!)
            val fragment = HostStart.waitFor(activity) {
                find<RoomManagementFragment>(activity)?.takeIf { it.viewModel.uiState.value.months.getOrNull() != null }
            }
            then(activity, fragment)
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    /** Taps [day]'s cell of the calendar (the cell whose child shows the day's number). */
    fun tapTheDay(activity: FragmentActivity, day: DayEntity<HostRoomDay>) {
        HostStart.waitFor(activity) {
            semanticsNodes(activity.window.decorView).firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null &&
                    n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == day.day.toString() } == true }
            }
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Scrolls the screen's list past the months to the rows below them. */
    fun scrollToTheRows(activity: FragmentActivity, fragment: RoomManagementFragment) {
        val months = fragment.viewModel.uiState.value.months.getOrNull()!!
        HostStart.waitFor(activity) { semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(months.size)
    }

    /** The window of the shown dialog of type [T], once its compose content is in. */
    inline fun <reified T : DialogFragment> dialog(activity: FragmentActivity): View = HostStart.waitFor(activity) {
        find<T>(activity)?.dialog?.window?.decorView?.takeIf { hasComposeRoot(it) }
    }

    fun hasComposeRoot(view: View): Boolean =
        view is RootForTest || (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).any { hasComposeRoot(g.getChildAt(it)) } } == true

    inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        HostStart.fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

}
