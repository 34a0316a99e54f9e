/*
 * Builds the bottom-sheet body for the chosen payment gateway. It reads the gateway from the
 * shared MutableState, builds three click actions from the fragment, the coroutine scope and the
 * sheet state, and passes all four to CancellationRulesLayout1.
 */
package ir.cyvimex.booking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import app.model.PaymentMethod
import app.booking.verification.CancellationRulesLayout1
import app.ui2.SwipeableState

class BookingBottomSheetContent2(
        private val scope: CoroutineScope,
        private val viewModel: SwipeableState,
        private val viewModelState: MutableState<PaymentMethod.PaymentGateway?>,
        private val bookingFragment: BookingFlowFragment,
) {
    @Composable
    operator fun invoke() {
        // The !! throws when no gateway is set, so this must only be composed while viewModelState
        // holds a non-null gateway.
        val state2: PaymentMethod.PaymentGateway = viewModelState.value!!
        // Each action is remembered on just the inputs it uses, so recomposition reuses the same
        // instance and hands CancellationRulesLayout1 stable callbacks.
        val namedGatewayHandler: BookingEventAction =
            remember(
                bookingFragment,
                scope,
                viewModel
            ) {
                BookingEventAction(
                    scope, viewModel, bookingFragment
                )
            }

        val openTermsOfServiceAction: OpenTermsOfServiceAction =
            remember(bookingFragment) {
                OpenTermsOfServiceAction(
                    bookingFragment
                )
            }
        // This action only launches a coroutine that collapses the sheet, so it needs the scope
        // and sheet state but not the fragment.
        val launchBookingFlowAction: LaunchBookingFlowAction =
            remember(
                scope,
                viewModel
            ) {
                LaunchBookingFlowAction(
                    scope, viewModel
                )
            }

        CancellationRulesLayout1(
            state2,
            namedGatewayHandler,
            openTermsOfServiceAction,
            launchBookingFlowAction
        )
    }
}
