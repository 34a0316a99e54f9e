package ir.cyvimex.roommanagement

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.HostRoomDay
import app.p13.semanticsNodes
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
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
 * From the host's room list, a room's management: the host selects a day, the instant booking row
 * below the calendar opens its dialog, and the switched value that the host confirms reaches the server.
 */
@RunWith(AndroidJUnit4::class)
class RoomManagementRowsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theInstantBookingRowOpensItsDialogAndTheServerKeepsTheChange() {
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
            // The host taps the day's cell, then scrolls down past the months to the rows.
            HostStart.waitFor(activity) {
                semanticsNodes(decor).firstOrNull { n ->
                    n.config.getOrNull(SemanticsActions.OnClick) != null &&
                        n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == day.day.toString() } == true }
                }
            }.config[SemanticsActions.OnClick].action!!.invoke()
            HostStart.waitFor(activity) { semanticsNodes(decor).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(months.size)
            HostStart.click(activity, context.getString(R.string.instant_booking))

            // The dialog's switch starts on the day's value; the host flips it and confirms.
            val dialog = HostStart.waitFor(activity) { find<ZensavikDialog>(activity)?.dialog?.window?.decorView }
            val switch = HostStart.waitFor(activity) {
                AppStart.measure(dialog)
                semanticsNodes(dialog).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            }
            switch.config[SemanticsActions.OnClick].action!!.invoke()
            HostStart.step(activity)
            AppStart.measure(dialog)
            // The confirm button holds its text.
            var confirm = semanticsNodes(dialog).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == context.getString(R.string.confirm) } == true }
            while (confirm.config.getOrNull(SemanticsActions.OnClick) == null) confirm = confirm.parent!!
            confirm.config[SemanticsActions.OnClick].action!!.invoke()

            val date = day.date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val wanted = !day.data.isInstantBooking
            HostStart.waitFor(activity) { synchronized(api.store) { api.store.isInstantOn(room, date) }.takeIf { it == wanted } }
            assertEquals(wanted, synchronized(api.store) { api.store.isInstantOn(room, date) })
        } finally {
            controller.pause().stop().destroy()
            HostStart.step()
        }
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
