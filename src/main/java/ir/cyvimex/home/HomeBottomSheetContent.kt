package ir.cyvimex.home

import D.u_2
import Y.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.booking.ui2.BookingCard
import app.booking.ui2.HomeScreenState

internal class HomeBottomSheetContent(
    private val fragment: HomeFragment,
    private val state: o0_2<HomeScreenState>,
) : @Composable (u_2) -> Unit {

    @Composable
    override fun invoke(scope: u_2) {
        BookingCard(
            booking = state.value.selected!!,
            onCall = remember(fragment, state) { DialPhoneAction(fragment, state) },
            onClick = remember(fragment) { BookingClickAction(fragment) },
            onOpen = remember(fragment) { OpenBookingAction(fragment) },
            onRetry = remember(fragment) { RetryLoadAction(fragment) },
        )
    }
}
