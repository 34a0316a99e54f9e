package evrolor

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.RoomRegistrationEvent
import app.bradador.HostOnStandIn
import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import app.domain.wrapper.RepositoryHolder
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.ApiStandInRule

/** A host picks the room's cancellation rule: the step loads the rules and saves the pick to the API stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class CancellationRulesViewModelTest {

    @get:Rule val api = ApiStandInRule()
    /**
     * Built in setUp, which JUnit runs inside the rule's statement, rather than at field creation.
     */
    private lateinit var host: HostOnStandIn

    @Before
    fun setUp() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        host = HostOnStandIn(api)
    }

    /**
     * Restores the real Main so that later tests in the same JVM do not keep the test dispatcher.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /** The step as the registration creates it, once its rules have come from the API. */
    private suspend fun newViewModel() = CancellationRulesViewModel(CancellationRulesRepository(host.repository), RepositoryHolder(host.repository)).also { vm ->
        withTimeout(10_000) { vm.uiState.first { it.cancellationRules !is Result2.Loading } }
    }

    @Test
    fun thePickedRuleIsSavedToTheRoomAndTheStepMovesOn() = runBlocking {
        // A fresh room for this host, so the saved rule can be read back from it alone.
        val roomId = host.newRoomId()
        val viewModel = newViewModel()
        // The room detail is handed to the step the way the registration gives it; the cast
        // requires getRoomDetail to succeed.
        viewModel.onEvent(CancellationRulesEvent.RoomDetailAttributes((host.repository.getRoomDetail(roomId) as Result.Success).value))
        val options = viewModel.uiState.value.radioItems
        assertEquals(listOf("Easy", "Medium", "Strong"), options.map { it.attributeValueName })

        SelectionEventHandler(viewModel).invoke(options.last().id)
        // After the pick, NavigateBackAction is invoked; the asserts below expect it to have saved
        // the pick and emitted NavigateToNextStep for this room.
        NavigateBackAction(viewModel).invoke()

        assertEquals(RoomRegistrationEvent.NavigateToNextStep(roomId), withTimeout(10_000) { viewModel.effectFlow.first() })
        assertEquals("Strong", (host.repository.getRoomDetail(roomId) as Result.Success).value.cancelRuleType)
        // Only the third, picked item is checked after the save.
        assertEquals(listOf(false, false, true), viewModel.uiState.value.radioItems.map { it.isChecked })
    }

    @Test
    fun withoutAPickNothingIsSavedAndTheChoiceIsAskedFor() = runBlocking {
        val viewModel = newViewModel()
        viewModel.onEvent(CancellationRulesEvent.SetCancelRuleType(99))
        viewModel.onEvent(CancellationRulesEvent.SaveClicked)

        // The refusal arrives as the first effect: a ShowError carrying a MessageError with text.
        val event = withTimeout(10_000) { viewModel.effectFlow.first() }
        assertTrue(((event as RoomRegistrationEvent.ShowError).error as AppError.MessageError).message.isNotEmpty())
        assertTrue(viewModel.uiState.value.showValidationError)
        assertFalse(viewModel.uiState.value.isLoading)
    }

    @Test
    fun aRefusedSaveShowsTheApiErrorAndEndsLoading() = runBlocking {
        // Unlike the first test, no room detail is handed in before the pick and save.
        val viewModel = newViewModel()
        viewModel.onEvent(CancellationRulesEvent.SetCancelRuleType(viewModel.uiState.value.radioItems.first().id))
        viewModel.onEvent(CancellationRulesEvent.SaveClicked)

        val event = withTimeout(10_000) { viewModel.effectFlow.first() }
        assertTrue(event is RoomRegistrationEvent.ShowError)
        // Loading must be off again once the failure is reported.
        assertFalse(viewModel.uiState.value.isLoading)
    }
}
