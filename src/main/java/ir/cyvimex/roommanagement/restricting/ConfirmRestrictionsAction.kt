/*
 * Applies the counter value to the selected days on confirm. It writes an optimistic state at
 * once, then starts the save in the view model's scope so the save outlives the dialog. The dialog
 * is dismissed in every case.
 */
package ir.cyvimex.roommanagement.restricting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.common.result.ConsumableEvent
import app.common.result.Result2
import app.model.DayEntity
import app.model.HostRoomDay
import ir.cyvimex.roommanagement.AvailabilityState
import ir.cyvimex.roommanagement.changeSelectedDaysRestrictionCoroutine
import kotlinx.coroutines.launch
import timber.log.Timber

class ConfirmRestrictionsAction(val dialog: RestrictingDialog, val count: MutableState<Int>): () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.get()
        val changePercent = count.value
        val state = viewModel.state.value
        val months = state.months.getOrNull()
        // When months are not loaded, nothing is changed or saved; only the warning is logged
        // before the dialog closes.
        if (months == null) {
            // unhandled situation in last-second
            Timber.w("unhandled situation in last-second: months are empty. roomId= ${viewModel.args.navArg.roomId}, type=${state.months.simpleTypeName()}")
        } else {
            // Days blocked by a booking are left out of both the overrides and the save. With
            // count 5, a Booking day is dropped, a Manual day with minimum 3 keeps 3, and an
            // unblocked day with minimum 1 becomes 5. Both kept days go to the save call with 5.
            @Suppress("UNCHECKED_CAST")
            val validSelectedDays = (state.selection.selectedItems(months) as List<DayEntity<HostRoomDay>>)
                .filter { it.data.blockedType != HostRoomDay.BlockedType.Booking }
            // The selected days were read from the state captured above, before the selection is
            // cleared here. The new overrides map replaces any earlier one.
            viewModel.state.value = state.copy(
                selection = state.selection.cleared(),
                overrides = validSelectedDays.associate {
                    it.date to it.data.copy(
                        minimumNight = when (it.data.blockedType) {
                            // Days blocked by hand keep their own minimum stay. All other days
                            // take the chosen count.
                            HostRoomDay.BlockedType.Manual -> it.data.minimumNight
                            else -> changePercent
                        }
                    )
                },
                updateAppointment = ConsumableEvent(AvailabilityState.SaveProgress.Pending),
                updateMessage = AvailabilityState.UiMessage.RestrictionMessage(Result2.Loading())
            )
            viewModel.viewModelScope.launch {
                viewModel.changeSelectedDaysRestrictionCoroutine(
                    changePercent,
                    validSelectedDays,
                    months
                )
            }
        }
        dialog.dismiss()
    }
}
