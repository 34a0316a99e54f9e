package app.cyvimex.ir.ui.main;

import app.cyvimex.ir.domain.model.Booking;

/** What the bookings tab asks of the main page. */
public interface MyBookingsListener {
    void showMessage(String message);

    void onRoomSelected(long roomId);

    void onBookingSelected(Booking booking);

    void onBookingCancelled(long bookingId);
}
