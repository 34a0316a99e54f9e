/*
 * A text callback that launches DeleteFacilityCoroutine with the received name in the view model's
 * scope. That work is cancelled when the view model is cleared.
 */
package talroria

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SubmitNameLambda(
    private val viewModel: CityFacilitiesViewModel,
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.viewModelScope.launch {
            DeleteFacilityCoroutine(
                viewModel,
                name
            )()
        }
    }
}
