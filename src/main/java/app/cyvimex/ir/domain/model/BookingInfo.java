package app.cyvimex.ir.domain.model;

/** One booking as the booking details and checkout screens show it. */
public class BookingInfo {
    private final long id;
    private final String title;
    private final String subtitle;
    private final String status;
    private final String phone;
    private final String checkIn;
    private final String checkOut;
    private final Integer adults;
    private final Integer children;
    private final boolean roomUnavailable;

    public BookingInfo(long id, String title, String subtitle, String status, String phone, String checkIn,
                       String checkOut, Integer adults, Integer children, boolean roomUnavailable) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.phone = phone;
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.adults = adults;
        this.children = children;
        this.roomUnavailable = roomUnavailable;
    }

    public long getId() {
        return id;
    }

    /** The room's title. */
    public String getTitle() {
        return title;
    }

    /** The room's address. */
    public String getSubtitle() {
        return subtitle;
    }

    public String getStatus() {
        return status;
    }

    /** The host's phone, which the dial action calls. */
    public String getPhone() {
        return phone;
    }

    /** The first night, as yyyy-MM-dd. */
    public String getCheckIn() {
        return checkIn;
    }

    /** The day of leaving, as yyyy-MM-dd. */
    public String getCheckOut() {
        return checkOut;
    }

    public Integer getAdults() {
        return adults;
    }

    public Integer getChildren() {
        return children;
    }

    /** True where the room can no longer be booked for the booking's dates. */
    public boolean isRoomUnavailable() {
        return roomUnavailable;
    }

    /** The server's cancelled states, by the guest or the host, start with "Cancel". */
    public boolean isCancelled() {
        return status != null && status.startsWith("Cancel");
    }
}
