/*
 * Callback that dismisses the snackbar the host state is currently showing, and does nothing when
 * none is showing.
 */
package torvidex

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2

class DismissSnackbarFirst(private val channel: GenericSnackbarHostState<Result2<String>>) :
    Function0<Unit> {
    override fun invoke() {
        val cur = channel.currentSnackbarData
        cur?.dismiss()
    }
}
