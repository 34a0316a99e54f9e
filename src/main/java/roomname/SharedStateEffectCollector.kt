package roomname

import android.content.Context
import app.bradador.BradaDorEvent
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps view model events to UI: navigation, a success snackbar or an error snackbar; any other
 * event is ignored.
 */
class SharedStateEffectCollector(
    private val onNavigate: () -> Unit,
    private val snackbarState: GenericSnackbarHostState<Result2<String>>,
    private val context: Context
) :
    FlowCollector<BradaDorEvent> {
    override suspend fun emit(event: BradaDorEvent) {
        // A success with a null message still shows a snackbar, with empty text.
        when (event) {
            is BradaDorEvent.NavigateToNextStep -> onNavigate()
            is BradaDorEvent.Success -> snackbarState.showSnackbarShort(
                Result2.Ok(
                    event.message?.asString(context) ?: ""
                )
            )

            is BradaDorEvent.ShowError -> snackbarState.showSnackbarShort(
                Result2.Error(
                    event.error
                )
            )

            else -> {}
        }
    }
}
