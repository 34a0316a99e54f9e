package ir.cyvimex.roommanagement

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RegistrationSteps
import app.deeplink.Args
import app.semanticsNodes
import app.roomtype.select.RoomTypeViewModel
import ir.cyvimex.comment.CommentFragment
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.host.HostStart
import ir.cyvimex.new_room_registration.NewBradaDorFragment
import ir.cyvimex.room_detail_v2.RoomDetailV2Fragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandIn
import stubs.server.long
import stubs.server.str

/**
 * From the host's room list, a live room's management: the room settings rows below the calendar
 * open the room's comments, the edit confirmation (then the room's edit screen) and the host request sheet.
 */
@RunWith(AndroidJUnit4::class)
class RoomSettingsRowsTest {
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun theRespondToCommentsRowOpensTheRoomsComments() = onARoom(0, R.string.respond_to_comments) { activity, room ->
        val comments = HostStart.waitFor(activity) { RoomManagementJourney.find<CommentFragment>(activity) }
        assertEquals(room.long("id"), comments.requireArguments().getLong("roomId"))
    }

    @Test
    fun theOpenRoomDetailPageRowOpensTheRoomsPage() = onARoom(1, R.string.open_room_detail_page) { activity, room ->
        val page = HostStart.waitFor(activity) { RoomManagementJourney.find<RoomDetailV2Fragment>(activity) }
        assertEquals(room.long("id"), page.navArgs.roomId)
    }

    @Test
    fun theEditRowOfAnActiveRoomAsksToConfirmAndConfirmingOpensItsEditScreen() = onARoom(0, R.string.edit_room) { activity, room ->
        val yes = context.getString(R.string.yes)
        HostStart.waitFor(activity) { onScreen(activity, yes) }
        HostStart.click(activity, yes)
        HostStart.waitFor(activity) { Unit.takeIf { onScreen(activity, yes) == null } }
        // The registration screen, with the room's Args marked published, loads the room's values.
        val edit = HostStart.waitFor(activity) { RoomManagementJourney.find<NewBradaDorFragment>(activity) }
        assertEquals(Args(room.long("id"), true), edit.navArgs)
        assertEquals(room.str("roomName"), HostStart.waitFor(activity) { edit.roomRegistrationViewModel.roomState.value.roomDetail.getOrNull() }.roomName)
        // Its first step, the room's type, shows the room's type and rent type (Whole place) chosen.
        val type = HostStart.waitFor(activity) { RegistrationSteps.find(edit.viewModelStore, RoomTypeViewModel::class.java)?.state?.value?.takeIf { it.selectedRoomRentTypeName != null } }
        assertEquals(room.long("roomTypeId") to "1", type.selectedRoomTypeId to type.selectedRoomRentTypeName)
    }

    @Test
    fun theHostRequestSheetSendsTheRequestThatTheServerKeeps() = onARoom(2, R.string.submit_listing_request) { activity, room ->
        val field = HostStart.waitFor(activity) {
            semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && it.boundsInRoot.height > 0f }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Closed for repairs"))
        HostStart.step(activity)
        HostStart.click(activity, context.getString(R.string.host_request_send))
        val request = HostStart.waitFor(activity) {
            synchronized(api.store) { api.store.userRequests.values.firstOrNull { it.long("referenceId") == room.long("id") } }
        }
        assertEquals("Deactivation", request.str("userRequestType"))
        assertEquals("Closed for repairs", request.str("note"))
    }

    /**
     * From the host's room list, the management of the host's [index]th live room: the host scrolls
     * past the months to the rows and taps the row of [row].
     */
    private fun onARoom(index: Int, row: Int, then: (FragmentActivity, Map<String, Any?>) -> Unit) {
        val room = RoomManagementJourney.liveRooms(api)[index]
        RoomManagementJourney.onTheManagementOf(room) { activity, fragment ->
            HostStart.waitFor(activity) { fragment.viewModel.uiState.value.roomDetail.getOrNull() }
            RoomManagementJourney.scrollToTheRows(activity, fragment)
            HostStart.click(activity, context.getString(row))
            then(activity, room)
        }
    }

    /** The node that shows [text] within the window (a collapsed sheet lies below it). */
    private fun onScreen(activity: FragmentActivity, text: String): SemanticsNode? = semanticsNodes(activity.window.decorView).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.positionInRoot.y in 0f..(activity.window.decorView.height - 1f) && !n.boundsInRoot.isEmpty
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
