package ir.cyvimex.roommanagement

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import request.SubmitHostRequest
import app.common.result.ConsumableEvent
import result.Result
import y.s0_2

class RoomSubmitHandler(
    private val scope: CoroutineScope,
    private val roomFragment: RoomManagementFragment,
    private val sheetState: s0_2,
    private val tab: sheet.SheetState
) : (SubmitHostRequest) -> Unit {
    /**
     * The sheet coroutine runs in the passed scope. State is marked pending before submitting so
     * the progress and loading message show while the request runs.
     */
    override fun invoke(it: SubmitHostRequest) {
                scope.launch(block = SheetScrollCoroutine(sheetState, tab))

                roomFragment.viewModel.apply {
                    state.value = state.value.copy(
                        savePriceProgress = ConsumableEvent(AvailabilityState.SaveProgress.Pending),
                        pricingMessage = AvailabilityState.PricingMessage.Submission(Result.Loading()),
                    )
                    // Launched in viewModelScope, so the request is tied to the view model rather
                    // than to the composition scope above.
                    viewModelScope.launch(block = SubmitRequestCoroutine(this, it))
                }
            }
}
