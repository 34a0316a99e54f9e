package ir.cyvimex.booking

import app.model.EmptySerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState

class ScrollToLastItemHandler(
    private val scope: CoroutineScope,
    private val viewModel: ScrollState
) : (EmptySerializable) -> Unit {

    /**
     * The event value is ignored. The target position is the end of the content.
     */
    override fun invoke(it: EmptySerializable) {
        scope.launch {
            viewModel.scrollTo(viewModel.maxValue)
        }
    }
}
