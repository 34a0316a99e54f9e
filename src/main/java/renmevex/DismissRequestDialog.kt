/*
 * Closes the snackbar the host is showing, if there is one; with no current snackbar the call does
 * nothing.
 */
package renmevex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissRequestDialog(
    private val snackbarState: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {

    override fun invoke() {
        snackbarState.currentSnackbarData?.dismiss()
    }
}
