package app.cyvimex.ir.repository.api;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.cyvimex.ir.domain.model.ActionFactory;
import app.cyvimex.ir.domain.model.Booking;
import app.cyvimex.ir.domain.model.BookingInfo;
import app.cyvimex.ir.repository.ErrorInfo;

/** The signed-in guest's bookings: their list, one booking's details, and cancellation. */
public interface BookingRepository {
    LiveData<Resource<BookingInfo, String>> getBookingData();

    LiveData<Resource<ActionFactory, String>> getCancelResult();

    void loadBooking(long bookingId);

    void cancelBooking(long bookingId);

    LiveData<Resource<List<Booking>, ErrorInfo>> getBookings();

    /** The state of the list's last load or change, with the server's message where it failed. */
    LiveData<Resource<Boolean, String>> getLoadingState();

    void refresh();

    /** Takes the booking out of the guest's active bookings. */
    void deleteBooking(long bookingId);
}
