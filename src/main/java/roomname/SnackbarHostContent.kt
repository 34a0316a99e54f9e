/*
 * Renders the snackbar host's current message as a confirm dialog with only one button. An error
 * shows its errorMessage() text with the loading indicator as content, and a success shows its
 * data string with the secondary indicator. Confirming or dismissing either dialog dismisses the
 * controller's current snackbar.
 */
package roomname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.common.result.Result2
import app.ui2.ConfirmDialog

class SnackbarHostContent(
    private val snackbarController: GenericSnackbarHostState<Result2<String>>,
) {
    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {
        val typedValue = snackbarState.value
        // Only Error and Ok produce a dialog; any other Result2 value renders nothing.
        if (typedValue is Result2.Error) {
            val text = typedValue.errorMessage()
            // Remembered without keys, so the lambda is created once for this composition and
            // keeps the controller captured then; it does nothing when no snackbar is current.
            val primaryButtonOnClick = remember {
                {
                    snackbarController.currentSnackbarData?.dismiss()
                    Unit
                }
            }
            ConfirmDialog(
                content = RoomScreenLambdas.loadingIndicator,
                title = null,
                description = text,
                showSecondary = false,
                onConfirm = primaryButtonOnClick,
                onDismiss = primaryButtonOnClick,
            )
        } else if (typedValue is Result2.Ok) {
            val text = typedValue.data
            val primaryButtonOnClick = remember {
                {
                    snackbarController.currentSnackbarData?.dismiss()
                    Unit
                }
            }
            ConfirmDialog(
                content = RoomScreenLambdas.secondaryLoadingIndicator,
                title = null,
                description = text,
                showSecondary = false,
                onConfirm = primaryButtonOnClick,
                onDismiss = primaryButtonOnClick,
            )
        }
    }
}
