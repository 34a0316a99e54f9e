/*
 * Dismisses the host's current snackbar entry on each call, and is a no-op when the host has none.
 */
package obsabex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class DismissDialogSecondAction(
    private val dialogState: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        dialogState.currentSnackbarData?.dismiss()
    }
}
