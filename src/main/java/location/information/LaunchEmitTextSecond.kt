/*
 * Reports an optional text through the snackbar host as a short error. Invoking with a non-null
 * text launches a coroutine in the given scope, which wraps the text in Result2.Error carrying
 * AppError.MessageError.
 */
package location.information

import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchEmitTextSecond(
    private val text: String?,
    private val scope: CoroutineScope,
    private val flow: GenericSnackbarHostState<Result2<String>>
) : Function0<Unit> {
    override fun invoke() {
        // Null text skips everything, so no coroutine and no snackbar.
        text?.let { message ->
            scope.launch {
                // Called inside the coroutine, so invoke itself returns immediately.
                flow.showSnackbarShort(
                    message = Result2.Error(
                        error = AppError.MessageError(message)
                    )
                )
            }
        }
    }
}
