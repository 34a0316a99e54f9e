/*
 * Dismisses the snackbar the stored host state is showing, and does nothing when none is shown.
 */
package location.information

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarAction(private val snackbarState: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        snackbarState.currentSnackbarData?.dismiss()
    }
}
