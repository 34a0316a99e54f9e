package app.cyvimex.ir.domain.model;

/** The booking rules page: its text as the server keeps it. */
public class BookingRules {
    private final String text;

    public BookingRules(String text) {
        this.text = text;
    }
}
