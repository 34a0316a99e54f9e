package app.cyvimex.ir.domain.model;

/** The outcome of an action on a booking: the booking that it changed. */
public class ActionFactory {
    private final long bookingId;

    public ActionFactory(long bookingId) {
        this.bookingId = bookingId;
    }

    public long getBookingId() {
        return bookingId;
    }
}
