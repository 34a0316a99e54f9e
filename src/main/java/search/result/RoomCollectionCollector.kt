/*
 * Applies each room-collection result emitted by a flow to the search state, in the same way as
 * GetRoomCollectionResultCoroutine. It also posts a new animateOnFocusedRoom event, then builds
 * search params and calls fetchRooms.
 */
package search.result

import app.common.result.ConsumableEvent
import app.common.result.Result
import app.common.result.UInt
import app.model.EmptySerializable
import java.io.Serializable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RoomCollectionCollector<T>(
    private val viewModel: SearchResultViewModel,
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val result = value as Result<Any?>
        var state = viewModel.searchState.value
        when (result) {
            is Result.Success -> {
                val data = result.value as Triple<List<Serializable>, Int, UInt>
                state = state.copy(
                    rooms = state.rooms.mergeData(data.first),
                    totalCount = data.second,
                    minPrice = data.third.value,
                )
            }
            is Result.Failure ->
                state = state.copy(
                    rooms = state.rooms.withError(result.error))
        }
        // A new ConsumableEvent is set on every emission, whether it succeeded or failed, so the
        // focused-room animation can fire each time.
        state = state.copy(
            animateOnFocusedRoom = ConsumableEvent(EmptySerializable())
        )
        viewModel.searchState.value = state
        // coroutineScope returns only after any coroutines launched in its block complete, so emit
        // stays suspended until then.
        coroutineScope {
            val params = viewModel.buildSearchParams()
            viewModel.fetchRooms(params)
        }
    }
}
