/*
 * Renders the current snackbar entry as a confirm dialog. An error result becomes a localized
 * message under the error title, an ok result shows its text under the message title, and any
 * other value renders nothing.
 */
package obsabex

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.ErrorMessages
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

@Composable
internal fun SnackbarMessageContent(
    context: Context,
    dialogState: GenericSnackbarHostState<Result2<String>>,
    snackbarState: SnackbarData<Result2<String>>,
) {
    when (val result = snackbarState.value) {
        is Result2.Error -> {
            val errorD = ErrorMessages.toMessage(error = result.error, context = context)
            val callback = remember { DismissDialogSecondAction(dialogState) }
            // Back press and outside taps are disabled, so from the dialog itself, confirming is
            // the only way to close it, and confirming dismisses the host's current entry.
            ConfirmDialog(
                title = BathroomComposables.ErrorSnackbarTitle,
                description = errorD,
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                onConfirm = callback
            )
        }

        is Result2.Ok -> {
            val message = result.data
            val callback = remember { DismissDialogThirdAction(dialogState) }
            ConfirmDialog(
                title = BathroomComposables.MessageSnackbarTitle,
                description = message,
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                onConfirm = callback
            )
        }

        else -> {}
    }
}
