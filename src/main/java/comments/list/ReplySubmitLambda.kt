package comments.list

import androidx.lifecycle.viewModelScope
import coroutine.CoroutineLauncher
import ir.cyvimex.comment.CommentViewModel
import kotlinx.coroutines.launch
import review.comment.Comment2
import runtime.MutableState
import app.ui2.SwipeableState
import comment.viewmodel.ReplyToCommentLambda

class ReplySubmitLambda(
    val commentService: CommentViewModel,
    val scope: CoroutineLauncher,
    val replyState: MutableState<Comment2?>,
    val scope2: SwipeableState
) : (String) -> Unit {

    override fun invoke(reply: String) {
        // replyState must be set when a reply is sent; otherwise this throws before anything
        // launches.
        val comment = replyState.value!!
        // Missing values are sent as -1.
        val parentId = replyState.value!!.positivePoints?.toLong() ?: -1L
        val roomId = replyState.value!!.roomId?.toLong() ?: -1L

        commentService.viewModelScope.launch(
            block = ReplyToCommentLambda(
                commentService,
                reply,
                comment.commentId,
                parentId,
                roomId
            )
        )

        val reloadAction = ReloadCommentsSuspend(scope2)
        // Launched separately, so the collapse does not wait for the reply request.
        scope.launch(block = reloadAction)
    }
}
