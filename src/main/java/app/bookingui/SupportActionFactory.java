/*
 * Lazily builds a ticket ActionModel with a fixed resource id. Its click runs HostClickAction kind
 * 0, which asks a HostTicketListener to call the host.
 */
package app.bookingui;

import kotlin.jvm.functions.Function0;

public final class SupportActionFactory implements Function0 {
    public final BookingTicketActionHelper owner;

    public SupportActionFactory(BookingTicketActionHelper bookingTicketActionHelper) {
        this.owner = bookingTicketActionHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new BookingTicketActionHelper.ActionModel(new HostClickAction(0, this.owner), 2131886545);
    }
}
