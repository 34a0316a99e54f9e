/*
 * Shaped like BedroomSliderCallback, but it ignores the passed value and resets valueState to null
 * before the sheet expands in a coroutine.
 */
package app.peldadex

import androidx.compose.runtime.MutableState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Clears the stored value, then expands the sheet.
class ClearValueCallback(
    val scope: CoroutineScope,
    val screenState : SwipeableState,
    val valueState : MutableState<Long?>
) : (Long) -> Unit {
    override fun invoke(value : Long) {
        valueState.value = null
        scope.launch {
            screenState.expand()
        }
    }
}
