/*
 * Copies the map's current bounding box into the result view model's filter state as search
 * bounds. It then starts SetSelectedBoundBoxCoroutine in the view model's scope.
 */
package ir.cyvimex.search.result

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.map.cluster.MapState
import app.model.RoomRequest
import search.result.SetSelectedBoundBoxCoroutine

class MapBoundsUpdater(
    private val fragment: SearchResultFragment,
    private val mapState: MapState,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        RoomRequest.SearchBounds(
            minLat = mapState.boundingBox.minLatitude,
            minLon = mapState.boundingBox.minLongitude,
            maxLat = mapState.boundingBox.maxLatitude,
            maxLon = mapState.boundingBox.maxLongitude,
        ).let { bounds ->
            viewModel.filterState.value = viewModel.filterState.value.copy(bounds = bounds)
        }
        // The bounds are written before this launch, so any filterState read in the coroutine sees
        // them. The returned Job is added to viewModel.jobs.
        viewModel.viewModelScope.launch {
            SetSelectedBoundBoxCoroutine(viewModel).run()
        }.let(viewModel.jobs::add)
    }
}
