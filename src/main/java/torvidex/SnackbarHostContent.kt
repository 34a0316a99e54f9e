/*
 * Renders the snackbar host's current payload as a confirm dialog. An error shows its message, and
 * a success shows its string. Both buttons dismiss the current snackbar.
 */
package torvidex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.common.result.Result2
import app.ui2.ConfirmDialog

@Composable
fun SnackbarHostContent(
    snackbarState: SnackbarData<Result2<String>>,
    channel: GenericSnackbarHostState<Result2<String>>
) {
    when (val data = snackbarState.value) {
        is Result2.Error -> {
            val message = data.errorMessage()
            // Remembered without keys, so the callback built on first composition is reused. When
            // pressed, it dismisses whatever snackbar the host is showing, if any.
            val cb = remember<() -> Unit> {
                { channel.currentSnackbarData?.dismiss() }
            }
            ConfirmDialog(
                content = RoomRulesComposables.textLambda,
                title = null,
                description = message,
                showSecondary = false,
                onConfirm = cb,
                onDismiss = cb
            )
        }

        is Result2.Ok -> {
            val text = data.data
            val cb = remember<() -> Unit> {
                { channel.currentSnackbarData?.dismiss() }
            }
            ConfirmDialog(
                content = RoomRulesComposables.labelLambda,
                title = null,
                description = text,
                showSecondary = false,
                onConfirm = cb,
                onDismiss = cb
            )
        }

        else -> {}
    }
}
