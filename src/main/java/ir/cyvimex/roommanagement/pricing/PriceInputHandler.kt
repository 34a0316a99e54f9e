/*
 * Keeps the dialog's typed price and the view model's shareInput in step on each edit. It also
 * clears the suspicious-price warning, its checked flag and the countdown, so a previous check no
 * longer applies to the new text.
 */
package ir.cyvimex.roommanagement.pricing

import androidx.compose.runtime.MutableState

class PriceInputHandler(
        private val priceState: MutableState<String>,
        private val pricingDialog: PricingDialog
    ) : (String) -> Unit {
        override fun invoke(newValue: String) {
            priceState.value = newValue
            val viewModel = pricingDialog.viewModel
            viewModel.shareInput.value = newValue
            viewModel.state.value = viewModel.state.value.copy(
                showSuspiciousPriceWarning = false,
                checkedSuspiciousPriceBefore = false,
                remainingTime = 0
            )
        }
    }
