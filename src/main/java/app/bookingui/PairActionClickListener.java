/*
 * Click listener chosen by kind. Kind 0 forwards a ticket card click to the card's detail button.
 * Any other kind runs the secondary action of a PairActionView's current model, mirroring the
 * primary-action handling in DetailClickListener. The group is cast by kind.
 */
package app.bookingui;

import android.view.View;
import android.view.ViewGroup;

import ir.cyvimex.widget.pairaction.PairActionStateModel;
import ir.cyvimex.widget.pairaction.PairActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PairActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewGroup group;

    public PairActionClickListener(ViewGroup viewGroup, int kind) {
        this.kind = kind;
        this.group = viewGroup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ((BookingTicketCardView) this.group).binding.btnDetail.performClick();
                return;
            default:
                PairActionView pairActionView = (PairActionView) this.group;
                PairActionStateModel pairActionStateModel = pairActionView.model;
                if (pairActionStateModel == null) {
                    return;
                }
                // A missing model, secondaryAction or actionClick each end the click silently.
                PairActionStateModel.ActionStateModel actionStateModel = pairActionStateModel.secondaryAction;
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
