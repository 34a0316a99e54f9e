/*
 * Renders a snackbar entry as a confirm dialog: an error result shows its error message and a
 * success result shows its data. Each dialog gets a cancel action built from the shared host
 * state, and both ignore back presses and taps outside.
 */
package jalvora

import androidx.compose.runtime.Composable
import app.ui2.ConfirmDialog
import app.common.result.Result2
import snackbar.GenericSnackbarData
import app.roomlist.GenericSnackbarHostState

class SnackbarStateContent(
    private val snackbarStates: GenericSnackbarHostState<Result2<String>>
) {
    @Composable
    operator fun invoke(snackbarState: GenericSnackbarData<Result2<String>>) {
        // Results that are neither Error nor Ok, such as Empty, show no dialog.
        when (val state = snackbarState.value) {
            is Result2.Error<String> -> {
                val dismissDialogAltAction: () -> Unit = DismissDialogAltAction(snackbarStates)
                ConfirmDialog(message = state.errorMessage(),
                    confirmText = ComposableSingletons.lambda4,
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    onCancel = dismissDialogAltAction)
            }
            is Result2.Ok<String> -> {
                val dismissDialogSecondAction: () -> Unit = DismissDialogSecondAction(snackbarStates)
                ConfirmDialog(message = state.data, confirmText = ComposableSingletons.lambda5,
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    onCancel = dismissDialogSecondAction)
            }
            else -> {}
        }
    }
}
