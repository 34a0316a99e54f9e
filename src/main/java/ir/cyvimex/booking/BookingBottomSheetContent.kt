package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import designsystem.OtgSheetState
import app.feedback.DialogComposables
import feedback.FeedbackDialogState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.ColumnScope
import app.booking.verification.PaymentForm
import app.model.PaymentMethod
import app.ui2.SwipeableState
import kotlinx.coroutines.launch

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

/**
 * Actions that need a view model, date picker or validation go through the fragment; only paying,
 * refreshing and cancelling touch the sheet.
 */
@Composable
fun ColumnScope.BookingBottomSheetContent(
        state: MutableState<BookingFlowUiState>,
        scope: CoroutineScope,
        sheet: SwipeableState,
        fragment: BookingFlowFragment,
) {
    // Cancel collapses the sheet before reselecting, so it collapses even when no payment gateway
    // exists.
    PaymentForm(
            header = state.value.title.orEmpty(),
            headerIcon = state.value.subtitle.orEmpty(),
            initialDueDate = state.value.dueDate,
            paymentCheck = state.value.paymentCheck,
            paymentAction = LaunchBookingAction(scope, sheet),
            dateAction = ShowDatePickerAction(fragment),
            nationalCodeAction = ValidateNationalCodeAction(fragment),
            phoneAction = LaunchRefreshAction(scope, sheet, fragment),
            cancelAction = {
                scope.launch { sheet.collapse() }
                // Falls back to the first available payment gateway.
                fragment.viewModel.selectPaymentGateway(state.value.paymentMethods.filterIsInstance<PaymentMethod.PaymentGateway>().firstOrNull() ?: return@PaymentForm)
            }
    )
}
