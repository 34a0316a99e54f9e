package roomname

import Rf.GenericSnackbarHostState
import T8.AppError
import T8.Result2

/**
 * Shows name as a short error snackbar; a null name shows nothing.
 */
suspend fun ShowErrorEffect(nameFlow: GenericSnackbarHostState<Result2<String>>, name: String?) {
    name?.let {
        nameFlow.showSnackbarShort(
            Result2.Error(AppError.MessageError(it))
        )
    }
}
