/*
 * Closes the host's current snackbar when invoked; if no snackbar is showing, nothing happens.
 */
package app.bradador.ui

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissDialogThree(private val hostState: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        hostState.currentSnackbarData?.dismiss()
    }
}
