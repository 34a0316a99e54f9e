/*
 * Applies the chosen late checkout setting to the selected days, then closes the dialog. It reads
 * the on/off choice from the given state and keeps only the selected days whose flag differs from
 * it. Their dates go out as one request flow, and each emitted value is passed to a collector in
 * the parent view model's scope.
 */
package ir.cyvimex.roommanagement.late_checkout

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.calendar2.ChangeLateCheckoutStatusFlow
import app.common.result.ValueSpec
import app.model.DayEntity
import app.model.HostRoomDay
import ir.cyvimex.roommanagement.LateCheckoutStatusChangeCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ApplyLateCheckoutAction(
    private val dialog: ChangeLanroLioDialog,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.get()
        val enabled = state.value
        val parentViewModel = viewModel.parentViewModel
        val uiState = parentViewModel.state
        // When months are not loaded, no request is sent, but the dialog still closes.
        val items = uiState.value.months.getOrNull()
        if (items != null) {
            // Only the selected days whose late checkout status actually changes
            val changedDays = @Suppress("UNCHECKED_CAST") (uiState.value.selection.selectedItems(items) as List<DayEntity<HostRoomDay>>).filter {
                it.data.hasLanroLio != enabled
            }
            val roomId = parentViewModel.args.navArg.roomId
            // Collecting into a set collapses any repeated dates before the request is built.
            val dates = changedDays.map { it.date }.toSet()
            val selection = ValueSpec.Discrete(dates)
            val request = flow { ChangeLateCheckoutStatusFlow(parentViewModel, roomId, enabled, selection)(this) }
            val collector = LateCheckoutStatusChangeCollector(parentViewModel, changedDays, enabled, items)
            // The work runs in the parent view model's scope, so dismissing the dialog below does
            // not cancel it.
            request.onEach { collector(it) }
                .launchIn(parentViewModel.viewModelScope)
        }
        dialog.dismiss()
    }
}
