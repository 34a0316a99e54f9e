/*
 * Sends a typed reply to the comment held in replyState, then collapses the swipeable sheet. The
 * reply runs in the view model's scope and the collapse in the given scope. The two are launched
 * one after the other, and neither waits for the other to finish.
 */
package comments.list

import androidx.lifecycle.viewModelScope
import ir.cyvimex.comment.CommentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.comment.Comment
import app.ui2.SwipeableState
import comment.viewmodel.ReplyToCommentLambda

class ReplySubmitLambda(
    val commentService: CommentViewModel,
    val scope: CoroutineScope,
    val replyState: () -> Comment?,
    val scope2: SwipeableState
) : (String) -> Unit {

    override fun invoke(reply: String) {
        // replyState must hold a comment when a reply is sent; otherwise this throws before
        // anything launches.
        val comment = replyState()!!
        // A missing sender id or room id is sent as -1.
        val parentId = comment.senderUserId ?: -1L
        val roomId = comment.roomId ?: -1L

        commentService.viewModelScope.launch {
            ReplyToCommentLambda(
                commentService,
                reply,
                comment.commentId,
                parentId,
                roomId
            )()
        }

        // The collapse is launched right after the reply coroutine, without waiting for the reply
        // to finish.
        val reloadAction = ReloadCommentsSuspend(scope2)
        scope.launch { reloadAction(this) }
    }
}
