/*
 * Handles the result of the map location picker. A chosen point's latitude and longitude are
 * stored through SetRoomLocationCoroutine in the view model's scope, and the sheet is collapsed on
 * the UI scope in every case.
 */
package pelvemex

import org.osmdroid.util.GeoPoint
import androidx.lifecycle.viewModelScope
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationResultCallback(
    val viewModel: GeoInformationViewModel,
    val scope: CoroutineScope,
    val controller: SwipeableState,
) : (GeoPoint?) -> Unit {
    override fun invoke(coordinates: GeoPoint?) {
        // A null point means no location was picked, so nothing is saved.
        if (coordinates != null) {
            viewModel.viewModelScope.launch {
                SetRoomLocationCoroutine(
                    viewModel, coordinates.latitude, coordinates.longitude
                ).run()
            }
        }
        // Runs for null and non-null results alike, so closing the picker without a choice still
        // collapses the sheet.
        scope.launch {
            RunSecondaryAction(controller)()
        }
    }
}
