/*
 * Tap handler that first clears the selected id synchronously, then launches the expand of the
 * swipeable state in the given scope, so the selection is already null before the coroutine runs.
 */
package obsabex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

internal class ResetAndLoadAction(
    private val scope: CoroutineScope,
    private val repository: SwipeableState,
    private val selectedValue: MutableState<Long?>,
) : () -> Unit {
    override fun invoke() {
        selectedValue.value = null
        scope.launch { BathroomSaveCoroutine(repository) }
    }
}
