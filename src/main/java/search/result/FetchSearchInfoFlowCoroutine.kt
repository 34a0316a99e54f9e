/*
 * Asks the room repository to update settings with the request and emits whatever it returns,
 * unwrapped, as one value to the collector.
 */
package search.result

import app.model.RoomRequest
import kotlinx.coroutines.flow.FlowCollector

internal class FetchSearchInfoFlowCoroutine(
    private val viewModel: SearchResultViewModel,
    private val request: RoomRequest,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val searchInfo = viewModel.roomRepository.updateSettings(request)
        collector.emit(searchInfo)
    }
}
