/*
 * Handles a guest pick by closing the shared expanded flag and then sending SelectGuest to the
 * view model; a null pick is passed on unchanged.
 */
package prirodor

import androidx.compose.runtime.MutableState
import app.model.PassengerEntity

internal class SelectionEventEmitter(
    private val viewModel: BookingPreviewViewModel,
    private val expanded: MutableState<Boolean>
) : Function1<PassengerEntity?, Unit> {
    override fun invoke(state: PassengerEntity?) {
        // The dropdown is closed before the action is dispatched, so it closes even when nothing
        // was selected.
        expanded.value = false
        viewModel.onEvent(
            BookingPreviewAction.SelectGuest(state)
        )
    }
}
