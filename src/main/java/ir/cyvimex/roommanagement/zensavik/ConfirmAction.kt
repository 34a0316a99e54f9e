package ir.cyvimex.roommanagement.zensavik

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.calendar2.ChangeZensavikFlow
import common.Selection
import ir.cyvimex.roommanagement.ChangeSelectedDaysZensavikCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import zg.L_2

/**
 * Sends the chosen instant value for the affected days, then closes the dialog.
 */
class ConfirmAction(
    private val dialog: ZensavikDialog,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.get()
        val selected = selectedState.value
        val parentViewModel = viewModel.parentViewModel
        with(parentViewModel.state) {
            // When months is null, nothing is sent, but the dialog still dismisses.
            value.data.months()?.also { months ->
                value.incomeState.calculate(months)
                    // Only days whose instant flag differs from the chosen value are changed.
                    .filter { it.state.isSelected != selected }
                    .also { changedDays ->
                        val roomId = parentViewModel.args.room.roomId
                        // The set drops duplicate days. An empty changedDays list still launches a
                        // flow with an empty selection.
                        val days = changedDays.map { it.day }.toSet()
                        val changeFlow = flow(
                            ChangeZensavikFlow(parentViewModel, roomId, selected, Selection.Items(days), null)
                        )
                        val collector = ChangeSelectedDaysZensavikCollector(
                            null,
                            parentViewModel,
                            changedDays,
                            months,
                            selected
                        )
                        // Runs in the parent view model's scope, so the request outlives this
                        // dialog.
                        L_2(collector, changeFlow).launchIn(parentViewModel.viewModelScope)
                    }
            }
        }
        // Dismissal does not wait for the launched flow to finish.
        dialog.dismiss()
    }
}
