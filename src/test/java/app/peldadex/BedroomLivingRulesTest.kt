package app.peldadex

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.HostOnStandIn
import app.domain.wrapper.RepositoryHolder
import holder2.RoomAreaSaveRepo
import holder2.ServiceHolder
import holder2.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import listing.Result as ListingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import room.model.RoomArea
import stubs.server.ApiStandInRule

/** The rules of the bedroom and living-room step's view model, against the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class BedroomLivingRulesTest {
    @get:Rule val api = ApiStandInRule()
    private lateinit var viewModel: BedroomLivingViewModel
    private lateinit var host: HostOnStandIn

    @Before
    fun setUp() {
        // viewModelScope runs on Main, so its work starts immediately in the test thread.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        host = HostOnStandIn(api)
        val repository = host.repository
        viewModel = BedroomLivingViewModel(RepositoryHolder(repository), RoomAreaSaveRepo(repository), ValueHolder(repository), ServiceHolder(repository))
    }

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Polls every 20 ms and fails with a timeout after 10 seconds.
     */
    private suspend fun awaitAreas(count: Int) = withTimeout(10_000) {
        while (viewModel.state.value.roomAreas.getOrNull()?.size != count) delay(20)
    }

    @Test
    fun aSavedHallIsNoLongerCountedAsOneToDefine() = runBlocking {
        viewModel.onValueChanged(host.newRoomId())
        // A new room has no areas yet, which loads as an empty list.
        awaitAreas(0)
        // The host says there are two living rooms; both are still to define.
        HallCountChanged(viewModel)(2)
        assertEquals(2, viewModel.state.value.hallCount)

        viewModel.saveRoomArea(RoomArea(0, "Hall", null, emptyList(), null))
        awaitAreas(1)
        // The saved hall is no longer counted as one to define: 2 becomes 1.
        assertEquals(1, viewModel.state.value.hallCount)
        assertEquals(1, viewModel.state.value.hallAreas.size)
        // The field shows the total; a typed total counts only the halls beyond the saved one.
        HallCountChanged(viewModel)(3)
        // A typed total of 3 minus the one saved hall gives 2 still to define.
        assertEquals(2, viewModel.state.value.hallCount)
    }

    @Test
    fun withoutALivingRoomOrWithAnUnknownAreaTheStepReportsAFailure() = runBlocking {
        viewModel.onValueChanged(host.newRoomId())
        awaitAreas(0)
        // Launched so that first() below is already collecting when the event is emitted.
        launch { viewModel.validateInputsAndSave() }
        assertTrue(withTimeout(10_000) { viewModel.eventFlow.first() } is ListingResult.Failure)

        val before = viewModel.state.value
        launchDelete(987654321L)
        assertTrue(withTimeout(10_000) { viewModel.eventFlow.first() } is ListingResult.Failure)
        // The failed delete leaves the state as it was.
        assertEquals(before, viewModel.state.value)
    }

    private fun launchDelete(id: Long) = DeleteRoomAreaRequestHandler(viewModel)(id)
}
