/*
 * Launches validateInputsAndSave in viewModelScope so a plain callback can trigger it; the work is
 * cancelled if the view model is cleared.
 */
package app.peldadex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ValidateAndSaveCallback(private val viewModel: app.peldadex.BedroomLivingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.validateInputsAndSave()
        }
    }
}
