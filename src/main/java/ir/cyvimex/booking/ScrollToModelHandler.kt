/*
 * When the event fires, scrolls the ScrollState to the position that FlowState has recorded for
 * one model object. The event value is ignored, and the scroll runs in a launched coroutine
 * because scrollTo suspends.
 */
package ir.cyvimex.booking

import androidx.compose.foundation.ScrollState
import app.model.EmptySerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.FlowState

class ScrollToModelHandler(
    private val scope: CoroutineScope,
    private val flowState: FlowState,
    private val model: Any,
    private val viewModel: ScrollState
) : (EmptySerializable) -> Unit {

    override fun invoke(it: EmptySerializable) {
        scope.launch {
            // Scrolls only when the model's position is known
            flowState.positions[model]?.position?.toInt()?.let { p ->
                viewModel.scrollTo(p)
            }
        }
    }
}
