/*
 * Picker callback that writes valueState at once, while the sheet expansion runs in a coroutine on
 * the given scope, so invoke does not wait for it.
 */
package app.peldadex

import androidx.compose.runtime.MutableState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Stores the picked value, then expands the sheet.
class BedroomSliderCallback(
    val scope: CoroutineScope,
    val screenState: SwipeableState,
    val valueState: MutableState<Long?>
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        valueState.value = value
        scope.launch {
            screenState.expand()
        }
    }
}
