package ir.cyvimex.roommanagement.restricting

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import common.Event
import common.Result
import ir.cyvimex.roommanagement.AvailabilityState
import kotlinx.coroutines.launch
import model.FormViewModel
import timber.log.Timber

class ConfirmRestrictionsAction(val dialog: RestrictingDialog, val count: MutableState<Int>): () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.get()
        val changePercent = count.value
        val state = viewModel.state.value
        val months = state.calendar.data
        // Without calendar data, nothing is changed or saved, but the dialog is still dismissed
        // below.
        if (months == null) {
            // unhandled situation in last-second
            Timber.w("unhandled situation in last-second: months are empty. roomId= ${viewModel.args.room.id}, type=${state.calendar.typeName}")
        } else {
            // Booking days are dropped, so booked dates are never restricted.
            val validSelectedDays = state.selectedDays.selectedItems(months)
                .filter { it.data.status != FormViewModel.BlockedType.Booking }
            // The selection is cleared and the new values shown as pending before the save
            // coroutine starts.
            viewModel.state.value = state.copy(
                selectedDays = state.selectedDays.cleared(),
                prices = validSelectedDays.associate {
                    it.date to it.data.copy(
                        basePrice = when (it.data.status) {
                            // Days already marked AvailableWithPriceChanged keep their own
                            // basePrice. All other days take the chosen count.
                            FormViewModel.BlockedType.AvailableWithPriceChanged -> it.data.basePrice
                            else -> changePercent
                        }
                    )
                },
                saveProgress = Event(AvailabilityState.SaveProgress.Pending),
                message = AvailabilityState.UiMessage.RestrictionMessage(Result.Loading())
            )
            viewModel.viewModelScope.launch {
                viewModel.changeSelectedDaysRestriction(
                    changePercent,
                    validSelectedDays,
                    months
                )
            }
        }
        // Runs in both branches.
        dialog.dismiss()
    }
}
