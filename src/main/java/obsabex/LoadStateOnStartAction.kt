/*
 * Starts ValidateInputsAndSave in the view model's scope, so the work outlives the calling
 * composition until the view model is cleared.
 */
package obsabex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LoadStateOnStartAction(
    private val viewModel: BathroomViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            ValidateInputsAndSave(viewModel)
        }
    }
}
