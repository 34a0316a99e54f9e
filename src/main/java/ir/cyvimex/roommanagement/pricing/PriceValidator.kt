/*
 * Runs when the user submits. It either sets the error flag or launches the price submit in the
 * view model's scope. Only input that parses as a number and is a whole multiple of 1000 is
 * accepted.
 */
package ir.cyvimex.roommanagement.pricing

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.pricing.submitNewPriceCoroutine

class PriceValidator(
    private val priceState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val pricingDialog: PricingDialog
) : () -> Unit {

        override fun invoke() {
            val price = priceState.value.toDoubleOrNull()
            when {
                //Not a number
                price == null -> errorState.value = true
                //The last three digits of the number must be zero
                price % 1e3 == 0.0 -> {
                    errorState.value = false
                    val viewModel = pricingDialog.viewModel
                    // The submitted value is parsed from the view model's shareInput, not from
                    // priceState. If it does not parse, nothing is sent and no error is shown.
                    val doublePrice = viewModel.shareInput.value.toDoubleOrNull()
                    if (doublePrice != null) {
                        // viewModelScope ties the submit to the view model, so closing the dialog
                        // does not cancel it by itself.
                        viewModel.viewModelScope.launch {
                            viewModel.submitNewPriceCoroutine(doublePrice)
                        }
                    }
                }
                else -> errorState.value = true
            }

        }
    }
