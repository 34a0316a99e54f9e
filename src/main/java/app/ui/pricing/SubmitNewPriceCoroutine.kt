package app.ui.pricing

import app.common.result.Result
import app.model.DayEntity
import ir.cyvimex.roommanagement.pricing.PricingViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber

internal suspend fun PricingViewModel.submitNewPriceCoroutine(newPrice: Double) {
    // Days already in Booking status are left out of the price change, and the set drops duplicate
    // dates.
    val dates = parentViewModel.state.value.months.items()
        ?.let { monthEntities ->
            parentViewModel.state.value.selection.selectedDays(monthEntities)
                .filterNot { it.day.status == DayEntity.BookingStatus.Booking }
                .map { it.date }
                .toSet()
        }
        ?: run {
            // With no month items, log the room id and months type, then stop without calling the
            // repository.
            Timber.k("unhandled situation in pricing: months are empty. roomId= ${parentViewModel.args.room.id}, type=${parentViewModel.state.value.months.type()}")
            return
        }

    val result =
        parentViewModel.repository.submitPrice(
            roomId = parentViewModel.args.room.id,
            price = newPrice,
            selectedDates = dates
        )

    // Any non-success result ends here with no event emitted.
    if (result !is Result.Success) return

    // A true result shows the suspicious-price warning only once; the flag makes the next submit
    // apply the price.
    if (result.value && !state.value.checkedSuspiciousPriceBefore) {
        _state.value = _state.value.copy(
            step = 5,
            showSuspiciousPriceWarning = true,
            checkedSuspiciousPriceBefore = true
        )

        // dismissDialog runs in its own coroutine, so this function does not wait for it.
        viewModelScope.launch { dismissDialog() }
    } else {
        val applyResult = parentViewModel.applySelectedDaysPrice(newPrice)
        events.emit(applyResult)
    }

}
