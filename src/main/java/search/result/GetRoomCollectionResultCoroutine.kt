/*
 * Folds a room-collection result into the search state. On success it merges the room list and
 * takes the total count and minimum price from the triple. On failure it records the error on the
 * rooms.
 */
package search.result

import app.common.result.Result
import app.common.result.UInt
import java.io.Serializable

internal class GetRoomCollectionResultCoroutine(
    private val viewModel: SearchResultViewModel,
) {
    suspend operator fun invoke(result: Result<Any?>) {
        var state = viewModel.searchState.value
        when (result) {
            is Result.Success -> {
                // This is an unchecked cast, so a success value of any other shape fails here,
                // before the state is written.
                val data = result.value as Triple<List<Serializable>, Int, UInt>
                state = state.copy(
                    rooms = state.rooms.mergeData(data.first),
                    totalCount = data.second,
                    minPrice = data.third.value,
                )
            }
            is Result.Failure ->
                state = state.copy(
                    rooms = state.rooms.withError(result.error),
                )
        }
        // A single assignment at the end publishes the result for either branch.
        viewModel.searchState.value = state
    }
}
