package comments.list

import app.common.result.Result
import app.roomlist.GenericSnackbarHostState

class DismissSnackbarAction(
    private val snackbarHostState: GenericSnackbarHostState<Result<String>>,
) : () -> Unit {
    /**
     * When no snackbar is showing, currentData is null and nothing happens.
     */
    override fun invoke() {
            snackbarHostState.currentData?.dismiss()
    }
}
