/*
 * Applies a gift card code to the current booking through the view model's repository and records
 * the outcome in the view model's UI state. On success it also refreshes prices: full prices in a
 * coroutine on the view model's scope, and preview prices from the already updated state.
 */
package ir.cyvimex.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.common.result.Result
import app.common.result.Result2

class GiftCardApplier(
    private val viewModel: BookingViewModel,
    private val giftCardCode: String
) {
    suspend fun apply() {
        with(viewModel) {
            val bookingState = viewModel.uiState
            // Without a booking id no request is made and the state stays unchanged.
            val bookingId = bookingState.value.bookingId ?: return

            val givePresentResult = bookingRepository.applyGiftCard(
                bookingId = bookingId,
                code = giftCardCode
            )

            // On success the card's message is kept as the discount result (the card counts as applied);
            // on failure only the error is stored.
            if (givePresentResult is Result.Success) {
                uiState.value = uiState.value.copy(
                    discountResult = Result2.Ok(
                        givePresentResult.value.toString()
                    )
                )
                // Launched and not awaited, so the preview reload below starts without waiting for
                // it.
                viewModelScope.launch { reloadPrices() }
                // Reads the state after the discount result was stored, so the preview request
                // sees the applied card.
                reloadPreviewPricesInternal(bookingState.value.pricePreviewRequest())
            } else if (givePresentResult is Result.Failure) {
                uiState.value = uiState.value.copy(
                    discountResult = Result2.Error(givePresentResult.error)
                )
            }
        }
    }
}
