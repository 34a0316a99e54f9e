/*
 * On invoke, dismisses the entry the host is currently showing; with no current entry, the safe
 * call skips it.
 */
package obsabex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class DismissDialogThirdAction(
    private val dialogState: GenericSnackbarHostState<Result2<String>>,
) : () -> Unit {
    override fun invoke() {
        dialogState.currentSnackbarData?.dismiss()
    }
}
