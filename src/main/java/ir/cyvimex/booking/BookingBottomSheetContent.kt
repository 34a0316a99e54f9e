package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import designsystem.OtgSheetState
import app.feedback.DialogComposables
import feedback.FeedbackDialogState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BookingBottomSheetContent(
    uiState: MutableState<BookingFlowUiState>,
    fragment: BookingFlowFragment,
    scope: CoroutineScope,
    sheetState: OtgSheetState,
    dialogState: MutableState<FeedbackDialogState>
) {
    val state = dialogState.value
    // A null bottom sheet text becomes an empty default message.
    val message = uiState.value.bottomSheetText ?: ""
    // Each action is remembered with the values it captures as keys, so a new scope, sheet state
    // or fragment rebuilds it instead of keeping stale references.
    val dismissAction = remember(fragment) {
        DismissSheetAction(fragment)
    }
    // No keys: the dialogState captured on first composition is kept for the life of this
    // composable.
    val feedbackReset = remember {
        ResetFeedbackAction(dialogState)
    }
    val feedbackSubmit = remember(fragment) {
        SubmitFeedbackAction(dialogState, fragment)
    }
    val defaultDismiss = remember(scope, sheetState, fragment) {
        BookingDismissAction(scope, sheetState, fragment)
    }
    val delayedSubmit = remember(scope, sheetState, fragment) {
        BookingSubmitAction(scope, sheetState, fragment)
    }
    val delayedRetry = remember(scope, sheetState, fragment) {
        OpenStoreListingAction(scope, sheetState, fragment)
    }
    val delayedNavigate = remember(scope, sheetState, fragment) {
        BookingFeedbackAction(scope, sheetState, fragment)
    }
    DialogComposables.DialogScreen(
        state = state,
        defaultMessage = message,
        dismissAction = dismissAction,
        reset = feedbackReset,
        submit = feedbackSubmit,
        defaultDismiss = defaultDismiss,
        delayedSubmit = delayedSubmit,
        delayedRetry = delayedRetry,
        delayedNavigate = delayedNavigate
    )
}
