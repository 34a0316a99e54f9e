/*
 * Sends edited default prices for the view model's room to the repository and reports progress
 * through uiState's updateDefaultPrices event: first Loading, then Ok or Error depending on the
 * repository result.
 */
package defaultpricing

import ir.cyvimex.pricing.defaultpricing.DefaultPricingViewModel
import app.model.EmptySerializable
import app.common.result.ConsumableEvent
import app.common.result.ErrorMessages
import result.Result
import app.common.result.Result2

private suspend fun DefaultPricingViewModel.submitAttributes(
    basePriceValue: Double,
    weekendPriceValue: Double,
    holidayPriceValue: Double,
    nowruzPriceValue: Double,
    summerPriceValue: Double,
    extraPersonPriceValue: Double,
) {
    // Loading is published before the suspending call so the screen can show progress while it
    // waits.
    uiState.value = uiState.value.copy(updateDefaultPrices = ConsumableEvent(Result2.Loading()))
    val result = hostRoomRepository
        .updateDefaultPrices(
            roomId,
            basePrice = basePriceValue,
            weekendPrice = weekendPriceValue,
            holidayPrice =holidayPriceValue,
            nowruzPrice = nowruzPriceValue,
            summerPrice = summerPriceValue,
            extraPersonPrice = extraPersonPriceValue
        )
    when (result) {
        is Result.Success -> {
            uiState.value = uiState.value.copy(updateDefaultPrices = ConsumableEvent(Result2.Ok(EmptySerializable())))
        }

        is Result.Failure -> {
            // The failure's error is mapped to a display error, and its error code is kept
            // alongside it.
            uiState.value = uiState.value.copy(
                updateDefaultPrices = ConsumableEvent(
                    Result2.Error(
                        error = ErrorMessages.toError(result.error),
                        errorCode = result.errorCode
                    )
                )
            )
        }
    }
}
