/*
 * Holds a possibly null message as a callable action: invoking it launches, in the given scope, a
 * short snackbar showing the message as an error, and a null message shows nothing.
 */
package location.information

import app.common.result.AppError
import app.common.result.Result2
import app.roomlist.GenericSnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowErrorAction(
    private val message: String?,
    private val scope: CoroutineScope,
    private val messageFlow: GenericSnackbarHostState<Result2<String>>
) : () -> Unit {
    override fun invoke() {
        message?.let {
            scope.launch {
                messageFlow.showSnackbarShort(
                    Result2.Error(AppError.MessageError(it))
                )
            }
        }
    }
}
