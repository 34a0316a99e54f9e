/*
 * Renders a DefaultPricingState onto the pricing fragment's views. The update event drives the
 * submit button's spinner and a toast, and on success it navigates back with a change flag. The
 * fetch result chooses between the progress, error and content views and sets whether the submit
 * button shows.
 */
package defaultpricing

import android.view.View
import androidx.navigation.fragment.findNavController
import extensions.setNumberText
import ir.cyvimex.pricing.R
import ir.cyvimex.pricing.defaultpricing.DefaultPricingFragment
import ir.cyvimex.widget.stateview.StateView
import app.model.EmptySerializable
import app.common.result.ErrorMessages
import app.common.result.Result2
import app.common.ToastUtils

private fun DefaultPricingFragment.initObserver(state: DefaultPricingState) {
    // With no update event, the button is reset so a spinner from an earlier submit does not stay
    // on.
    if (state.updateDefaultPrices == null) actionBinding.submitButton.setLoading(false)
    state.updateDefaultPrices?.consumeWith {
        // The spinner shows only for Loading; Ok, Error and Empty all turn it off.
        actionBinding.submitButton.setLoading(it is Result2.Loading)
        when (it) {
            is Result2.Ok -> {
                ToastUtils.showMessage(
                    this,
                    getString(R.string.default_pricing_update_success_message)
                )
                val navController = findNavController()
                // The flag goes on the previous entry's saved state so the screen below can learn
                // that prices changed; with no previous entry, nothing is set.
                navController.previousBackStackEntry?.savedStateHandle?.set("default-pricing-changed", EmptySerializable())
                // Navigating up after setting the flag means the flag is already present when that
                // screen resumes.
                navController.navigateUp()
            }

            is Result2.Error -> {
                ToastUtils.showMessage(this, ErrorMessages.toMessage(it.error))
            }

            is Result2.Loading -> {}
            Result2.Empty -> {}
        }
    }
    when (val result = state.fetchDefaultPrices) {
        is Result2.Ok -> {
            // The submit button shows only once prices have loaded; every other fetch result hides
            // it.
            actionBinding.submitButton.visibility = View.VISIBLE
            binding.stateView.apply {
                setState(StateView.State.SuccessState)
                applyState()
            }
            // Fill all inputs first, then the formatted price labels
            binding.basePriceInput.setNumberText(state.basePrice)
            binding.weekendPriceInput.setNumberText(state.weekendPrice)
            binding.holidayPriceInput.setNumberText(state.holidayPrice)
            binding.nowruzPriceInput.setNumberText(state.nowruzPrice)
            binding.summerPriceInput.setNumberText(state.summerPrice)
            binding.extraPersonPriceInput.setNumberText(state.extraPersonPrice)
            // A null price leaves its label with null text rather than a formatted value.
            binding.basePriceLabel.text = state.basePrice?.formatPrice()
            binding.weekendPriceLabel.text = state.weekendPrice?.formatPrice()
            binding.holidayPriceLabel.text = state.holidayPrice?.formatPrice()
            binding.nowruzPriceLabel.text = state.nowruzPrice?.formatPrice()
            binding.summerPriceLabel.text = state.summerPrice?.formatPrice()
            binding.extraPersonPriceLabel.text = state.extraPersonPrice?.formatPrice()
        }

        is Result2.Error -> {
            actionBinding.submitButton.visibility = View.GONE
            binding.stateView.apply {
                // Retry asks the view model to fetch the prices again.
                setState(
                    StateView.State.ErrorState(
                        message = ErrorMessages.toMessage(result.error, context),
                        retryText = getString(R.string.retry),
                        onRetry = { viewModel.fetchDefaultPrices() }
                    )
                )
                applyState()
            }
        }

        is Result2.Loading -> {
            actionBinding.submitButton.visibility = View.GONE
            binding.stateView.apply {
                setState(StateView.State.ProgressState)
                applyState()
            }
        }

        // Empty hides the button but leaves the state view as it was.
        Result2.Empty -> {
            actionBinding.submitButton.visibility = View.GONE
        }
    }
}
