/*
 * Requests the ordered room list for the request and pagination filter from the room repository
 * and emits the returned value unchanged to the collector.
 */
package search.result

import app.model.PaginationEntity
import app.model.RoomRequest
import kotlinx.coroutines.flow.FlowCollector

internal class GetRoomListFlowCoroutine(
    private val viewModel: SearchResultViewModel,
    private val request: RoomRequest,
    private val filter: PaginationEntity,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val searchInfo = viewModel.roomRepository.updateOrder(request, filter)
        collector.emit(searchInfo)
    }
}
