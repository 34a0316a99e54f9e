/*
 * Dismisses whatever snackbar the host state is showing, if there is one. It can be passed
 * wherever a () -> Unit handler is expected.
 */
package pelvemex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarDialog(
    val dialogHolder: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        dialogHolder.currentSnackbarData?.dismiss()
    }
}
