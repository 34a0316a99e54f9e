package ir.cyvimex.booking

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.model.PaymentMethod
import ir.cyvimex.booking.BookingSheetContent
import app.ui2.SwipeableState

class BookingBottomSheetContent2(
        private val scope: CoroutineScope,
        private val viewModel: SwipeableState,
        private val viewModelState: MutableState<PaymentMethod.PaymentGateway.NamedGateway?>,
        private val bookingFragment: BookingFlowFragment,
) {
    @Composable
    operator fun invoke(bottomSheetScope: ColumnScope) {
        // The !! throws if this sheet is composed while no gateway is selected. Callers must set
        // the state before showing it.
        val state2: PaymentMethod.PaymentGateway.NamedGateway = viewModelState.value!!
        // Each action is remembered on just the inputs it uses, so recomposition reuses the same
        // instance and hands BookingSheetContent stable callbacks.
        val namedGatewayHandler: NamedGatewayHandler =
            remember(
                bookingFragment,
                scope,
                viewModel
            ) {
                NamedGatewayHandler(
                    scope, viewModel, bookingFragment
                )
            }

        val openTermsOfServiceAction: OpenTermsOfServiceAction =
            remember(bookingFragment) {
                OpenTermsOfServiceAction(
                    bookingFragment
                )
            }
        // Keyed only on scope and viewModel, because this action does not touch the fragment.
        val launchBookingFlowAction: LaunchBookingFlowAction =
            remember(
                scope,
                viewModel
            ) {
                LaunchBookingFlowAction(
                    scope, viewModel
                )
            }

        BookingSheetContent(
            state2,
            namedGatewayHandler,
            openTermsOfServiceAction,
            launchBookingFlowAction
        )
    }
}
