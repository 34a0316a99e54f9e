/*
 * Callback that dismisses the host state's current snackbar; a null current snackbar makes it a
 * no-op.
 */
package evrolor

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarOnClose(private val snackbarHandleRef: GenericSnackbarHostState<Result2<String>>) : () -> Unit {
    override fun invoke() {
        snackbarHandleRef.currentSnackbarData?.dismiss()
    }
}
