/*
 * Renders the map-based location picker bottom sheet, giving it the current location from
 * locationState and the tile source from screenState. The picker's result goes to a
 * LocationResultCallback, which saves a non-null point through the view model and then collapses
 * the sheet.
 */
package pelvemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import D.u_2
import Zg.f_2
import geographical.selectlocation.SelectLocationOnMapBottomSheet

class BottomSheetContent(
    val viewModel: GeoInformationViewModel,
    val scope: CoroutineScope,
    val controller: BottomSheetController,
    val locationState: MutableState<f_2?>,
    val screenState: MutableState<GeoInformationState>
) {
    @Composable
    operator fun invoke(sheetScope: u_2) {
        // Reading both state values during composition makes this recompose whenever either one
        // changes.
        val location = locationState.value
        val tileSource = screenState.value.tileSource
        // Keyed on its three inputs, so recomposition reuses the callback unless one of them
        // changes.
        val callback = remember(viewModel, scope, controller) {
            LocationResultCallback(viewModel, scope, controller)
        }
        SelectLocationOnMapBottomSheet(
            locationValue = location,
            tileSource = tileSource,
            onResult = callback
        )
    }
}
