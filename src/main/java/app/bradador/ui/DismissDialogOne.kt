/*
 * Dismisses the snackbar the host is showing now, and does nothing when none is shown.
 */
package app.bradador.ui

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissDialogOne(private val hostState: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        hostState.currentSnackbarData?.dismiss()
    }
}
