/*
 * Dismisses the snackbar the host is currently showing; if none is shown, the call does nothing.
 */
package app.search.ui

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DialogDismissHandler(
    private val dialogRef: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        dialogRef.currentSnackbarData?.dismiss()
    }
}
