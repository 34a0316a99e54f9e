/*
 * Adapts an area-id callback into a coroutine, launched in the view model scope, that runs
 * deleteRoomArea; invoke returns without waiting for it.
 */
package app.peldadex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteRoomAreaRequestHandler(private val viewModel: BedroomLivingViewModel) : (Long) -> Unit {
    override fun invoke(areaId: Long) {
        viewModel.viewModelScope.launch {
            viewModel.deleteRoomArea(areaId)
        }
    }
}
