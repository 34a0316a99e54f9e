/*
 * Dismiss callback remembered for success snackbars; closes the host's current snackbar, if there
 * is one.
 */
package location.information

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarActionTwo(private val snackbarState: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        snackbarState.currentSnackbarData?.dismiss()
    }
}
