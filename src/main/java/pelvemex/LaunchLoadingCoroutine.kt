/*
 * Starts SaveRoomLocationInfoCoroutine in the view model's scope, so the work outlives the caller
 * and is cancelled when the view model is cleared.
 */
package pelvemex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchLoadingCoroutine(
    val viewModel: GeoInformationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            SaveRoomLocationInfoCoroutine(viewModel).run()
        }
    }
}
