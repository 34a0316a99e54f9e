/*
 * Takes a Long and launches DeleteRoomAreaAction with that value and the view model in the view
 * model's scope.
 */
package obsabex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SetSelectedValueAction(
    private val viewModel: BathroomViewModel
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        viewModel.viewModelScope.launch {
            DeleteRoomAreaAction(viewModel, value)
        }
    }
}
