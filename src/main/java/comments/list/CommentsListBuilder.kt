/*
 * Builds the comment list into a lazy list scope: an optional header item while loading, then one
 * item per comment. The item count comes from a single read of the comments value. Each row is
 * drawn by ListItemComposable branch 0, which gets the reply callback, launcher, swipe state and
 * selected-comment state.
 */
package comments.list

import composition.ComposableLambdaHolder
import coroutine.CoroutineLauncher
import lazylist.LazyListScope
import review.comment.Comment2
import review.comment.RoomMedia
import runtime.MutableState
import app.ui2.SwipeableState
import comment.viewmodel.CommentViewState

class CommentsListBuilder(
    val viewModel: CommentViewState,
    val onReply: (RoomMedia) -> Unit,
    val commentUpdates: CoroutineLauncher,
    val scope: SwipeableState,
    val state: MutableState<Comment2?>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val viewModel = this.viewModel
        // Extra leading item while the comments are loading
        if (viewModel.loading.isValue()) {
            lazyListScope.item(content = ComposableLambdaHolder(-1562379533, true, CommentsHeaderBuilder(viewModel)))
        }
        val comments = viewModel.comments.value()
        val size = comments.size
        val placeholder = CommentsPlaceholder.Instance
        // Keys come from PlaceholderBuilder only when CommentsPlaceholder.Instance exists;
        // otherwise a null key factory is passed.
        val keyFactory = if (placeholder != null) PlaceholderBuilder(placeholder, 0, comments) else null
        // Branch 0 of FontResolverLambda, which gives null as every item's content type.
        val contentType = FontResolverLambda(NullSelector.Instance, 0, comments)
        val itemContent = ListItemComposable(comments, onReply, commentUpdates, scope, state, 0)
        lazyListScope.items(
            size,
            keyFactory,
            contentType,
            ComposableLambdaHolder(-632812321, true, itemContent)
        )
    }

}
