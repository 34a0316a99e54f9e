/*
 * Click callback that asks the ticket's listener to call support. It reads the listener through
 * the helper's listener delegate at click time, so it sees whichever listener is set when the
 * click happens.
 */
package app.bookingui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallSupportAction implements Function0 {
    public final BookingTicketActionHelper owner;

    public CallSupportAction(BookingTicketActionHelper bookingTicketActionHelper) {
        this.owner = bookingTicketActionHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BaseTicketListener baseTicketListener = this.owner.getListenerDelegate().view.getActionClick();
        SupportTicketListener supportTicketListener = null;
        // Only a SupportTicketListener handles this, so a null or other listener type ignores the
        // click.
        if (baseTicketListener instanceof SupportTicketListener) {
            supportTicketListener = (SupportTicketListener) baseTicketListener;
        }
        if (supportTicketListener != null) {
            supportTicketListener.onCallToSupportClicked();
        }
        return Unit.INSTANCE;
    }
}
