/*
 * Click handler that dismisses the snackbar the controller is showing; when none is shown,
 * currentSnackbarData is null and nothing happens.
 */
package roomname

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2

class DismissSnackbarOnClick(
    private val snackbarController: GenericSnackbarHostState<Result2<String>>,
) : Function0<Unit> {
    override fun invoke() {
        this.snackbarController.currentSnackbarData?.dismiss()
    }
}
