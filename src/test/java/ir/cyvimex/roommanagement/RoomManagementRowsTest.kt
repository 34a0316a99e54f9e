package ir.cyvimex.roommanagement

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.DayEntity
import app.model.HostRoomDay
import app.p13.semanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.roommanagement.restricting.RestrictingDialog
import ir.cyvimex.roommanagement.zensavik.ZensavikDialog
import java.time.ZoneId
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * From the host's room list, a room's management: the host selects a day, a row below the calendar
 * opens its dialog (instant booking, restrictions), and the value that the host confirms reaches the server.
 */
@RunWith(AndroidJUnit4::class)
class RoomManagementRowsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theInstantBookingRowOpensItsDialogAndTheServerKeepsTheChange() = onADayOfARoom(R.string.instant_booking) { activity, room, day ->
        // The dialog's switch starts on the day's value; the host flips it and confirms.
        val dialog = HostStart.waitFor(activity) { find<ZensavikDialog>(activity)?.dialog?.window?.decorView }
        val switch = HostStart.waitFor(activity) {
            AppStart.measure(dialog)
            semanticsNodes(dialog).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        HostStart.step(activity)
        AppStart.measure(dialog)
        tap(dialog, context.getString(R.string.confirm))

        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val wanted = !day.data.isInstantBooking
        HostStart.waitFor(activity) { synchronized(api.store) { api.store.isInstantOn(room, date) }.takeIf { it == wanted } }
        assertEquals(wanted, synchronized(api.store) { api.store.isInstantOn(room, date) })
    }

    @Test
    fun theRestrictionsRowOpensTheRestrictingDialogAndTheServerKeepsTheMinimumStay() = onADayOfARoom(R.string.set_restrictions) { activity, room, day ->
        // The counter starts on the day's minimum stay; the host raises it by two and confirms.
        val dialog = HostStart.waitFor(activity) { find<RestrictingDialog>(activity)?.dialog?.window?.decorView }
        val nights = day.data.minimumNight + 2
        repeat(2) {
            AppStart.measure(dialog)
            // The counter's buttons hold icons, no text: the first is the increment.
            semanticsNodes(dialog).first { n ->
                n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.none { it.config.getOrNull(SemanticsProperties.Text) != null }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            HostStart.step(activity)
        }
        AppStart.measure(dialog)
        tap(dialog, context.getString(R.string.buttonConfirm))

        val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        HostStart.waitFor(activity) { synchronized(api.store) { api.store.minNightsOn(room, date) }.takeIf { it == nights } }
        // The screen's months take the new minimum stay, and the selection is cleared.
        val state = find<RoomManagementFragment>(activity)!!.viewModel.uiState
        HostStart.waitFor(activity) { state.value.months.getOrNull()?.flatMap { it.days }?.first { it.date == day.date }?.takeIf { it.data.minimumNight == nights } }
        assertEquals(emptyList<Any>(), state.value.selection.selectedItems(state.value.months.getOrNull()!!))
    }

    /**
     * From the host's room list, the management of a host's live room: the host taps a day's cell,
     * scrolls past the months to the rows and taps the row of [row].
     */
    private fun onADayOfARoom(row: Int, then: (FragmentActivity, Map<String, Any?>, DayEntity<HostRoomDay>) -> Unit) {
        val room = synchronized(api.store) {
            val host = api.store.users.values.first { it.str("userName") == "09120000001" }
            // A host whose required info (bank account) is complete: a room opens its management.
            host.putAll(mapOf(
                "essential_bankType" to "Melli", "essential_iban" to "IR120000000000000000000001",
                "essential_holderFirstName" to "Maryam", "essential_holderLastName" to "Ahmadi",
                "essential_emergencyPhoneNumber" to "09120000002", "essential_imageId" to 1L,
            ))
            api.store.rooms.values.first { it.long("hostId") == host.long("id") && it.str("roomStatus") == "Active" }
        }
        val (controller, host) = HostStart.start()
        try {
            val activity = controller.get() as FragmentActivity
            HostStart.openTab(host, ir.cyvimex.app.R.id.roomListFragment2)
            HostStart.click(activity, room.str("roomName")!!)
            val fragment = HostStart.waitFor(activity) {
                find<RoomManagementFragment>(activity)?.takeIf { it.viewModel.uiState.value.months.getOrNull() != null }
            }
            val months = fragment.viewModel.uiState.value.months.getOrNull()!!
            val day = months.first().days.last { it.data.blockedType == HostRoomDay.BlockedType.NotBlocked }
            val decor = activity.window.decorView
            HostStart.waitFor(activity) {
                semanticsNodes(decor).firstOrNull { n ->
                    n.config.getOrNull(SemanticsActions.OnClick) != null &&
                        n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == day.day.toString() } == true }
                }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            HostStart.waitFor(activity) { semanticsNodes(decor).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(months.size)
            HostStart.click(activity, context.getString(row))
            then(activity, room, day)
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
    }

    /** Taps the dialog's button that holds [text]. */
    private fun tap(dialog: android.view.View, text: String) {
        var button = semanticsNodes(dialog).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (button.config.getOrNull(SemanticsActions.OnClick) == null) button = button.parent!!
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private inline fun <reified T : Fragment> find(activity: FragmentActivity): T? =
        fragments(activity.supportFragmentManager).filterIsInstance<T>().firstOrNull()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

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
