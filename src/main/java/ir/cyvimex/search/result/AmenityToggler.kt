/*
 * Updates the amenity ids of the active filter in the view model's UI state. The current ids and
 * the given id go through MiscUtils.toggleInSet, and a copied state is written back.
 */
package ir.cyvimex.search.result

import app.cityselect.SearchFilterViewModel
import timber.log.Timber
import app.mapper.MiscUtils

class AmenityToggler(
    private val viewModel: SearchFilterViewModel,
) : (Long) -> Unit {
    override fun invoke(chipIndex: Long) {
        Timber.d("toggleAmenity: $chipIndex")
        val uiState = viewModel.uiState
        val value = uiState.value
        val filter = value.activeFilter
        // With no active filter the filter stays null, but the state is still reassigned.
        val updated = if (filter != null) {
            // toSet drops duplicate ids before the call, and the result is turned back into a
            // list.
            filter.copy(amenityIds = MiscUtils.toggleInSet(filter.amenityIds.toSet(), chipIndex).toList())
        } else {
            null
        }
        uiState.value = value.copy(activeFilter = updated)
    }
}
