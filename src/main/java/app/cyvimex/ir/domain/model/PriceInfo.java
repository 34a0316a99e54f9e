package app.cyvimex.ir.domain.model;

import app.cyvimex.ir.domain.model.draft.BookingDraft;

/** A priced booking draft: the id under which the server keeps the price, and the draft. */
public class PriceInfo {
    private final long priceId;
    private final BookingDraft draft;

    public PriceInfo(long priceId, BookingDraft draft) {
        this.priceId = priceId;
        this.draft = draft;
    }

    public long getPriceId() {
        return priceId;
    }

    public BookingDraft getDraft() {
        return draft;
    }
}
