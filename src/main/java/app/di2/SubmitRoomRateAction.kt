package app.di2

import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import comment.viewmodel.CommentResult
import kotlinx.coroutines.CoroutineScope

    internal class SubmitRoomRateAction(private val viewModel: RateAndCommentViewModel) {
        suspend operator fun invoke(scope: CoroutineScope) {
            // State is captured once, so the ratings and ids sent are those read here.
            val state = viewModel._uiState.value
            // Any of the six ratings below 1 rejects the submit before Loading is set, leaving the
            // room result untouched.
            if (listOf(
                    state.ratings.security,
                    state.ratings.howToHostAccept,
                    state.ratings.cleaning,
                    state.ratings.communicationWithHost,
                    state.ratings.overallValue,
                    state.ratings.accuracyOfInformation
                ).any { it < 1 }
            ) {
                viewModel._events.send(CommentResult.Failure(AppError.MessageError("لطفاً به تمام موارد امتیاز دهید.")))
                return
            }
            viewModel._uiState.value = viewModel._uiState.value.copy(submitRoomResult = Result.Loading())
            // A null comment status is sent as -1.
            val result = viewModel.roomRepository.submitRoomRate(
                roomId = state.bookingId,
                bookingId = state.roomId,
                commentStatusPublic = viewModel.commentStatusProvider.getCommentStatus() ?: -1,
                userId = state.recommendation.toString(),
                accuracyOfInformation = state.ratings.accuracyOfInformation,
                cleaning = state.ratings.cleaning,
                communicationWithHost = state.ratings.communicationWithHost,
                howToHostAccept = state.ratings.howToHostAccept,
                overallValue = state.ratings.overallValue,
                security = state.ratings.security
            )
            // On success no event is sent; onSuccess receives the view model's bookingId, not the
            // state's.
            when (result) {
                is Result2.Success -> {
                    viewModel._uiState.value = viewModel._uiState.value.copy(submitRoomResult = Result.Success(result))
                    viewModel.onSuccess(viewModel.bookingId)
                }

                is Result2.Failure -> {
                    viewModel._uiState.value = viewModel._uiState.value.copy(submitRoomResult = Result.Error(result.error))
                    viewModel._events.send(CommentResult.Failure(result.error))
                }
            }
        }
    }
