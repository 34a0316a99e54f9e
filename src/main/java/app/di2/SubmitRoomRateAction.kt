/*
 * Validates and submits the six-criterion room score. Every criterion must be at least 1;
 * otherwise a Failure event is sent and the state is left untouched, since Loading is set only
 * after this check. Then the repository is called. On success, Ok is stored and the view model's
 * onSuccess is called with its own bookingId. On failure, Error is stored and a Failure event is
 * sent.
 */
package app.di2

import app.common.result.AppError
import app.common.result.Result
import app.common.result.Result2
import comment.viewmodel.CommentResult
import kotlinx.coroutines.CoroutineScope

    internal class SubmitRoomRateAction(private val viewModel: RateAndCommentViewModel) {
        suspend operator fun invoke(scope: CoroutineScope) {
            val state = viewModel._uiState.value
            // Any value below 1 blocks the whole submit, for example five criteria at 4 and
            // security at 0.
            if (listOf(
                    state.criteria.security,
                    state.criteria.howToHostAccept,
                    state.criteria.cleaning,
                    state.criteria.communicationWithHost,
                    state.criteria.overallValue,
                    state.criteria.accuracyOfInformation
                ).any { it < 1 }
            ) {
                viewModel._events.send(CommentResult.Failure(AppError.MessageError("لطفاً به تمام موارد امتیاز دهید.")))
                return
            }
            viewModel._uiState.value = viewModel._uiState.value.copy(submitRateResult = Result2.Loading())
            // The score's fields in the repository's order: booking, room, user, recommendation,
            // then accuracy, cleaning, communication, acceptance, overall value and security; an
            // unknown user is sent as -1.
            val result = viewModel.roomRepository.validatePropertyTitle(
                state.bookingId,
                state.roomId,
                viewModel.commentStatusProvider.getUserId() ?: -1,
                state.recommendation.toString(),
                state.criteria.accuracyOfInformation,
                state.criteria.cleaning,
                state.criteria.communicationWithHost,
                state.criteria.howToHostAccept,
                state.criteria.overallValue,
                state.criteria.security
            )
            // Unlike the comment submit, success sends no event. onSuccess receives
            // viewModel.bookingId, whereas the repository was given state.bookingId, and
            // recommendation was sent as its string form.
            when (result) {
                is Result.Success -> {
                    viewModel._uiState.value = viewModel._uiState.value.copy(submitRateResult = Result2.Ok(result.value))
                    viewModel.onSuccess(viewModel.bookingId)
                }

                is Result.Failure -> {
                    viewModel._uiState.value = viewModel._uiState.value.copy(submitRateResult = Result2.Error(result.error))
                    viewModel._events.send(CommentResult.Failure(result.error))
                }
            }
        }
    }
