/*
 * Mirrors the months and selection of the parent room-management view model into a local state
 * flow. That flow is exposed read-only as uiState, so only this class can change the late-checkout
 * screen's state.
 */
package lanrolio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import app.flow.onEachProperties
import ir.cyvimex.roommanagement.AvailabilityState
import ir.cyvimex.roommanagement.RoomManagementViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn

internal class ChangeLateCheckoutViewModel(
    @JvmField internal val parentViewModel: RoomManagementViewModel,
) : ViewModel() {
    /**
     * Starts with an empty calendar and a fresh range selection until the parent's first emission
     * replaces them.
     */
    private val state = MutableStateFlow(
        ChangeLateCheckoutState(
            calendar = Result2.Empty,
            selection = RangeCalendarSelection(),
        )
    )
    val uiState = state.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it stops when this view model is cleared. Each
        // callback builds a whole new state rather than copying the old one.
        parentViewModel.uiState.onEachProperties(
            AvailabilityState::months,
            AvailabilityState::selection
        ) { calendar, selection ->
            state.value = ChangeLateCheckoutState(
                calendar = calendar,
                selection = selection,
            )
        }.launchIn(viewModelScope)
    }
}
