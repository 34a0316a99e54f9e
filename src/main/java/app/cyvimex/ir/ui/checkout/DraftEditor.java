package app.cyvimex.ir.ui.checkout;

import app.cyvimex.ir.domain.model.draft.BookingDraft;

/** A change to the checkout's draft: takes the draft, returns it changed. */
public interface DraftEditor {
    BookingDraft update(BookingDraft draft);
}
