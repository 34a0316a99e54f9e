package ir.cyvimex.roommanagement.late_checkout

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import availability.LateCheckoutChangeBlock
import calendar.DateSelection
import ir.cyvimex.roommanagement.LanroLioStatusChangeCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ApplyLanroLioAction(
    private val dialog: ChangeLanroLioDialog,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.get()
        // Read once, so the request and the collector use the same value.
        val enabled = state.value
        val parentViewModel = viewModel.parentViewModel
        val uiState = parentViewModel.state
        // Without loaded period data nothing is sent, but the dialog still closes.
        val items = uiState.value.selectedPeriod.dataOrNull()
        if (items != null) {
            // Only the selected days whose late checkout status actually changes
            val changedDays = uiState.value.daySelection.selectedItems(items).filter {
                it.data.lanroLio != enabled
            }
            val roomId = parentViewModel.args.room.id
            val dates = changedDays.map { it.date }.toSet()
            val selection = DateSelection.Dates(dates)
            // One request carries every changed date; an empty set is still sent.
            val request = flow(LateCheckoutChangeBlock(parentViewModel, roomId, enabled, selection, null))
            // Runs in the parent view model's scope, so it outlives the dismissal below.
            request.onEach(LanroLioStatusChangeCollector(null, parentViewModel, changedDays, items, enabled))
                .launchIn(parentViewModel.viewModelScope)
        }
        dialog.dismiss()
    }
}
