/*
 * Submits a HostRequest from the bottom sheet. It launches DelayedScrollSuspend in the UI scope,
 * marks the view model state as saving, then runs SubmitHostRequestHandler in viewModelScope.
 */
package ir.cyvimex.roommanagement

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.request.HostRequest
import app.common.result.ConsumableEvent
import app.common.result.Result2
import androidx.compose.foundation.lazy.LazyListState
import app.ui2.SwipeableState

class RoomSubmitHandler(
    private val scope: CoroutineScope,
    private val roomFragment: RoomManagementFragment,
    private val sheetState: LazyListState,
    private val tab: SwipeableState
) : (HostRequest) -> Unit {
    override fun invoke(it: HostRequest) {
                scope.launch(block = DelayedScrollSuspend(sheetState, tab))

                roomFragment.viewModel.apply {
                    // Pending and Loading are set before the submit launch, so progress shows
                    // before the handler runs.
                    state.value = state.value.copy(
                        updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Pending),
                        updateMessage = AvailabilityState.UiMessage.HostRequestMessage(Result2.Loading()),
                    )
                    // viewModelScope ties the submit to the view model's lifetime rather than to
                    // the composition's scope.
                    viewModelScope.launch { SubmitHostRequestHandler(this@apply, it)() }
                }
            }
}
