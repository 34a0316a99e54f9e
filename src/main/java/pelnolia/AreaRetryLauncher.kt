/*
 * Handles a Long callback in two steps: the value goes to priceState synchronously, then a
 * coroutine launched in scope expands the sheet, so the value is recorded before the sheet moves.
 */
package pelnolia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class AreaRetryLauncher(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val priceState: (Long) -> Unit
) : Function1<Long, Unit> {
    override fun invoke(l: Long) {
        priceState(l)
        scope.launch {
            AreaRetryCoroutine(viewModel).invoke()
        }
    }
}
