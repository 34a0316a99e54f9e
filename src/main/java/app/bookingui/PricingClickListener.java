/*
 * Click listener chosen by kind. Kind 0 runs the action that the ticket card's helper resolves for
 * the current ticket. Any other kind shows an informational alert from the default pricing screen.
 * Nothing is kept between clicks; each path reads its state when the click happens.
 */
package app.bookingui;

import alert.AlertDialogFragment;
import alert.AlertParams;

import android.view.View;


import ir.cyvimex.pricing.defaultpricing.DefaultPricingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PricingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PricingClickListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                // resolveActionModel may yield no action, and an action may lack a click handler;
                // either case leaves the click without effect.
                BookingTicketActionHelper.ActionModel actionModel = ((BookingTicketCardView) this.owner).getHelper().resolveActionModel();
                if (actionModel == null) {
                    return;
                }
                Function0<Unit> actionClick = actionModel.getActionClick();
                if (actionClick == null) {
                    return;
                }
                actionClick.invoke();
                return;
            default:
                DefaultPricingFragment defaultPricingFragment = (DefaultPricingFragment) this.owner;
                KProperty[] delegatedProperties = new KProperty[0];
                defaultPricingFragment.getClass();
                AlertDialogFragment.Companion alertDialogFactory = AlertDialogFragment.Companion;
                String title = defaultPricingFragment.getString(2131886181);
                String message = defaultPricingFragment.getString(2131887528);
                String actionText = defaultPricingFragment.getString(2131886179);
                // The alert's single action only dismisses the alert.
                AlertParams.AlertAction alertAction = new AlertParams.AlertAction(alert -> { alert.dismissAlert(); return Unit.INSTANCE; }, actionText);
                alertDialogFactory.getClass();
                // The alert has a title, a message, no third value and the single action, and the
                // last flag is true. It is shown on the parent fragment manager with no tag.
                alertDialogFactory.newInstance(new AlertParams(title, message, null, alertAction, true)).show(defaultPricingFragment.getParentFragmentManager(), null);
                return;
        }
    }
}
