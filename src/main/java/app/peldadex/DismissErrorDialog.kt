/*
 * Dismisses the snackbar the given host currently shows, and does nothing when none is showing.
 */
package app.peldadex

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class DismissErrorDialog(
    private val dialogState: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {

    override fun invoke() {
        dialogState.currentSnackbarData?.dismiss()
    }
}
