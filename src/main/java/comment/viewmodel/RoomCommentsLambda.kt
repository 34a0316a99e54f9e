/*
 * Loads one page of room comments from roomRepository.getHistory into _uiState.comments. It marks
 * the comments with toLoaded first. A failure is stored at once, but a successful page is merged
 * in a coroutine launched on viewModelScope.
 */
package comment.viewmodel

import androidx.lifecycle.viewModelScope
import app.common.result.Result
import app.model.PaginationEntity
import ir.cyvimex.comment.CommentViewModel
import kotlinx.coroutines.launch

class RoomCommentsLambda(
    private val viewModel: CommentViewModel,
    private val roomId: Long,
    private val page: Int
) {

    suspend operator fun invoke() {

        val currentState = viewModel._uiState.value
        viewModel._uiState.value = currentState.copy(
            comments = currentState.comments.toLoaded()
        )
        // Uses the same fixed page size of 50 as the host comments loader.
        val pagination = PaginationEntity(size = 50, page = page)
        when (val result = viewModel.roomRepository.getHistory(roomId, pagination)) {

            is Result.Failure -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    comments = viewModel._uiState.value.comments.withError(result.error)
                )

            }
            is Result.Success -> {
                // Loaded comments are applied in a separate coroutine on the view model scope
                viewModel.viewModelScope.launch {
                    // Because the merge runs in a separate coroutine, invoke may return before it
                    // is applied. The coroutine reads _uiState only when it runs.
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        comments = viewModel._uiState.value.comments.mergeData(result.value)
                    )


                }
            }

            else -> {}
        }
    }
}
