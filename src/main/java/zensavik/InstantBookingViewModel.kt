/*
 * Keeps an InstantBookingState in step with the parent RoomManagementViewModel: init starts
 * collecting the parent's uiState in viewModelScope and, on each callback, copies its months and
 * selection in, exposing the result through a read-only StateFlow.
 */
package zensavik

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.onEachProperties
import app.calendar.selection.RangeCalendarSelection
import app.common.result.Result2
import ir.cyvimex.roommanagement.AvailabilityState
import ir.cyvimex.roommanagement.RoomManagementViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn

internal class InstantBookingViewModel(
    @JvmField internal val parentViewModel: RoomManagementViewModel
) : ViewModel() {

    /**
     * Starts with Result2.Empty and a new RangeCalendarSelection until the parent's first callback
     * replaces both.
     */
    private val mutableState = MutableStateFlow(InstantBookingState(Result2.Empty, RangeCalendarSelection()))
    @JvmField internal val state = mutableState.asStateFlow()

    init {

        // mirror the parent's calendar and selection into this screen's state
        parentViewModel.uiState.onEachProperties(
            AvailabilityState::months,
            AvailabilityState::selection
        ) { calendar, selection ->
            mutableState.value = mutableState.value.copy(calendar = calendar, selection = selection)
        }.launchIn(viewModelScope)
    }
}
