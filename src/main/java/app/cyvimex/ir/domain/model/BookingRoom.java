package app.cyvimex.ir.domain.model;

/** A room that a guest books: its name and address. */
public class BookingRoom {
    private final String name;
    private final String address;

    public BookingRoom(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
