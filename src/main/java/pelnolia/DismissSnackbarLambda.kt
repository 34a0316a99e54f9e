/*
 * Dismisses the snackbar the holder is currently showing; when none is showing, nothing happens.
 */
package pelnolia

import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarLambda(
    private val snackbarStateHolder: GenericSnackbarHostState<Result2<String>>,
) : Function0<Unit> {

    override fun invoke() =
        snackbarStateHolder.currentSnackbarData?.dismiss() ?: Unit
}
