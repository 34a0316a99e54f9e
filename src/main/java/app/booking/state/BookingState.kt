package app.booking.state

import androidx.fragment.app.Fragment
import app.deeplink.BookingDirection.BookingData
import ir.cyvimex.booking.BookingViewModel
import navigation2.SourceScreen

class BookingState(
    val fragment: Fragment,
) {

    /**
     * Must use the key that BookingViewModelFactory consumes; registering the same key twice on
     * one fragment throws.
     */
    init {
        // Runs only when state is saved, so it captures the ViewModel's current booking.
        fragment.savedStateRegistry.registerSavedStateProvider("bookingState", BookingStateSaver(this))
    }

    companion object {
        /**
         * Once a booking id exists, restore it as that booking, reached from the booking preview;
         * until then reuse defaultArg.
         */
        @JvmStatic
        fun toBookingArg(viewModel: BookingViewModel): BookingData =
            viewModel.uiState.value.bookingId?.let {
                BookingData.WithId(bookingId = it, sourceScreen = SourceScreen.booking_preview)
            } ?: viewModel.defaultArg
    }
}
