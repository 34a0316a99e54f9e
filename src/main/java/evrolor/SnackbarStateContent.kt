/*
 * An error payload shows its message under a warning icon, and a success payload shows its text
 * under a check icon. Both dialogs dismiss the current snackbar of the shared host state, so
 * closing either one clears the snackbar slot.
 */
package evrolor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import app.roomlist.SnackbarData
import app.ui2.ConfirmDialog

/**
 * Draws a snackbar's Result2 payload as a dialog with no action buttons; its close icon dismisses it.
 */
class SnackbarStateContent(private val snackbarHandleRef: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(data: SnackbarData<Result2<String>>) {
        // Only Error and Ok draw anything; any other Result2 case reaches the empty branch and
        // renders nothing.
        when (val snackbarState = data.value) {
            is Result2.Error -> {
                val message = snackbarState.errorMessage()
                // remember without keys builds this callback once per call site and reuses it
                // across recompositions.
                val dismiss = remember { DismissSnackbarOnAction(snackbarHandleRef) }
                ConfirmDialog(
                    content = { Icon(Icons.Filled.Warning, contentDescription = null) },
                    title = message,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = dismiss,
                )
            }
            is Result2.Ok -> {
                val text = snackbarState.data
                // Ok has its own remembered callback, but it dismisses the same current snackbar
                // as the error branch.
                val dismiss = remember { DismissSnackbarOnDismiss(snackbarHandleRef) }
                ConfirmDialog(
                    content = { Icon(Icons.Filled.CheckCircle, contentDescription = null) },
                    title = text,
                    showConfirm = false,
                    showSecondary = false,
                    onDismiss = dismiss,
                )
            }
            else -> {}
        }
    }
}
