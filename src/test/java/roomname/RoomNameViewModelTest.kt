package roomname

import app.bradador.RoomRegistrationEvent
import app.bradador.HostOnStandIn
import app.common.result.AppError
import app.common.result.Result
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import stubs.server.ApiStandInRule
import ui.state.StateHolder

/** A host names a new room: the room name step saves through the registration repository to the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
class RoomNameViewModelTest {

    @get:Rule val api = ApiStandInRule()
    private lateinit var host: HostOnStandIn

    @Before
    fun setUp() {
        // Dispatchers.Main is swapped for an unconfined test dispatcher before the host is built,
        // because this plain JUnit test has no Android main looper; work sent to Main starts
        // eagerly in the calling thread. tearDown resets it.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        host = HostOnStandIn(api)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Makes a new room, fetches its detail through the API and maps it with the repository's image
     * URL provider; the cast to Success throws if the API answers with a failure, which fails the
     * test there.
     */
    private fun newRoomDetail() = runBlocking {
        val roomId = host.newRoomId()
        (host.roomRegistrationApi.getRoomDetailById(roomId) as Result.Success).value.toRoomDetail(host.repository.imageUrlProvider)
    }

    @Test
    fun savedNameAndDescriptionReachTheRoomAndMoveToTheNextStep() = runBlocking {
        val detail = newRoomDetail()
        val viewModel = RoomNameViewModel(StateHolder(host.repository))
        viewModel.onEvent(RoomDetailAction.SetRoomDetail(detail))
        viewModel.onEvent(RoomDetailAction.UpdateRoomName("Sea view cottage"))
        viewModel.onEvent(RoomDetailAction.UpdateRoomDescription("Two rooms by the beach"))
        viewModel.onEvent(RoomDetailAction.ResetAction)

        // first() suspends until the view model emits, and withTimeout turns a missing event into
        // a failure after 10 000 ms instead of hanging.
        assertEquals(RoomRegistrationEvent.NavigateToNextStep(detail.roomId!!), withTimeout(10_000) { viewModel.eventFlow.first() })
        val saved = (host.roomRegistrationApi.getRoomDetailById(detail.roomId!!) as Result.Success).value.toRoomDetail(host.repository.imageUrlProvider)
        assertEquals("Sea view cottage", saved.roomName)
        assertEquals("Two rooms by the beach", saved.description)
    }

    @Test
    fun blankNameIsRefusedAndOverlongInputIsDropped() = runBlocking {
        val detail = newRoomDetail()
        val viewModel = RoomNameViewModel(StateHolder(host.repository))
        viewModel.onEvent(RoomDetailAction.SetRoomDetail(detail))
        // The 81-character name is sent, yet the awaited error is the blank-name message, so the
        // test expects that input to be dropped and the name to stay empty.
        viewModel.onEvent(RoomDetailAction.UpdateRoomName("x".repeat(81)))
        viewModel.onEvent(RoomDetailAction.UpdateRoomDescription("Two rooms by the beach"))
        viewModel.onEvent(RoomDetailAction.ResetAction)

        val event = withTimeout(10_000) { viewModel.eventFlow.first() }
        assertEquals(
            "نام اقامتگاه نمی\u200cتواند خالی باشد.",
            ((event as RoomRegistrationEvent.ShowError).error as AppError.MessageError).message,
        )
        val unchanged = (host.roomRegistrationApi.getRoomDetailById(detail.roomId!!) as Result.Success).value.toRoomDetail(host.repository.imageUrlProvider)
        assertEquals(null, unchanged.roomName)
    }
}
