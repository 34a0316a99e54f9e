/*
 * Two composables fill the booking bottom sheet. The first passes the current dialog state and
 * message to DialogComposables.DialogScreen, along with a set of callback objects. Each callback
 * is remembered against the values it captures, so it is rebuilt only when one of those keys
 * changes. The second builds a PaymentForm from passenger info and the birth date, and wires each
 * form action to a sheet or fragment action. Several callbacks collapse sheetState on scope, and
 * some also notify fragment.viewModel first.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.feedback.DialogComposables
import app.feedback.FeedbackType
import kotlinx.coroutines.CoroutineScope
import app.booking.verification.PaymentForm
import app.model.PaymentMethod
import app.ui2.SwipeableState
import kotlinx.coroutines.launch

@Composable
internal fun BookingBottomSheetContent(
    uiState: State<BookingFlowUiState>,
    fragment: BookingFlowFragment,
    scope: CoroutineScope,
    sheetState: SwipeableState,
    dialogState: MutableState<FeedbackType>
) {
    val state = dialogState.value
    // A null bottomSheetText is shown as an empty string rather than leaving the message unset.
    val message = uiState.value.bottomSheetText ?: ""
    val dismissAction = remember(fragment) {
        ForwardTextToViewModel(fragment)
    }
    // This remember has no keys, so the action keeps the dialogState it was first given for as
    // long as this call stays in composition.
    val feedbackReset = remember {
        SetChooseStoreAction(dialogState)
    }
    val feedbackSubmit = remember(fragment) {
        SetFeedbackStep(dialogState, fragment)
    }
    val defaultDismiss = remember(scope, sheetState, fragment) {
        ReportErrorAndRetry(scope, sheetState, fragment)
    }
    // delayedSubmit and delayedNavigate are both BookingSubmitAction, so each marks feedback
    // handled and then collapses the sheet.
    val delayedSubmit = remember(scope, sheetState, fragment) {
        BookingSubmitAction(scope, sheetState, fragment)
    }
    val delayedRetry = remember(scope, sheetState, fragment) {
        OpenStoreListingAction(scope, sheetState, fragment)
    }
    val delayedNavigate = remember(scope, sheetState, fragment) {
        BookingSubmitAction(scope, sheetState, fragment)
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

@Composable
fun BookingBottomSheetContent(
        state: State<BookingFlowUiState>,
        scope: CoroutineScope,
        sheet: SwipeableState,
        fragment: BookingFlowFragment,
) {
    // The national code feeds chargeAccount and the phone number feeds bookingId, and missing
    // passenger info gives empty strings. The gateway-change lambda starts the collapse and then
    // selects the first PaymentGateway in paymentMethods. When there is none, return@PaymentForm
    // leaves only that lambda, so nothing is selected but the sheet still collapses.
    PaymentForm(
            chargeAccount = state.value.passengerInfo?.nationalCode.orEmpty(),
            bookingId = state.value.passengerInfo?.phoneNumber.orEmpty(),
            date = state.value.birthDate,
            paymentResult = state.value.paymentResult,
            cancel = LaunchBookingAction(scope, sheet),
            openBirthDateDialog = ShowDatePickerAction(fragment),
            checkUserCredit = ValidateNationalCodeAction(fragment),
            doPaymentWithBlu = LaunchRefreshAction(scope, sheet, fragment),
            onChangeGatewayClick = {
                scope.launch { sheet.collapse() }
                // Falls back to the first available payment gateway.
                fragment.viewModel.selectGateway(state.value.paymentMethods.filterIsInstance<PaymentMethod.PaymentGateway>().firstOrNull() ?: return@PaymentForm)
            }
    )
}
