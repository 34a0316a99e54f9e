/*
 * Handler for a chosen room area: it stores the id as the selected value, then launches the expand
 * of the swipeable state, so for id 7 the holder reads 7 before the coroutine runs.
 */
package obsabex

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

internal class SelectValueAndSaveAction(
    private val scope: CoroutineScope,
    private val repository: SwipeableState,
    private val selectedValue: MutableState<Long?>,
) : (Long) -> Unit {
    override fun invoke(roomAreaId: Long) {
        selectedValue.value = roomAreaId
        scope.launch {
            BathroomSaveCoroutine(repository)
        }
    }
}
