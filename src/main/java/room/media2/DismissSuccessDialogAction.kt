/*
 * Dismisses the host state's current snackbar data on invoke and is a no-op if there is none.
 */
package room.media2

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2

class DismissSuccessDialogAction(
    private val dialogState: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        dialogState.currentSnackbarData?.dismiss()
    }
}
