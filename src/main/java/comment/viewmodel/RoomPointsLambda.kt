/*
 * Fetches the room's review rating and stores the outcome in _uiState.roomPoints as Result2.Error
 * or Result2.Ok holding the value. Unlike the other loaders, it sets no loading state first.
 */
package comment.viewmodel

import app.common.result.Result
import app.common.result.Result2
import ir.cyvimex.comment.CommentViewModel

class RoomPointsLambda(
    private val viewModel: CommentViewModel,
    private val roomId: Long,
) {
    suspend operator fun invoke() {

        with(viewModel) {

            when (val result = viewModel.roomRepository.fetchReviewRating(roomId)) {

                is Result.Failure -> {
                    this._uiState.value = this._uiState.value.copy(

                        roomPoints = Result2.Error(result.error)
                    )
                }

                is Result.Success -> {
                        // Only roomPoints changes, and every other field is copied from the
                        // current state.
                        this._uiState.value = this._uiState.value.copy(
                            roomPoints = Result2.Ok(result.value)
                        )
                }
            }
        }
    }
}
