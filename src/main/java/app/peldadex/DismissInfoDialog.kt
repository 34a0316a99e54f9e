/*
 * Closes whichever snackbar the host is showing; a null currentSnackbarData makes this a no-op.
 */
package app.peldadex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class DismissInfoDialog(
    private val dialogState: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {

    override fun invoke() {
        dialogState.currentSnackbarData?.dismiss()
    }
}
