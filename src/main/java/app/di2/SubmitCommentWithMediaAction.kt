package app.di2

import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import comment.viewmodel.CommentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

        internal class SubmitCommentWithMediaAction(
            private val viewModel: RateAndCommentViewModel
        ) {
            suspend operator fun invoke(scope: CoroutineScope) {
                // Loading is set before validation, so each early return below must reset the
                // result to Empty.
                viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result.Loading())
                val state = viewModel._uiState.value

                // The media limit is enforced only at submit time; six or more selected sends a
                // failure event.
                if (state.selectedMedia.size > 5) {
                    viewModel._events.send(CommentResult.Failure(AppError.MessageError("تعداد تصاویر انتخاب شده نباید بیشتر از 5 عدد باشد.")))
                    viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result.Empty)
                    return
                }

                // Whitespace-only text counts as empty; this path sets a field error and sends no
                // event.
                if (state.commentText.trim().isEmpty()) {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                            commentTextError = "متن نظر نمی‌تواند خالی باشد.",
                            submitCommentResult = Result.Empty
                        )

                    return
                }

                // Media uploads run off the main thread
                val mediaUrls = withContext(Dispatchers.IO) { viewModel.getMediaUrls(state.selectedMedia) }

                // A null comment status is sent as -1.
                val result = viewModel.roomRepository.submit(
                    commentText = state.commentText,
                    commentTypeId = state.bookingId,
                    commentStatusId = viewModel.commentStatusProvider.getCommentStatus() ?: -1,
                    userId = state.roomId,
                    positivePoints = state.positivePoints,
                    negativePoints = state.negativePoints,
                    mediaUrls = mediaUrls
                )
                handleResult(result)
            }

            /**
             * Each branch updates state before sending its event; Idle is what the screen treats
             * as success.
             */
            private suspend fun handleResult(result: Result2<*>) {
                when (result) {
                    is Result2.Success -> {
                        viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result.Success(result))
                        viewModel._events.send(CommentResult.Idle)
                    }

                    is Result2.Failure -> {
                        viewModel._uiState.value = viewModel._uiState.value.copy(submitCommentResult = Result.Error(result.error))
                        viewModel._events.send(CommentResult.Failure(result.error))
                    }
                }
            }
        }
