package pelnolia

import app.common.result.Result
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarLambda(
    private val snackbarStateHolder: GenericSnackbarHostState<Result<String>>,
) : Function0<Unit> {

    /**
     * When no snackbar is showing, currentData is null and nothing happens.
     */
    override fun invoke() =
        snackbarStateHolder.currentData?.dismiss() ?: Unit
}
