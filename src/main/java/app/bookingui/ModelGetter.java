/*
 * Supplier that returns the ticket card's current model each time it is invoked, rather than a
 * copy taken at construction.
 */
package app.bookingui;

import kotlin.jvm.functions.Function0;

public final class ModelGetter implements Function0 {
    public final BookingTicketCardView owner;

    public ModelGetter(BookingTicketCardView bookingTicketCardView) {
        this.owner = bookingTicketCardView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.getModel();
    }
}
