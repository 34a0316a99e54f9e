/*
 * Click handler that first stores the comment as the selection and then launches the swipeable
 * state's expand on the given scope, so the sheet shown for a selection opens.
 */
package comments.list

import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.comment.Comment

class SetItemAndLaunch(
    private val item: Comment,
    private val scope: CoroutineScope,
    private val selectItem: (Comment?) -> Unit,
    private val lazyListState: SwipeableState
) : () -> Unit {
    override fun invoke() {
        selectItem(item)
        scope.launch {
            lazyListState.expand()
        }
    }

}
