/*
 * A zero-argument function that dismisses whichever snackbar is showing and does nothing when none
 * is.
 */
package app.search.ui

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

private class ClearSnackbarAction(
    val snackbarState: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        snackbarState.currentSnackbarData?.dismiss()
    }
}
