/*
 * A no-argument callback whose behaviour depends on kind. Kind 0 returns the captured payload
 * unchanged. Every other kind treats the payload as a BookingTicketActionHelper and passes a
 * submit-comment click, with the model bound to its item view, to the screen's listener.
 */
package app.ui2;

import core.Unit;
import app.bookingui.BaseTicketListener;
import app.bookingui.BookingTicketActionHelper;
import app.bookingui.HostTicketListener;
import functions.Function0;

public final class CommentSubmitAction implements Function0 {
    public final int kind;
    public final Object payload;

    public CommentSubmitAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return this.payload;
            }
            default: {
                // Any kind other than 0 needs a BookingTicketActionHelper payload, or this cast
                // throws ClassCastException.
                final BookingTicketActionHelper bookingTicketActionHelper = (BookingTicketActionHelper) this.payload;
                HostTicketListener hostTicketListener = null;
                BaseTicketListener listener = bookingTicketActionHelper.host.screen.listener;
                if (listener instanceof HostTicketListener) {
                    hostTicketListener = (HostTicketListener) listener;
                }
                // A listener that is null or of another BaseTicketListener type is skipped without
                // error, and the result is Unit either way.
                if (hostTicketListener != null) {
                    hostTicketListener.onSubmitCommentClicked(
                            bookingTicketActionHelper.binding.itemView.getModel());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
