package comments.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.result.Result2
import app.ui2.SwipeableState
import comment.viewmodel.CommentViewState
import zenvovel.ConfirmDialog as ReplyCommentSheet
import ir.cyvimex.comment.CommentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import review.comment.Comment

/**
 * Precondition: item must return a comment whenever this is composed, or the !! throws. The
 * loader shows only while the reply is Result2.Loading.
 */
@Composable
fun CommentsBottomSheetContent(
    sheetState: SwipeableState,
    state: CommentViewState,
    viewModel: CommentViewModel,
    scope: CoroutineScope,
    item: () -> Comment?,
    selectItem: (Comment?) -> Unit,
) {
   ReplyCommentSheet(
       Modifier,
       comment = item()!!,
       isOpen = sheetState.isVisible(),
       isLoading = state.replyResult is Result2.Loading,
       onConfirm = remember(viewModel, scope, sheetState) {
           // Rebuilt only when the view model, scope or sheet state change; item goes in as the
           // getter, so the current comment is read on each call.
           ReplySubmitLambda(viewModel, scope, item, sheetState)
       },
       onCloseClick = { scope.launch { sheetState.collapse() } }
   )
}
