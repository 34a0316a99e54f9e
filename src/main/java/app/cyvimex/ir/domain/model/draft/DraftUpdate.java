package app.cyvimex.ir.domain.model.draft;

/** A draft sent to the server to be booked. */
public class DraftUpdate {
    private final BookingDraft draft;

    public DraftUpdate(BookingDraft draft) {
        this.draft = draft;
    }

    public BookingDraft getDraft() {
        return draft;
    }
}
