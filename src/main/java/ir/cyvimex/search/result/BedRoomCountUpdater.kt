/*
 * Writes a bedroom count into the active filter of the view model's UI state.
 */
package ir.cyvimex.search.result

import app.cityselect.SearchFilterViewModel
import timber.log.Timber

class BedRoomCountUpdater(
    private val viewModel: SearchFilterViewModel,
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        Timber.d(("updateBedRoomCount: " + count))
        val uiState = viewModel.uiState
        val value = uiState.value
        val filter = value.activeFilter
        // The count is stored unchecked, so zero or negative values pass through. A null filter
        // stays null.
        uiState.value = value.copy(activeFilter = filter?.copy(bedroomCount = count))
    }
}
