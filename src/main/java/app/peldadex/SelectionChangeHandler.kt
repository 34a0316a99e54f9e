/*
 * Selection callback that ignores the id it is given: it clears selectedId at once, then launches
 * ClearSelectionAction in the given scope to expand the swipeable state.
 */
package app.peldadex

import androidx.compose.runtime.MutableState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionChangeHandler(
    private val scope: CoroutineScope,
    private val state: SwipeableState,
    private val selectedId: MutableState<Long?>,
) : (Long) -> Unit {
    override fun invoke(_id: Long) {
        selectedId.value = null
        scope.launch { ClearSelectionAction(state) }
    }
}
