/*
 * Applies the dialog's switch value to the selected days. It reads the chosen Boolean and takes
 * the selected days from the parent view model's loaded months. It keeps only the days whose
 * instant-booking flag differs and starts a change flow for their dates, passing each emission to
 * a collector. The dialog is dismissed right after launching. If getOrNull gives null, nothing is
 * launched, but the dialog still closes.
 */
package ir.cyvimex.roommanagement.zensavik

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.calendar2.ChangeInstantBookingFlow
import app.common.result.ValueSpec
import app.model.DayEntity
import app.model.HostRoomDay
import ir.cyvimex.roommanagement.ChangeSelectedDaysInstantBookingCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConfirmAction(
    private val dialog: ZensavikDialog,
    private val selectedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.get()
        // Read once at confirm time, so later switch changes do not affect this run.
        val selected = selectedState.value
        val parentViewModel = viewModel.parentViewModel
        with(parentViewModel.state) {
            value.months.getOrNull()?.also { months ->
                @Suppress("UNCHECKED_CAST") (value.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>)
                    // Only days whose instant flag differs from the chosen value are changed.
                    .filter { it.data.isInstantBooking != selected }
                    .also { changedDays ->
                        val roomId = parentViewModel.args.navArg.roomId
                        // The flow is still launched when no day differs, in which case the set is
                        // empty.
                        val days = changedDays.map { it.date }.toSet()
                        val changeFlow = flow {
                            ChangeInstantBookingFlow(parentViewModel, roomId, selected, ValueSpec.Discrete(days))(this)
                        }
                        val collector = ChangeSelectedDaysInstantBookingCollector(
                            parentViewModel,
                            changedDays,
                            selected,
                            months,
                        )
                        // launchIn starts the cold flow in the parent view model's scope, so the
                        // work is tied to that view model rather than to this dialog, which closes
                        // at once.
                        changeFlow.onEach { collector(it) }.launchIn(parentViewModel.viewModelScope)
                    }
            }
        }
        dialog.dismiss()
    }
}
