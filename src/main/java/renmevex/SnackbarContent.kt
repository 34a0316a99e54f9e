package renmevex

import androidx.compose.runtime.Composable
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

/**
 * Shows a result as a dialog with no action or close button, so dismissRequest is the only way to
 * close it.
 */
@Composable
private fun SnackbarContent(
    snackbarState: SnackbarData,
    snackbarHostState: GenericSnackbarHostState<Result2<String>>
) {

    // Only Error and Ok render anything. Any other Result2 value shows nothing.
    when (val message = snackbarState.value) {
        is Result2.Error -> {
            ConfirmDialog(
                icon = ErrorIcon,
                description = message.errorMessage(),
                showAction = false,
                showClose = false,
                dismissRequest = { snackbarHostState.dismiss() }
            )
        }

        is Result2.Ok -> {
            // Success dismisses through dismissConfirmation(), while errors use dismiss().
            ConfirmDialog(
                icon = SuccessIcon,
                description = message.data,
                showAction = false,
                showClose = false,
                dismissRequest = { snackbarHostState.dismissConfirmation() }
            )
        }

        else -> {}
    }


}
