package ir.cyvimex.booking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.verification.PaymentForm
import app.model.PaymentMethod
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
