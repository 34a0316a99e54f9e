/*
 * Sends a new price for the selected days to the repository. It then either raises a one-time
 * suspicious-price warning with a countdown, or applies the price through the parent view model
 * and sends the outcome on shareEvents.
 */
package app.ui.pricing

import app.common.result.Result
import app.model.DayEntity
import app.model.HostRoomDay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber

internal suspend fun PricingViewModel.submitNewPriceCoroutine(newPrice: Double) {
    // Days whose blockedType is Booking are dropped, so booked dates never get the new price, and
    // toSet removes duplicate dates.
    val dates = parentViewModel.state.value.months.getOrNull()
        ?.let { monthEntities ->
            @Suppress("UNCHECKED_CAST") (parentViewModel.state.value.selection.selectedItems(monthEntities) as List<DayEntity<HostRoomDay>>)
                .filterNot { it.data.blockedType == HostRoomDay.BlockedType.Booking }
                .map { it.date }
                .toSet()
        }
        ?: run {
            Timber.w("unhandled situation in pricing: months are empty. roomId= ${parentViewModel.args.navArg.roomId}, type=${parentViewModel.state.value.months.simpleTypeName()}")
            return
        }

    val result =
        parentViewModel.repository.submitPrice(
            roomId = parentViewModel.args.navArg.roomId,
            price = newPrice,
            selectedDates = dates
        )

    // Any non-success result ends the call here, with no state change and no event.
    if (result !is Result.Success) return

    // Once checkedSuspiciousPriceBefore is set, later submits skip the warning and apply the price
    // directly.
    if (result.value && !state.value.checkedSuspiciousPriceBefore) {
        state.value = state.value.copy(
            remainingTime = 5,
            showSuspiciousPriceWarning = true,
            checkedSuspiciousPriceBefore = true
        )

        // The countdown runs in its own coroutine, so this function does not wait for it.
        viewModelScope.launch { startCountdownTimer() }
    } else {
        val applyResult = parentViewModel.applySelectedDaysPrice(newPrice)
        shareEvents.send(applyResult)
    }

}
