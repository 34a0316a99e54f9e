/*
 * Runs DoValidationsAndSaveCoroutine for placeId in the view model's viewModelScope, so that work
 * is cancelled when the view model is cleared.
 */
package location.information

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class LaunchLoadPlace(
    private val viewModel: LocationInformationViewModel,
    private val placeId: Long
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            DoValidationsAndSaveCoroutine(viewModel, placeId).invoke()
        }
    }
}
