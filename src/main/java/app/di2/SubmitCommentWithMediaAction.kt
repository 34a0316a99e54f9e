/*
 * Submits the comment text and selected photos through the view model's repository. It tracks
 * progress in submitCommentResult and reports outcomes on the events channel. It first marks the
 * state Loading. More than five photos produce a Failure event, and blank text produces an inline
 * field error; in both cases the result is reset to Empty. Otherwise the repository result becomes
 * Ok or Error, followed by an Idle or Failure event.
 */
package app.di2

import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import comment.viewmodel.CommentResult
import kotlinx.coroutines.CoroutineScope

        internal class SubmitCommentWithMediaAction(
            private val viewModel: RateAndCommentViewModel
        ) {
            suspend operator fun invoke(scope: CoroutineScope) {
                viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result2.Loading())
                val state = viewModel._uiState.value

                // Five photos pass, but six send the error event and skip the repository call.
                if (state.selectedMedia.size > 5) {
                    viewModel._events.send(CommentResult.Failure(AppError.MessageError("تعداد تصاویر انتخاب شده نباید بیشتر از 5 عدد باشد.")))
                    viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result2.Empty)
                    return
                }

                // trim makes whitespace-only text count as empty, so "   " is rejected. This error
                // goes only into the state, not the events channel, so no toast is shown.
                if (state.commentText.trim().isEmpty()) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                            commentTextError = "متن نظر نمی‌تواند خالی باشد.",
                            submitCommentResult = Result2.Empty
                        )

                    return
                }

                // The comment's fields in the repository's order: text, booking, user (-1 when
                // unknown), room, the points, and the photos, whose bytes the repository uploads.
                val result = viewModel.roomRepository.createSearch(
                    state.commentText,
                    state.bookingId,
                    viewModel.commentStatusProvider.getUserId() ?: -1,
                    state.roomId,
                    state.positivePoints,
                    state.negativePoints,
                    state.selectedMedia
                )
                handleResult(result)
            }

            /**
             * Every outcome updates the state before sending the event, so a collector reacting to
             * the event sees Ok or Error already stored.
             */
            private suspend fun handleResult(result: Result<Any>) {
                when (result) {
                    is Result.Success -> {
                        viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result2.Ok(result.value))
                        viewModel._events.send(CommentResult.Idle)
                    }

                    is Result.Failure -> {
                        viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result2.Error(result.error))
                        viewModel._events.send(CommentResult.Failure(result.error))
                    }
                }
            }
        }
