package ir.cyvimex.home

import app.common.result.ConsumableEvent
import home.screen.BookingRequest
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.flow.MutableStateFlow

class ItemFilterLambda(
    private val fragment: HomeFragment,
) : Function1<BookingRequest, Unit> {
    override fun invoke(item: BookingRequest) {
        val viewModel: HomeViewModel = fragment.viewModel
        val state: MutableStateFlow<HomeScreenState> = viewModel.state
        // A single write sets both the selected booking and a new sheet event, so observers see
        // them together.
        state.value = state.value.copy(selectedBooking = item, bookingSheetEvent = ConsumableEvent(true))
    }
}
