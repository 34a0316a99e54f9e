package pelvemex

import Zg.f_2
import androidx.lifecycle.viewModelScope
import app.ui2.BottomSheetController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationResultCallback(
    val viewModel: PelveMexViewModel,
    val scope: CoroutineScope,
    val controller: BottomSheetController,
) : (f_2?) -> Unit {
    /**
     * A null result saves nothing but still collapses the sheet.
     */
    override fun invoke(coordinates: f_2?) {
        if (coordinates != null) {
            // The save runs in viewModelScope, independent of the UI scope used to collapse the
            // sheet.
            viewModel.viewModelScope.launch {
                SetRoomLocationCoroutine(
                    viewModel, coordinates.b, coordinates.a
                )()
            }
        }
        scope.launch {
            RunSecondaryAction(controller)()
        }
    }
}
