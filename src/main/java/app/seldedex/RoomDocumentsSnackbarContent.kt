package app.seldedex

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

/**
 * The documents step's snackbar: an Error result shows its message with the error icon, an Ok
 * result its text with the success icon; anything else draws nothing. A tap dismisses the current
 * snackbar.
 */
class RoomDocumentsSnackbarContent(private val dialogState: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(data: SnackbarData<Result2<String>>) {
        val snackbarState = data.value
        val onDismiss: () -> Unit = { dialogState.currentSnackbarData?.dismiss() }
        if (snackbarState is Result2.Error) {
            ConfirmDialog(
                content = RoomDocumentsComposableSingletons.progressIndicatorLambda,
                title = snackbarState.errorMessage(),
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss,
            )
        } else if (snackbarState is Result2.Ok) {
            ConfirmDialog(
                content = RoomDocumentsComposableSingletons.errorIconLambda,
                title = snackbarState.data,
                showConfirm = false,
                showSecondary = false,
                onDismiss = onDismiss,
            )
        }
    }
}
