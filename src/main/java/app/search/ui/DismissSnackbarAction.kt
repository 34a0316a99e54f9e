/*
 * Each call dismisses the snackbar the host state currently shows; with none shown, nothing
 * happens.
 */
package app.search.ui

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

private class DismissSnackbarAction(
    val snackbarState: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        snackbarState.currentSnackbarData?.dismiss()
    }
}
