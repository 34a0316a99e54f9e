/*
 * On invocation, dismisses whatever snackbar the host shows, skipping the call when none is
 * present.
 */
package app.bradador.ui

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissDialogTwo(private val hostState: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        hostState.currentSnackbarData?.dismiss()
    }
}
