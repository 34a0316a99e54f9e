/*
 * Loads one page of host comments into the view model's shared _uiState. It first passes the
 * current comments through toLoaded, then calls roomRepository.loadDetail, then stores either
 * withError or mergeData of the result.
 */
package comment.viewmodel

import app.common.result.Result
import app.model.PaginationEntity
import ir.cyvimex.comment.CommentViewModel

class HostCommentsLambda(
    private val viewModel: CommentViewModel,
    private val hostId: Long,
    private val page: Int
) {

    suspend operator fun invoke() {

        val currentState = viewModel._uiState.value
        viewModel._uiState.value = currentState.copy(
            comments = currentState.comments.toLoaded()
        )

        // Page size is fixed at 50, and the page index is passed through unchanged.
        val pagination = PaginationEntity(size = 50, page = page)

        when (val result = viewModel.roomRepository.loadDetail(hostId, pagination)) {
            is Result.Failure -> {
                // The state is read again here rather than reusing currentState, so changes made
                // during the suspending call are kept.
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    comments = viewModel._uiState.value.comments.withError(result.error)
                )
            }
            is Result.Success -> {
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    comments = viewModel._uiState.value.comments.mergeData(result.value)
                )



            }

            else -> {}
        }
    }
}
