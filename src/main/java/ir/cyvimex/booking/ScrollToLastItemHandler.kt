package ir.cyvimex.booking

import app.model.EmptySerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import scroll.ListScroller

class ScrollToLastItemHandler(
    private val scope: CoroutineScope,
    private val viewModel: ListScroller
) : (EmptySerializable) -> Unit {

    /**
     * The event value is ignored. The target position is the current item count.
     */
    override fun invoke(it: EmptySerializable) {
        scope.launch {
            viewModel.scrollTo(viewModel.items.count())
        }
    }
}
