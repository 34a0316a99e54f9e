/*
 * Lazily creates one of two objects, chosen by kind. Kind 0 builds a ticket ActionModel whose
 * click runs ActionLambda(1, helper) and which carries a fixed resource id. Any other kind looks
 * up a TextView inside a GuestInfoView.
 */
package app.bookingui;

import android.widget.TextView;

import app.guest.GuestInfoView;
import app.ui.action.ActionLambda;

import kotlin.jvm.functions.Function0;

public final class ActionFactory implements Function0 {
    public final int kind;
    public final Object owner;

    public ActionFactory(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new BookingTicketActionHelper.ActionModel(new ActionLambda(1, (BookingTicketActionHelper) this.owner), 2131886673);
            default:
                // findViewById yields null when no view with this id exists under the
                // GuestInfoView.
                return (TextView) ((GuestInfoView) this.owner).findViewById(2131297196);
        }
    }
}
