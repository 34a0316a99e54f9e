/*
 * A function object that, on each call, launches a coroutine in the given scope to collapse the
 * swipeable sheet.
 */
package obsabex

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitBathroomAction(
    private val scope: CoroutineScope,
    private val state: SwipeableState
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            BathroomScreenEffect(state)
        }
    }
}
