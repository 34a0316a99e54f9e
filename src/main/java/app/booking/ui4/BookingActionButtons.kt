/*
 * Chooses which action buttons a booking screen row shows, based on a BookingFlowUiState, and
 * wires each button to one of the caller's click callbacks. Without a booking id it offers only
 * creation. With an id it switches on the booking status, and for Accepted it also checks the
 * support phone, price and payment method. Busy flags on the state (isSubmitting, isPaying,
 * isCancelling) swap a button's label for ThemedText but keep its callback. Paired buttons split
 * their width 2 to 1 around an 8dp spacer using weights from the RowScope receiver, so the
 * function must be called inside a Row.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import money.Price
import app.di.formatPrice
import app.di.toPriceAmount
import app.model.BookingStatus
import app.ui.components.ThemedText
import androidx.compose.material.Button as OtgButton
import androidx.compose.material.OutlinedButton as OtgOutlinedButton
import ir.cyvimex.booking.BookingFlowUiState
import ir.cyvimex.booking.R

@Composable
fun RowScope.bookingActionButtons(
    state: BookingFlowUiState,
    onCreateBookingClick: () -> Unit,
    onDialToSupportClick: () -> Unit,
    onDialToHostClick: () -> Unit,
    onPayClick: () -> Unit,
    onStartNavigation: () -> Unit,
    onCancelBookingClick: () -> Unit,
    onSubmitCommentClick: () -> Unit,
    onShowSimilarRoomsClick: () -> Unit,
) {
    // Keyed on bookingId, so the flag is rebuilt whenever the id changes; nothing writes to this
    // state, so it only mirrors whether the id is non-null.
    val hasBookingId by remember(state.bookingId) { mutableStateOf(state.bookingId != null) }
    if (!hasBookingId) {
        // A single button at weight 1f creates the booking; while isSubmitting is true, ThemedText
        // replaces the label, but the button still calls onCreateBookingClick when clicked.
        OtgButton(
            onClick = onCreateBookingClick,
            modifier = Modifier.weight(1f),
            content = {
                if (state.isSubmitting) {
                    ThemedText()
                } else {
                    Text(stringResource(R.string.booking_create_booking))
                }
            },
        )
    } else {
        // A null status shares the empty branch with Archived, so a booking with an id but no
        // status shows no buttons.
        when (state.status) {
            BookingStatus.Accepted -> {
                when {
                    // A support phone that is null, empty or whitespace-only leads to the payment
                    // buttons; any other value replaces them all with a single call-support
                    // button.
                    state.supportPhone.isNullOrBlank() -> {
                        // Branches are tried in order and the first match wins. A zero price shows
                        // the plain pay label even when Offline is selected, and Offline with a
                        // positive price shows the register label. A null price with a non-Offline
                        // method matches none of the branches and shows no buttons.
                        when {
                            // Compares with equals against Price(0), so a null price does not
                            // match here.
                            state.price == Price(0) -> {
                                // The primary button at weight 2f and the cancel button at 1f
                                // split their width two to one around the fixed 8dp spacer; with
                                // 308dp for the pair, 300dp remain and split into 200dp and 100dp.
                                OtgButton(
                                    onClick = onPayClick,
                                    modifier = Modifier.weight(2f),
                                    content = {
                                        if (state.isPaying) {
                                            ThemedText()
                                        } else {
                                            Text(stringResource(id = R.string.booking_pay))
                                        }
                                    },
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                OtgOutlinedButton(
                                    onClick = onCancelBookingClick,
                                    modifier = Modifier.weight(1f),
                                    content = {
                                        if (state.isCancelling) {
                                            ThemedText()
                                        } else {
                                            Text(stringResource(id = R.string.booking_cancel_booking))
                                        }
                                    },
                                )
                            }

                            // Reached only when the price is not Price(0), so Offline payment
                            // shows a register label instead of a pay label, yet the button still
                            // calls onPayClick.
                            state.selectedPaymentMethod == BookingFlowUiState.PaymentMode.Offline -> {
                                OtgButton(
                                    onClick = onPayClick,
                                    modifier = Modifier.weight(2f),
                                    content = {
                                        if (state.isPaying) {
                                            ThemedText()
                                        } else {
                                            Text(stringResource(id = R.string.booking_register_booking))
                                        }
                                    },
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                OtgOutlinedButton(
                                    onClick = onCancelBookingClick,
                                    modifier = Modifier.weight(1f),
                                    content = {
                                        if (state.isCancelling) {
                                            ThemedText()
                                        } else {
                                            Text(stringResource(id = R.string.booking_cancel_booking))
                                        }
                                    },
                                )
                            }

                            // The null check lets the label lambda below read state.price.value
                            // directly.
                            state.price != null && state.price > Price(0) -> {
                                OtgButton(
                                    onClick = onPayClick,
                                    modifier = Modifier.weight(2f),
                                    content = {
                                        if (state.isPaying) {
                                            ThemedText()
                                        } else {
                                            // Three Text pieces sit side by side in the button's
                                            // content row: the resource label, a separator, and
                                            // the amount passed through toPriceAmount and
                                            // formatPrice with a literal suffix that is not taken
                                            // from string resources.
                                            Text(stringResource(id = R.string.booking_pay_price))
                                            Text(" | ")
                                            Text(
                                                formatPrice(toPriceAmount(state.price.value)) + " تومان",
                                            )
                                        }
                                    },
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                OtgOutlinedButton(
                                    onClick = onCancelBookingClick,
                                    modifier = Modifier.weight(1f),
                                    content = {
                                        if (state.isCancelling) {
                                            ThemedText()
                                        } else {
                                            Text(stringResource(id = R.string.booking_cancel_booking))
                                        }
                                    },
                                )
                            }
                        }
                    }

                    else -> {
                        // A single button at weight 1f, with no busy state.
                        OtgButton(
                            onClick = onDialToSupportClick,
                            modifier = Modifier.weight(1f),
                            content = { Text(stringResource(id = R.string.booking_call_support)) },
                        )
                    }
                }
            }

            // New bookings offer support contact and cancellation, with the same 2 to 1 width
            // split as the payment buttons.
            BookingStatus.New -> {
                OtgButton(
                    onClick = onDialToSupportClick,
                    modifier = Modifier.weight(2f),
                    content = { Text(stringResource(id = R.string.booking_call_support)) },
                )
                Spacer(modifier = Modifier.width(8.dp))
                OtgOutlinedButton(
                    onClick = onCancelBookingClick,
                    modifier = Modifier.weight(1f),
                    content = {
                        if (state.isCancelling) {
                            ThemedText()
                        } else {
                            Text(stringResource(id = R.string.booking_cancel_booking))
                        }
                    },
                )
            }

            // Rejected and Canceled are matched by type with is, while the other statuses are
            // matched by equality.
            BookingStatus.Unpaid, is BookingStatus.Rejected -> {
                // Unpaid and Rejected bookings get only the similar-rooms button; Canceled,
                // further down, shows the same button in its own branch.
                OtgButton(
                    onClick = onShowSimilarRoomsClick,
                    modifier = Modifier.weight(1f),
                    content = { Text(stringResource(id = R.string.booking_similar_rooms)) },
                )
            }

            // Confirmed bookings pair calling the host with starting navigation; neither button
            // has a busy state.
            BookingStatus.Confirmed -> {
                OtgButton(
                    onClick = onDialToHostClick,
                    modifier = Modifier.weight(2f),
                    content = { Text(stringResource(id = R.string.booking_call_host)) },
                )
                Spacer(modifier = Modifier.width(8.dp))
                OtgOutlinedButton(
                    onClick = onStartNavigation,
                    modifier = Modifier.weight(1f),
                    content = { Text(stringResource(id = R.string.booking_start_navigation)) },
                )
            }

            is BookingStatus.Canceled -> {
                OtgButton(
                    onClick = onShowSimilarRoomsClick,
                    modifier = Modifier.weight(1f),
                    content = { Text(stringResource(id = R.string.booking_similar_rooms)) },
                )
            }

            // Finished bookings can only submit a comment.
            BookingStatus.Finished -> {
                OtgButton(
                    onClick = onSubmitCommentClick,
                    modifier = Modifier.weight(1f),
                    content = { Text(stringResource(id = R.string.booking_submit_comment)) },
                )
            }

            // No action buttons for these states
            BookingStatus.Archived, null -> {}
        }
    }
}
