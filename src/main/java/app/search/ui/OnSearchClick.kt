package app.search.ui

import app.location.MapState

/**
 * Reads all four edges at click time, so search uses the map's bounds at that moment.
 */
internal class OnSearchClick(private val viewModel: SearchRoomsViewModel, private val filterState: MapState) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            SearchEvent.SetSelectedBoundBox(
                north = filterState.boundingBox.north,
                south = filterState.boundingBox.south,
                east = filterState.boundingBox.east,
                west = filterState.boundingBox.west,
            ),
        )
    }
}
