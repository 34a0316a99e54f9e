/*
 * No-argument callback that dismisses the snackbar the host state is currently showing, and does
 * nothing when none is showing.
 */
package pelvemex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarCallback(
    val dialogHolder: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        dialogHolder.currentSnackbarData?.dismiss()
    }
}
