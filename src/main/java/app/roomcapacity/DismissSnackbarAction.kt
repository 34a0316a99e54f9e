/*
 * Function object that dismisses the snackbar the given host is currently showing, and does
 * nothing when none is showing.
 */
package app.roomcapacity

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2

class DismissSnackbarAction(
    private val snackbarRef: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        snackbarRef.currentSnackbarData?.dismiss()
    }
}
