/*
 * Renders one snackbar entry as a ConfirmDialog with the confirm and secondary buttons hidden. An
 * error result is titled with its error message, and a successful result is titled with its data.
 * Each branch remembers its own dismiss callback over the shared host state.
 */
package app.bradador.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.ui2.ConfirmDialog
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData

class SnackbarContentLambda(val stateFlow: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(data: SnackbarData<*>) {
        // data.value must be a Result2, because any other type makes this cast throw
        // ClassCastException.
        val result = data.value as Result2<*>
        if (result is Result2.Error<*>) {
            val message = result.errorMessage()
            // Errors use progressIndicatorContent as the dialog body, while successes use
            // loadingIndicatorContent.
            val extra = RoomPriceComposables.progressIndicatorContent
            // A new dismiss callback is built only on first composition. Otherwise the earlier one
            // is reused.
            val dismiss = remember { DismissDialogTwo(stateFlow) }
            ConfirmDialog(
                content = extra,
                title = message,
                showConfirm = false,
                showSecondary = false,
                onDismiss = dismiss
            )
        } else if (result is Result2.Ok<*>) {
            val extra2 = RoomPriceComposables.loadingIndicatorContent
            // The Ok data must be a String, or this cast throws.
            val message2 = result.data as String
            val dismiss2 = remember { DismissDialogThree(stateFlow) }
            ConfirmDialog(
                content = extra2,
                title = message2,
                showConfirm = false,
                showSecondary = false,
                onDismiss = dismiss2
            )
        } else {
            // Any other result shows no dialog.
        }
    }
}
