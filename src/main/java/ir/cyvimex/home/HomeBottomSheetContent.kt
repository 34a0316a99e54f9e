/*
 * Renders BookingCard for the booking selected in HomeScreenState and wires its four callbacks to
 * small action objects. Each action is remembered per fragment, and the dial action also per
 * state, so recomposition does not rebuild them.
 */
package ir.cyvimex.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.booking.ui2.BookingCard
import app.booking.ui2.HomeScreenState

/** The selected active booking's options sheet: call support, chat, details, close. */
@Composable
internal fun HomeBottomSheetContent(
    fragment: HomeFragment,
    state: State<HomeScreenState>,
) {
    // With no selected booking the sheet composes nothing.
    val booking = state.value.selected ?: return
    BookingCard(
        booking = booking,
        callCyvimex = remember(fragment, state) { DialPhoneAction(fragment, state) },
        chatWithHost = remember(fragment) { BookingClickAction(fragment) },
        bookingDetail = remember(fragment) { OpenBookingAction(fragment) },
        onCloseClick = remember(fragment) { RetryLoadAction(fragment) },
    )
}
