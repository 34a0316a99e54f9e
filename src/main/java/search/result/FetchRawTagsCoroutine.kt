/*
 * Sends the request through the room repository and stores the outcome in the map state's tags, as
 * Ok with the list on success or Error on failure.
 */
package search.result

import app.common.result.Result
import app.common.result.Result2
import app.model.RoomRequest

internal class FetchRawTagsCoroutine(
    private val viewModel: SearchResultViewModel,
    private val request: RoomRequest,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.roomRepository.sendNotification(request)) {
            is Result.Success -> {
                viewModel.mapState.value = viewModel.mapState.value.copy(
                    tags = Result2.Ok(result.value),
                )
                // Search state changes only on success, and on failure nightlyFilterIsAvailable
                // keeps its old value. It becomes true when at least one returned item has
                // itemCode "nightly".
                viewModel.searchState.value = viewModel.searchState.value.copy(
                    nightlyFilterIsAvailable = result.value.any {
                        it.itemCode == "nightly"
                    },
                )
            }
            is Result.Failure -> {
                viewModel.mapState.value = viewModel.mapState.value.copy(
                    tags = Result2.Error(result.error),
                )
            }
        }
    }
}
