/*
 * Dismisses the snackbar that the given host is showing now, and does nothing if none is shown.
 */
package app.bradador.security

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class DismissSnackbarLambda(
    private val dialogRef: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        dialogRef.currentSnackbarData?.dismiss()
    }
}
