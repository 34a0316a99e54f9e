/*
 * On each Long it first hands the value to priceState, synchronously, and then launches a
 * coroutine in scope that expands the sheet; invoke returns before the expansion finishes.
 */
package pelnolia

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.SwipeableState

class AreaSaveLauncher(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
    private val priceState: (Long) -> Unit
) : Function1<Long, Unit> {
    override fun invoke(l: Long) {
        priceState(l)
        scope.launch {
            AreaSaveCoroutine(viewModel).invoke()
        }
    }
}
