/*
 * Confirm handler that dismisses whatever entry the host currently shows; when nothing is shown,
 * it does nothing.
 */
package obsabex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class DismissDialogFirstAction(
    private val dialogState: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        dialogState.currentSnackbarData?.dismiss()
    }
}
