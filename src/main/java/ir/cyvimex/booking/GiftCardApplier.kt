package ir.cyvimex.booking

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import result.Result
import result.UiResult

class GiftCardApplier(
    private val viewModel: BookingViewModel,
    private val giftCardCode: String
) {
    suspend fun apply() {
        with(viewModel) {
            val bookingState = viewModel.state
            // Without a booking id the repository is never called and the state stays unchanged.
            val bookingId = bookingState.value.bookingId ?: return

            val givePresentResult = repository.applyGiftCard(
                bookingId = bookingId,
                code = giftCardCode
            )

            // On success the card is marked applied; on failure giftCardApplied is left as it was
            // and only the error is stored.
            if (givePresentResult is Result.Success) {
                mutableState.value = mutableState.value.copy(
                    giftCardApplied = true,
                    giftCardResult = UiResult.Success(
                        givePresentResult.value.toString()
                    )
                )
                // reloadPrices runs in its own coroutine, so the preview reload below starts
                // without waiting for it.
                viewModelScope.launch { reloadPrices() }
                reloadPreviewPricesInternal(bookingState.value.pricePreviewRequest())
            } else if (givePresentResult is Result.Failure) {
                mutableState.value = mutableState.value.copy(
                    giftCardResult = UiResult.Failure(givePresentResult.error)
                )
            }
        }
    }
}
