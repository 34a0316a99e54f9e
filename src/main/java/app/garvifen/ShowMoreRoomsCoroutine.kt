/*
 * Loads one more page of rooms for an item inside the view model's scope and merges it into the UI
 * state.
 */
package app.garvifen

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.model.PaginationEntity
import ir.cyvimex.host_rooms_list.HostRoomsViewModel
import kotlinx.coroutines.launch

class ShowMoreRoomsCoroutine(
    private val viewModel: HostRoomsViewModel,
    private val itemId: Long,
    private val pageSize: Int,
) {
    operator fun invoke() {
        viewModel.viewModelScope.launch {
            // The state goes through toLoaded before the request starts, so the page number read
            // below comes from this updated state.
            viewModel.mutableUiState.value = viewModel.mutableUiState.value.toLoaded()

            // The page number is the state's current pageCount, and pageSize is fixed per
            // instance.
            val result =
                viewModel.roomRepository.getRooms(
                    itemId = itemId,
                    pagination = PaginationEntity(
                        page = viewModel.mutableUiState.value.pageCount,
                        pageSize = pageSize
                    )
                )

            // Only a success changes the state again; any other result leaves it as set before the
            // request.
            if (result is Result.Success) {
                viewModel.mutableUiState.value =
                    viewModel.mutableUiState.value.mergeData(result.value)
            } else {
                val failure = result is Result.Failure
            }
        }
    }
}
