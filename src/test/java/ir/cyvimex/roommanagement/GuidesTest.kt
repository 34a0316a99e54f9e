package ir.cyvimex.roommanagement

import alert.AlertDialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.HostRoomDay
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.SignInFlow
import ir.cyvimex.roommanagement.guides.GuideSelectorDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn

/**
 * From the host's room list, a room's management: the guides button by the room's title opens the
 * guide selector, whose cards explain the calendar or show an example on it.
 */
@RunWith(AndroidJUnit4::class)
class GuidesTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theGuidesButtonOpensTheGuideSelectorAndAGuideOpensItsExplanation() = onTheGuidesOfARoom { activity, dialog ->
        tap(activity, dialog, context.getString(R.string.blockguide_hourly_title))
        val alert = HostStart.waitFor(activity) { RoomManagementJourney.find<AlertDialogFragment>(activity)?.dialog?.takeIf { it.isShowing } }
        val texts = textViews(alert.window!!.decorView).map { it.text.toString() }
        assertTrue(texts.toString(), context.getString(R.string.blockguide_hourly_title) in texts)
        assertTrue(texts.toString(), context.getString(R.string.blockguide_hourly_message) in texts)
    }

    @Test
    fun theExampleGuideShowsTheSampleDaysOnTheCalendarAndCloses() = onTheGuidesOfARoom { activity, dialog ->
        tap(activity, dialog, context.getString(R.string.blockguide_suggestion_title))
        HostStart.waitFor(activity) { Unit.takeIf { RoomManagementJourney.find<GuideSelectorDialog>(activity) == null } }
        // The first month's 11th to 15th days: booked, two open, then offers of 15% and 30%.
        val state = RoomManagementJourney.find<RoomManagementFragment>(activity)!!.viewModel.uiState.value
        val days = state.months.getOrNull()!!.first().days.subList(10, 15)
        val shown = days.map { state.overrides[it.date]!! }
        assertEquals(
            listOf(HostRoomDay.BlockedType.Booking) + List(4) { HostRoomDay.BlockedType.NotBlocked },
            shown.map { it.blockedType },
        )
        assertEquals(listOf(0, 0, 0, 15, 30), shown.map { it.discountPercent })
    }

    /**
     * From the host's room list, the management of a host's live room: once its months are in, the
     * host taps the guides button; gives the guide selector's window.
     */
    private fun onTheGuidesOfARoom(then: (FragmentActivity, android.view.View) -> Unit) =
        RoomManagementJourney.onTheManagementOf(RoomManagementJourney.liveRooms(api).first()) { activity, _ ->
            HostStart.click(activity, context.getString(R.string.room_management_guides))
            then(activity, RoomManagementJourney.dialog<GuideSelectorDialog>(activity))
        }

    /** Taps the node of the dialog that shows [text]. */
    private fun tap(activity: FragmentActivity, dialog: android.view.View, text: String) {
        HostStart.waitFor(activity) {
            AppStart.measure(dialog)
            SignInFlow.button(dialog, text)
        }.invoke()
        HostStart.step(activity)
    }

    private fun textViews(view: android.view.View): List<android.widget.TextView> = when (view) {
        is android.widget.TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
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
