/*
 * Forwards each toggle of the payment view to the matching BookingListener callback. The kind
 * fixed at construction selects the callback, and the toggled value received on invoke is cast to
 * Boolean and passed on.
 */
package ir.cyvimex.booking;

import core.app.booking.BookingListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the payment view's switches to the listener, chosen by kind (0 to 2).
 */
public final class BooleanCallbackHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object controller;

    public BooleanCallbackHandler(int i, Object controller) {
        super(1);
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 goes to onUseCreditChanged, 1 to onUseGiftChanged and 2 to
        // onTermsAcceptedChanged. Any other kind reaches throw null, which raises a
        // NullPointerException. The cast to BookingController happens on every call.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean b = (Boolean) obj;
                BookingListener listener = ((BookingController) this.controller).listener;
                listener.onUseGiftChanged(b);
                return Unit.INSTANCE;
            } else if (i != 2) {
                throw null;
            } else {
                Boolean b = (Boolean) obj;
                BookingListener listener = ((BookingController) this.controller).listener;
                listener.onTermsAcceptedChanged(b);
                return Unit.INSTANCE;
            }
        } else {
            Boolean b = (Boolean) obj;
            BookingListener listener = ((BookingController) this.controller).listener;
            listener.onUseCreditChanged(b);
            return Unit.INSTANCE;
        }
    }
}
