/*
 * Sends a reply to a comment through roomRepository.fetchPage and tracks it in
 * _uiState.replyResult. It sets Loading first, then sets Ok or Error from the repository result.
 * On success it also calls loadPage(0) so the first page is fetched again.
 */
package comment.viewmodel

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.comment.CommentViewModel

class ReplyToCommentLambda(
    private val viewModel: CommentViewModel,
    private val replyText: String,
    private val commentId: Long,
    private val hostId: Long,
    private val roomId: Long,
) {
    suspend operator fun invoke() {
        // The view model is the receiver here so that loadPage below is called on it.
        with(viewModel) {

            val currentState = viewModel._uiState.value
            viewModel._uiState.value = currentState.copy(

                    replyResult = Result2.Loading()

            )

            when (val result = viewModel.roomRepository.fetchPage(
                replyText,
                commentId,
                hostId,
                roomId,
            )) {
                is Result.Success -> {
                    // This shadows the earlier currentState so that edits made while fetchPage
                    // suspended are not overwritten.
                    val currentState = viewModel._uiState.value
                    // Ok wraps the whole Result.Success, not result.value as RoomPointsLambda
                    // does.
                    viewModel._uiState.value = currentState.copy(

                            replyResult = Result2.Ok(result)

                    )
                    // Reload the first page so the new reply shows up
                    loadPage(0)


                }
                is Result.Failure -> {
                    val currentState = viewModel._uiState.value
                    viewModel._uiState.value = currentState.copy(

                            replyResult = Result2.Error(result.error)

                    )
                }
            }
        }
    }

}
