package ir.cyvimex.booking

import com.airbnb.epoxy.a_2
import app.model.EmptySerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layout.FlowState
import scroll.ListScroller

/**
 * The event value is ignored. The position is looked up when the coroutine runs, not when the
 * handler is built.
 */
class ScrollToModelHandler(
    private val scope: CoroutineScope,
    private val flowState: FlowState,
    private val model: a_2,
    private val viewModel: ListScroller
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
