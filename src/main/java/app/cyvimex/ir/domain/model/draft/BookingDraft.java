package app.cyvimex.ir.domain.model.draft;

/** A booking being put together: the room, the dates, the coupon and the guests. */
public class BookingDraft {
    public long roomId;
    public String checkIn;
    public String checkOut;
    public String coupon;
    public int adults;
    public int children;

    public BookingDraft(long roomId, String checkIn, String checkOut, String coupon, int adults, int children) {
        this.roomId = roomId;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.coupon = coupon;
        this.adults = adults;
        this.children = children;
    }
}
