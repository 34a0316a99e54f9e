/*
 * Renders the current snackbar message as a confirm dialog. An error result shows its error
 * message, a successful result shows its data as a String, and any other result shows nothing.
 * Both dialogs build their close action from the same snackbar host state.
 */
package app.card.screen

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.mapper.PassengerMapper
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

class SnackbarContent(
    private val snackbarState: GenericSnackbarHostState<Result2<String>>
) : (SnackbarData) -> Unit {

    @Composable
    override fun invoke(data: SnackbarData) {
        // The cast is unchecked against the message: a message that is not a Result2 throws here.
        val state = data.message as Result2<*>
        if (state is Result2.Error) {
            ConfirmDialog(
                dialogTitle = WalletComposableSingletons.lambda1,
                dialogDescription = state.errorMessage(),
                fullscreenOnMobile = false,
                useDismissButtonForConfirmation = false,
                onClose = PassengerMapper(1, snackbarState),
            )
        } else if (state is Result2.Ok) {
            // Kind 0 of ToggleOrDismissLambda makes close dismiss the host's current snackbar, if
            // one is showing.
            ConfirmDialog(
                dialogTitle = WalletComposableSingletons.lambda2,
                dialogDescription = state.data as String,
                fullscreenOnMobile = false,
                useDismissButtonForConfirmation = false,
                onClose = ToggleOrDismissLambda(0,snackbarState),
            )
        }
    }

}
