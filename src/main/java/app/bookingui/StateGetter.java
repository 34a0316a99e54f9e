/*
 * Supplier that returns the ticket card's current actionClick listener, read at each invocation
 * and possibly null.
 */
package app.bookingui;

import kotlin.jvm.functions.Function0;

public final class StateGetter implements Function0 {
    public final BookingTicketCardView view;

    public StateGetter(BookingTicketCardView bookingTicketCardView) {
        this.view = bookingTicketCardView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.view.getActionClick();
    }
}
