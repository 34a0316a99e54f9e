/*
 * Performs the same dismissal as DismissSnackbarAction: the host's current snackbar, if one is
 * showing.
 */
package app.roomcapacity

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2

class DismissSnackbarRetryAction(
    private val snackbarRef: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        snackbarRef.currentSnackbarData?.dismiss()
    }
}
