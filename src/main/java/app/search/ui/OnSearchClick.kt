/*
 * Callback that reads the map's current bounding box and sends its north, south, east and west
 * edges to the view model as the selected search area.
 */
package app.search.ui

import app.location.MapState

internal class OnSearchClick(private val viewModel: SearchRoomsViewModel, private val filterState: MapState) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            SearchEvent.SetSelectedBoundBox(
                north = filterState.getBoundingBox().latNorth,
                south = filterState.getBoundingBox().latSouth,
                east = filterState.getBoundingBox().lonEast,
                west = filterState.getBoundingBox().lonWest,
            ),
        )
    }
}
