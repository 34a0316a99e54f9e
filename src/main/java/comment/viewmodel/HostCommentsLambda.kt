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

        // Mark comments as loading before the suspending request, so the UI shows progress while
        // it runs.
        val currentState = viewModel.state.value
        viewModel.state.value = currentState.copy(
            comments = currentState.comments.toLoading()
        )

        // Fixed page size of 50; only the page index comes from the caller.
        val pagination = PaginationEntity(size = 50, page = page)

        when (val result = viewModel.roomRepository.loadDetail(hostId, pagination)) {
            is Result.Failure -> {
                // State is read again after the suspending call instead of reusing currentState,
                // so changes made meanwhile are not lost.
                viewModel.state.value = viewModel.state.value.copy(
                    comments = viewModel.state.value.comments.withError(result.error)
                )
            }
            is Result.Success -> {
                viewModel.state.value = viewModel.state.value.copy(
                    comments = viewModel.state.value.comments.withItems(result.value)
                )



            }

            else -> {}
        }
    }
}
