package ir.cyvimex.booking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.ui4.bookingActionButtons
import app.ui2.OtgBottomAppBar
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun BookingScreenContent(
    firstSheet: SwipeableState,
    secondSheet: SwipeableState,
    thirdSheet: SwipeableState,
    fourthSheet: SwipeableState,
    state: MutableState<BookingFlowUiState>,
    fragment: BookingFlowFragment,
    scope: CoroutineScope,
) {
    // The bottom bar is only shown while none of the sheets is visible.
    AnimatedVisibility(
        !firstSheet.isVisible &&
            !secondSheet.isVisible &&
            !thirdSheet.isVisible &&
            !fourthSheet.isVisible,
        enter = slideInVertically(tween(150)) { it },
        exit = slideOutVertically(tween(150)) { it },
    ) {
        OtgBottomAppBar(
            bottomBar = {
                bookingActionButtons(
                    booking = state.value,
                    onClicked = fragment.viewModel::attemptSubmitBooking,
                    onCall = {
                        state.value.hostPhone?.let {
                            // With no app to handle the dial intent, startActivity throws
                            // ActivityNotFoundException.
                            try {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                fragment.requireContext().startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", it, null)))
                            } catch (e: ActivityNotFoundException) {
                                // The failure is logged and nothing else happens; a null host
                                // phone also makes the tap do nothing.
                                Timber.e(e)
                            }
                        }
                    },
                    onDialHost = fragment::dialToHost,
                    onPay = {
                        val value = state.value
                        // Online instalment payments through the bank open their own sheet first.
                        if (value.selectedGateway?.gatewayName?.lowercase() == "BlueBankInstalment".lowercase() && value.isInstalmentEligible) {
                            // The gateway name is matched case-insensitively because both sides
                            // are lowercased.
                            if (value.paymentMode == BookingFlowUiState.PaymentMode.Online) {
                                // expand() suspends while the sheet animates, so it runs in the
                                // scope instead of blocking the click.
                                scope.launch { fourthSheet.expand() }
                            } else {
                                fragment.viewModel.submitPayment()
                            }
                        } else {
                            // Used for any other gateway, a null selection, or an ineligible
                            // instalment booking.
                            fragment.viewModel.submitPayment()
                        }
                    },
                    onNavigation = fragment::startNavigation,
                    onCancel = fragment::openCancelBookingConfirmation,
                    onComment = fragment::navigateToCommentScreen,
                    onSimilarRooms = fragment::navigateToSimilarRooms
                )
            }
        )
    }
}
