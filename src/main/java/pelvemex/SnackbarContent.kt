/*
 * Renders each snackbar from the host as a confirmation dialog titled with the error's message,
 * with the secondary button hidden. Results that are not errors render nothing. Confirming and
 * dismissing the dialog both call DismissSnackbarCallback, which dismisses the current snackbar.
 */
package pelvemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.SnackbarData
import app.roomlist.GenericSnackbarHostState
import app.ui2.ConfirmDialog

class SnackbarContent(val channel: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(snackbarState: SnackbarData<Result2<String>>) {
        val result = snackbarState.value
        // Only error results are shown
        (result as? Result2.Error<*>)?.let {
            // Remembered without keys, so the first callback instance is kept across
            // recompositions of this snackbar.
            val acceptCallback = remember { DismissSnackbarCallback(channel) }
            ConfirmDialog(
                content = iconContent,
                title = it.errorMessage(),
                showSecondary = false,
                onDismiss = acceptCallback,
                onConfirm = acceptCallback,
            )
        }
    }
}
