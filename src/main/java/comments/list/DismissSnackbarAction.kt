/*
 * Closes whatever snackbar the host currently shows; when none is showing, the call does nothing.
 */
package comments.list

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarAction(
    private val snackbarHostState: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
            snackbarHostState.currentSnackbarData?.dismiss()
    }
}
