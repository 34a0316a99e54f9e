/*
 * Click listener shared by two views and chosen by kind. Kind 0 reports a booking-detail click,
 * with the card's model, to a ticket card's actionClick listener. Any other kind runs the primary
 * action of a PairActionView's current model. The group is cast by kind, so the pair passed in
 * must match.
 */
package app.bookingui;

import android.view.View;
import android.view.ViewGroup;

import ir.cyvimex.widget.pairaction.PairActionStateModel;
import ir.cyvimex.widget.pairaction.PairActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewGroup group;

    /**
     * Arguments come as (viewGroup, kind), the reverse of the sibling classes' (kind, owner)
     * order.
     */
    public DetailClickListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                BookingTicketCardView bookingTicketCardView = (BookingTicketCardView) this.group;
                BaseTicketListener baseTicketListener = bookingTicketCardView.actionClick;
                // The card may have no listener yet, in which case the click is dropped.
                if (baseTicketListener == null) {
                    return;
                }
                baseTicketListener.onBookingDetailClicked(bookingTicketCardView.getModel());
                return;
            default:
                PairActionView pairActionView = (PairActionView) this.group;
                PairActionStateModel pairActionStateModel = pairActionView.model;
                // Model, primaryAction and actionClick must all be set; the first null among them
                // ends the click silently.
                if (pairActionStateModel == null) {
                    return;
                }
                PairActionStateModel.ActionStateModel actionStateModel = pairActionStateModel.primaryAction;
                if (actionStateModel == null) {
                    return;
                }
                Function0<Unit> actionClick = actionStateModel.actionClick;
                if (actionClick == null) {
                    return;
                }
                actionClick.invoke();
                return;
        }
    }
}
