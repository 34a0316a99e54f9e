/*
 * Applies a location handed back through saved state. It clears the key first so a re-observed
 * LiveData does not replay the result. It then copies the state with the new geoPoint and marks
 * the location as changed.
 */
package ir.cyvimex.bradador.v3.location

import androidx.lifecycle.SavedStateHandle

import locationstate.SelectedLocation

internal class LocationSelectedHandler(
    private val handle: SavedStateHandle,
    private val fragment: LocationFragment,
) : (SelectedLocation) -> Unit {

    override fun invoke(result: SelectedLocation) {
        handle.remove<SelectedLocation>("LocationSelected")
        val mutableState = fragment.viewModel.mutableState
        val geoPoint = result.geoPoint
        mutableState.value = mutableState.value.copy(geoPoint = geoPoint, isLocationChanged = true)
    }
}
