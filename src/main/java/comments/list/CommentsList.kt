package comments.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import app.common.result.PagedState
import app.reply.CommentThread
import app.ui2.SwipeableState
import comment.viewmodel.CommentViewState
import designsystem.LoadingView
import kotlinx.coroutines.CoroutineScope
import review.comment.Comment
import review.comment.RoomMedia

/**
 * The comments list (CommentsListScreen's): a loading row while a page loads, then one
 * CommentThread a comment, keyed by its id. A comment's reply button selects it and opens the
 * reply sheet.
 */
fun LazyListScope.commentsList(
    state: CommentViewState,
    onMediaClick: (RoomMedia) -> Unit,
    animationScope: CoroutineScope,
    bottomSheetState: SwipeableState,
    item: () -> Comment?,
    selectItem: (Comment?) -> Unit,
) {
    if (state.comments is PagedState.LoadedState) {
        this.item(contentType = "loading") { LoadingView() }
    }
    items(state.comments.getItems(), key = ItemDataSelector) { comment ->
        CommentThread(
            Modifier,
            comment,
            comment.allowReplyStatus,
            onMediaClick,
            SetItemAndLaunch(comment, animationScope, selectItem, bottomSheetState),
        )
    }
}
