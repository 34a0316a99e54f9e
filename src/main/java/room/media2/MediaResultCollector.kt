/*
 * Turns each registration event from the view model into a UI effect: moving to the next step, a
 * success snackbar or an error snackbar. Because it is a FlowCollector, it receives events in
 * emission order, one emit call at a time.
 */
package room.media2

import android.content.Context
import app.common.result.Result2
import app.common.result.Result2.Error
import app.common.result.Result2.Ok
import app.roomlist.GenericSnackbarHostState
import app.bradador.RoomRegistrationEvent
import kotlinx.coroutines.flow.FlowCollector

class MediaResultCollector(
    private val navigateToNextStep: () -> Unit,
    private val snackbarHostState: GenericSnackbarHostState<Result2<String>>,
    private val context: Context
) :
    FlowCollector<RoomRegistrationEvent> {
    override suspend fun emit(value: RoomRegistrationEvent) {
        when (value) {
            is RoomRegistrationEvent.NavigateToNextStep -> {
                navigateToNextStep()
            }

            is RoomRegistrationEvent.Success -> {
                // A null message falls back to an empty string, so a success snackbar is still
                // shown, just without text.
                snackbarHostState.showSnackbarShort(
                    Ok(
                        value.message?.asString(context) ?: ""
                    )
                )
            }

            is RoomRegistrationEvent.ShowError -> {
                // An error first dismisses any snackbar already on screen before showing its own,
                // which the success path does not do.
                snackbarHostState.currentSnackbarData?.dismiss()
                snackbarHostState.showSnackbarShort(
                    message = Error(value.error)
                )
            }
        }
    }
}
