/*
 * Maps view model events to screen effects: a navigation event calls the callback, a success event
 * shows an Ok snackbar with its message resolved through the context, and an error event shows an
 * Error snackbar.
 */
package roomname

import android.content.Context
import app.bradador.RoomRegistrationEvent
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

class SharedStateEffectCollector(
    private val onNavigate: () -> Unit,
    private val snackbarState: GenericSnackbarHostState<Result2<String>>,
    private val context: Context
) :
    FlowCollector<RoomRegistrationEvent> {
    override suspend fun emit(event: RoomRegistrationEvent) {
        // A null success message becomes empty text, and any other event type is ignored.
        when (event) {
            is RoomRegistrationEvent.NavigateToNextStep -> onNavigate()
            is RoomRegistrationEvent.Success -> snackbarState.showSnackbarShort(
                Result2.Ok(
                    event.message?.asString(context) ?: ""
                )
            )

            is RoomRegistrationEvent.ShowError -> snackbarState.showSnackbarShort(
                Result2.Error(
                    event.error
                )
            )

            else -> {}
        }
    }
}
