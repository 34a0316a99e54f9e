/*
 * Turns a no-argument click callback into one call on the booking controller's listener. The kind
 * fixed at construction picks which listener method runs each time the view invokes it.
 */
package ir.cyvimex.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards passenger and guest button clicks to the listener, chosen by kind (0 to 3).
 */
public final class ActionCallbackHandler extends Lambda implements Function0 {
    public final int kind;
    public final Object controller;

    /**
     * The controller is stored as Object and cast to BookingController on every invoke, so passing
     * any other type fails only when the click fires, not here.
     */
    public ActionCallbackHandler(int i, Object controller) {
        super(0);
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 is the edit-passenger click and 1 the change-passenger click. Kind 2 is
        // select-guest-from-list and 3 is remove-guest. Any other value reaches throw null, which
        // raises a NullPointerException.
        if (i == 0) {
            ((BookingController) this.controller).listener.onEditPassengerClicked();
            return Unit.INSTANCE;
        } else if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    throw null;
                } else {
                    ((BookingController) this.controller).listener.onRemoveGuestClicked();
                    return Unit.INSTANCE;
                }
            } else {
                ((BookingController) this.controller).listener.onSelectGuestFromListClicked();
                return Unit.INSTANCE;
            }
        } else {
            ((BookingController) this.controller).listener.onChangePassengerClicked();
            return Unit.INSTANCE;
        }
    }
}
