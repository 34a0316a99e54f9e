/*
 * Draws the payment part of the booking screen as a Compose column. Each recomposition reads the
 * booking state, splits its payment methods by type into online gateways, wallet gateways and
 * cards, and lets the selected payment mode choose which block is shown. User choices go back to
 * the fragment's view model through changePaymentMethod, selectGateway,
 * changeOfflinePaymentReferenceId and startPayment. Picking a wallet gateway may instead store it
 * in selectedState and expand one of two swipeable sheets on the given coroutine scope.
 */
package ir.cyvimex.booking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PaymentMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.booking.ui4.BankInfoForm
import app.booking.ui4.GatewayPicker
import app.booking.ui4.GatewaySelector
import app.booking.ui4.MethodSelector
import app.ui2.SwipeableState
import typography.sectionTitle

/**
 * Holds no state of its own: the booking state, the two sheet states and the slot for a pending
 * gateway are all passed in. Content can only be called inside an AnimatedVisibilityScope because
 * it is declared as an extension on it.
 */
class PaymentSectionContent(
    private val stateFlow: State<BookingStateModel>,
    private val fragment: BookingFlowFragment,
    private val scope: CoroutineScope,
    private val changeAction: SwipeableState,
    private val reviewAction: SwipeableState,
    private val selectedState: MutableState<PaymentMethod.PaymentGateway?>
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {

        // Every callback below, including startPayment, goes to this one view model from the
        // fragment.
        val viewModel = fragment.viewModel

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = stringResource(id = R.string.select_payment_method),
                style = MaterialTheme.typography.sectionTitle,
            )

            // Online gateways feed the selector, wallet gateways the picker further down, and
            // cards the bank form. A method of any other type is not shown. For example, a list
            // with two Online gateways and one Card gives two gateways and one card.
            val gateways =
                stateFlow.value.paymentMethods.filterIsInstance<PaymentMethod.PaymentGateway.Online>()
            val cards = stateFlow.value.paymentMethods.filterIsInstance<PaymentMethod.Card>()
            // The mode selector appears only when there is at least one card. With no cards the
            // user cannot switch modes here and stays on whatever mode the state holds.
            if (cards.isNotEmpty()) {

                MethodSelector(
                    selectedMethod = stateFlow.value.selectedPaymentMethod,
                    onMethodClick = viewModel::changePaymentMethod,
                )

                Spacer(modifier = Modifier.height(24.dp))

            }

            // Animates between blocks when the selected mode changes. During a transition the
            // lambda is also called for the outgoing mode, although the branches themselves read
            // the current state.
            AnimatedContent(targetState = stateFlow.value.selectedPaymentMethod) { selectedPaymentMethod ->

                when (selectedPaymentMethod) {

                    // Online mode shows the online gateways and the wallet gateways, each only
                    // when present. If there are neither, the column is empty.
                    BookingFlowUiState.PaymentMode.Online -> {

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            val namedGateways =
                                stateFlow.value.paymentMethods.filterIsInstance<PaymentMethod.PaymentGateway.Wallet>()

                            // With no online gateways the selector is skipped entirely.
                            if (gateways.isNotEmpty()) {

                                GatewaySelector(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    gateways,
                                    viewModel::selectGateway,
                                    stateFlow.value.selectedGateway
                                )

                                // The 8 dp gap is added only when both the selector and the picker
                                // are shown.
                                if (namedGateways.isNotEmpty()) {

                                    Spacer(modifier = Modifier.height(8.dp))

                                }

                            }

                            // Wallet gateways get their own picker. Its click handler decides
                            // between opening a sheet and paying at once.
                            if (namedGateways.isNotEmpty()) {

                                GatewayPicker(
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp),
                                    namedGateways,
                                    { gateway ->
                                        // Either a sheet is shown first or the payment starts right away
                                        if (stateFlow.value.isReviewRequired()) {
                                            // A required review takes precedence: the changeAction
                                            // sheet opens even for a gateway whose isJalvaVio is
                                            // true.
                                            selectedState.value = gateway
                                            // expand suspends, so it is launched on the passed
                                            // scope instead of being called from the click
                                            // handler. The gateway is stored before the launch, so
                                            // it is already set when the sheet starts to expand.
                                            scope.launch { changeAction.expand() }
                                        } else if (gateway.isJalvaVio) {
                                            // isJalvaVio leads to the reviewAction sheet only when
                                            // no review is required.
                                            selectedState.value = gateway
                                            scope.launch { reviewAction.expand() }
                                        } else {
                                            // Any other wallet gateway starts payment directly and
                                            // leaves selectedState unchanged.
                                            fragment.viewModel.startPayment(gateway)
                                        }
                                    },
                                    stateFlow.value.selectedGateway
                                )

                            }

                        }
                    }
                    BookingFlowUiState.PaymentMode.Offline -> {
                        // The form needs a card and shows only the first one. An unset reference
                        // id becomes "" and an unset amount to pay becomes 0.
                        if (cards.isNotEmpty()) {
                            BankInfoForm(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                referenceId = stateFlow.value.offlineReferenceId ?: "",
                                cardIndex = stateFlow.value.price?.value ?: 0,
                                onReferenceIdChanged = viewModel::changeOfflinePaymentReferenceId,
                                bankInfo = cards.first(),
                                referenceIdValidation = stateFlow.value.referenceIdValidation
                            )
                        }
                    }
                    else -> Unit

                }

            }

        }

    }

}
