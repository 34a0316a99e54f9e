/*
 * Shows a short error snackbar whose message is the given name; a null name shows nothing.
 */
package roomname

import app.roomlist.GenericSnackbarHostState
import app.common.result.AppError
import app.common.result.Result2

suspend fun ShowErrorEffect(nameFlow: GenericSnackbarHostState<Result2<String>>, name: String?) {
    name?.let {
        nameFlow.showSnackbarShort(
            Result2.Error(AppError.MessageError(it))
        )
    }
}
