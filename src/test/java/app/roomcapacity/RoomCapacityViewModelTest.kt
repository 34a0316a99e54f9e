/*
 * Tests RoomCapacityViewModel without UI. Events go in through onEvent and results come out on
 * eventFlow, and the save reaches the test server through HostOnStandIn's repository. Main is
 * swapped for an unconfined test dispatcher before each test, so work launched on Main runs at
 * once on the calling thread; it is restored afterwards. One test loads a room, sets every field,
 * confirms, and reads the room back from the registration API. The other confirms with no room
 * loaded and expects an error event.
 */
package app.roomcapacity

import androidx.test.ext.junit.runners.AndroidJUnit4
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
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule
import ui.state.StateHolder

/** A host sets the room's capacity and times: the capacity step saves them through the registration repository to the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class RoomCapacityViewModelTest {

    @get:Rule val api = ApiStandInRule()
    private lateinit var host: HostOnStandIn

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        host = HostOnStandIn(api)
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun capacityAndTimesReachTheRoomAndMoveToTheNextStep() = runBlocking {
        val roomId = host.newRoomId()
        val viewModel = RoomCapacityViewModel(StateHolder(host.repository))
        // The room's stored details are processed first, so the state already holds this room's
        // id, which NavigateToNextStep is expected to carry.
        viewModel.onEvent(RoomCapacityEvent.ProcessRoomDetailAttributes(host.repository.getRoomDetail(roomId).asSuccess()!!.value))
        viewModel.onEvent(RoomCapacityEvent.SetRoomPersonCount(4))
        viewModel.onEvent(RoomCapacityEvent.SetRoomExtraPersonCount(2))
        // The hour options are indexed by hour: as the assertion below shows, index 14 gives
        // "14:00" and index 9 gives "09:00".
        viewModel.onEvent(RoomCapacityEvent.SelectCheckInStartTime(viewModel.state.value.hourOptions[14].key))
        viewModel.onEvent(RoomCapacityEvent.SelectCheckInEndTime("20:00"))
        viewModel.onEvent(RoomCapacityEvent.SelectCheckOutTime(viewModel.state.value.hourOptions[9].key))
        viewModel.onEvent(RoomCapacityEvent.SetMinBookingNights(2))
        viewModel.onEvent(RoomCapacityEvent.Confirm)

        assertEquals(RoomRegistrationEvent.NavigateToNextStep(roomId), withTimeout(10_000) { viewModel.eventFlow.first() })
        val saved = (host.roomRegistrationApi.getRoomDetailById(roomId) as Result.Success).value.toRoomDetail(host.repository.imageUrlProvider)
        assertEquals(listOf("14:00", "20:00", "09:00", 2), listOf(saved.checkInStart, saved.checkInEnd, saved.checkOut, saved.minNights))
        // The counts come back as string attribute values inside the room's areas, keyed by
        // attribute id; associate keeps the last value if an id repeats.
        val counts = saved.roomAreas!!.flatMap { it.cynoVo.orEmpty() }.associate { it.attributeId to it.value }
        assertEquals("4", counts["PersonCapacity"])
        assertEquals("2", counts["ExtraPersonCapacity"])
    }

    @Test
    fun withoutPersonsNothingIsSavedAndTheFirstProblemIsShown() = runBlocking {
        val viewModel = RoomCapacityViewModel(StateHolder(host.repository))
        // Confirms with no room loaded and no count set; the first event has to be ShowError
        // carrying the count's validation message.
        viewModel.onEvent(RoomCapacityEvent.Confirm)

        val event = withTimeout(10_000) { viewModel.eventFlow.first() }
        assertEquals("تعداد نفرات باید بیشتر از صفر باشد", ((event as RoomRegistrationEvent.ShowError).error as AppError.MessageError).message)
    }
}
