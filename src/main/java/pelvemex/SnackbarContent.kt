package pelvemex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.common.result.Result2
import app.roomlist.GenericSnackbarData
import app.roomlist.GenericSnackbarHostState
import app.ui2.ConfirmDialog

class SnackbarContent(val channel: GenericSnackbarHostState<Result2<String>>) {
    @Composable
    operator fun invoke(snackbarState: GenericSnackbarData<Result2<String>>) {
        val result = snackbarState.data
        // Only error results are shown
        (result as? Result2.Error)?.let {
            // Remembered so recompositions reuse one callback instance.
            val acceptCallback = remember { DismissSnackbarCallback(channel) }
            // Back press and outside clicks are ignored; only the accept callback dismisses the
            // current snackbar.
            ConfirmDialog(
                dismissCallback = PelveMexComposables.iconContent,
                titleText = it.errorMessage(),
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                acceptCallback = acceptCallback,
            )
        }
    }
}
