/*
 * Forwards text typed into the payment view to the matching BookingListener callback, chosen by
 * the kind fixed at construction. Each new value is cast to String and passed on.
 */
package ir.cyvimex.booking;

import core.app.booking.BookingListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards text input of the payment view to the listener: kind 0 is the discount code, kind 1 the gift code.
 */
public final class StringCallbackHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object controller;

    public StringCallbackHandler(int i, Object controller) {
        super(1);
        this.kind = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 reaches throw null, which raises a NullPointerException. The
        // controller is cast to BookingController on every call.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                String it = (String) obj;
                BookingListener listener = ((BookingController) this.controller).listener;
                listener.onGiftCodeChanged(it);
                return Unit.INSTANCE;
            }
            throw null;
        }
        String it2 = (String) obj;
        BookingListener listener = ((BookingController) this.controller).listener;
        listener.onDiscountCodeChanged(it2);
        return Unit.INSTANCE;
    }
}
