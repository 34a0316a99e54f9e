package app.cyvimex.ir.domain.model;

/** A booking in the signed-in guest's list of bookings. */
public class Booking {
}
