package comments.list

import androidx.compose.runtime.MutableState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.comment.Comment

class SetItemAndLaunch(
    private val item: Comment,
    private val scope: CoroutineScope,
    private val itemState: MutableState<Comment?>,
    private val lazyListState: SwipeableState
) : () -> Unit {
    /**
     * The selection is set before expanding, so the sheet content already has the comment when it
     * opens.
     */
    override fun invoke() {
        itemState.value = item
        scope.launch {
            lazyListState.expand()
        }
    }

}
