/*
 * Shows a short snackbar that carries the message wrapped in a Result2.Error with an
 * AppError.MessageError, so SnackbarContent, which renders only error results, displays it.
 */
package pelvemex

import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState

class SendSnackbarMessage(
    val channel: GenericSnackbarHostState<Result2<String>>,
    val message: String
) {
    suspend operator fun invoke() {
        channel.showSnackbarShort(Result2.Error(AppError.MessageError(message = message)))
    }
}
