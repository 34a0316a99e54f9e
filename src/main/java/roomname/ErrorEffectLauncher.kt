/*
 * Click handler that, when it holds a non-null name, starts a coroutine in the supplied scope to
 * show that name as an error snackbar.
 */
package roomname

import app.roomlist.GenericSnackbarHostState
import app.common.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ErrorEffectLauncher(
    private val name: String?,
    private val scope: CoroutineScope,
    private val nameFlow: GenericSnackbarHostState<Result2<String>>
) : () -> Unit{
    override fun invoke() {
        name?.let {
            scope.launch {
                ShowErrorEffect(nameFlow, name)
            }
        }
    }
}
