/*
 * Shows a short snackbar whose payload is an error result wrapping the given message in
 * AppError.MessageError. The call suspends inside showSnackbarShort, so it must run in a
 * coroutine.
 */
package talroria

import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

internal class ShowErrorMessageCoroutine(
    private val stateFlow: GenericSnackbarHostState<Result2<String>>,
    private val message: String,
) {
    suspend operator fun invoke() {
        stateFlow.showSnackbarShort(
            Result2.Error(
                AppError.MessageError(
                    message
                )
            )
        );
    }
}
