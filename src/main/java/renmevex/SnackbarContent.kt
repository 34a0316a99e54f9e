/*
 * Shows snackbar data that holds a result as a confirm dialog. An error shows its message with one
 * content lambda, and a success shows its data string with another.
 */
package renmevex

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

/**
 * Shows a result as a dialog with no action or close button, so onDismiss is the only way to
 * close it.
 */
@Composable
internal fun SnackbarContent(
    snackbarState: SnackbarData<Result2<String>>,
    onDismiss: () -> Unit
) {

    // Only Error and Ok produce a dialog; any other result, such as Result2.Empty, renders
    // nothing.
    when (val message = snackbarState.value) {
        is Result2.Error -> {
            ConfirmDialog(
                content = RoomDetailLambdas.iconLambda,
                title = null,
                description = message.errorMessage(),
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss
            )
        }

        is Result2.Ok -> {
            // Ok carries the text to show directly as its data.
            ConfirmDialog(
                content = RoomDetailLambdas.sheetLambda,
                title = null,
                description = message.data,
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss
            )
        }

        else -> {}
    }


}
