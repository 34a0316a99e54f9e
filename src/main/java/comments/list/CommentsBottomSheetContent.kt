package comments.list

import D.u_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.common.result.Result
import app.ui2.SwipeableState
import comment.viewmodel.CommentViewState
import zenvovel.ReplyCommentSheet
import ir.cyvimex.comment.CommentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.comment.Comment

/**
 * Precondition: uiState must hold a comment whenever this is composed, or the !! throws. The
 * loader shows only while the result is Result.Loading.
 */
@Composable
fun comments.list.CommentsBottomSheetContent(
    viewModel: SwipeableState,
    screenState: CommentViewState,
    commentsCallbacks: CommentViewModel,
    scope: CoroutineScope,
    uiState: MutableState<Comment?>,
) {
   ReplyCommentSheet(
       null,
       comment = uiState.value!!,
       show = viewModel.isVisible,
       isLoading = screenState.result is Result.Loading,
       onReply = remember(commentsCallbacks, scope, viewModel) {
           // Rebuilt only when the callbacks, scope or sheet state change; uiState goes in as the
           // holder, so the current comment is read on each call.
           ReplySubmitLambda(commentsCallbacks, scope, uiState, viewModel)
       },
       onClose = { scope.launch { viewModel.hide() } }
   )
}
