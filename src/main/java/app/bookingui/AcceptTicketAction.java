/*
 * Click callback for a booking ticket whose behaviour is fixed by kind. Kind 0 forwards an accept
 * request, with the ticket model, to the ticket's listener. Any other kind reports whether a
 * BookingScreenContent currently holds a value. The owner is cast by kind, so the constructor pair
 * must match: a helper for 0, a BookingScreenContent otherwise.
 */
package app.bookingui;

import app.ui.compose2.BookingScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AcceptTicketAction implements Function0 {
    public final int kind;
    public final Object owner;

    public AcceptTicketAction(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BookingTicketActionHelper bookingTicketActionHelper = (BookingTicketActionHelper) this.owner;
                BaseTicketListener baseTicketListener = bookingTicketActionHelper.getListenerDelegate().view.getActionClick();
                SupportTicketListener supportTicketListener = null;
                // Only a SupportTicketListener can accept, so a null or other listener type makes
                // the click a no-op.
                if (baseTicketListener instanceof SupportTicketListener) {
                    supportTicketListener = (SupportTicketListener) baseTicketListener;
                }
                if (supportTicketListener != null) {
                    supportTicketListener.onAcceptTicketClicked(bookingTicketActionHelper.getModelDelegate().owner.getModel());
                }
                return Unit.INSTANCE;
            default:
                // Returns a Boolean rather than Unit: true when current() is non-null.
                return Boolean.valueOf(((BookingScreenContent) this.owner).current() != null);
        }
    }
}
