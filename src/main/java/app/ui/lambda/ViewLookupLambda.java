/*
 * A lookup callback in which kind selects the view or model to fetch from payload, mostly children
 * found by fixed ids. Nothing is cached, so each invoke repeats the lookup.
 */
package app.ui.lambda;

import app.guest.GuestInfoView;
import app.rejection.RejectionReasonView;
import app.bookingui.BookingTicketActionHelper;
import app.ticket.TicketActionHandler;

import ir.cyvimex.widget.OtgRadioButton;
import ir.cyvimex.widget.guide.GuideView;
import ir.cyvimex.widget.stateview.StateView;

public final class ViewLookupLambda implements hg.a_2 {
    public final int kind;

    public final Object payload;

    public ViewLookupLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Takes the child at index 2 by position, so the result depends on the state
                // view's child order. With fewer than three children it returns null.
                return ((StateView) payload).getChildAt(2);
            }
            case 1: {
                BookingTicketActionHelper helper = (BookingTicketActionHelper) payload;
                // Builds a new action model on each call, with a TicketActionHandler bound to the
                // helper and a fixed resource id.
                return new BookingTicketActionHelper.ActionModel(new TicketActionHandler(helper), 2131886547);
            }
            case 2: {
                return ((GuestInfoView) payload).findViewById(2131296725);
            }
            case 3: {
                // A found view of another type makes this cast throw ClassCastException, while a
                // missing id still returns null.
                return (OtgRadioButton) ((RejectionReasonView) payload).findViewById(2131296915);
            }
            default: {
                return ((GuideView) payload).findViewById(2131297161);
            }
        }
    }
}
