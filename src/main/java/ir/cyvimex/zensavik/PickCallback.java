/*
 * Two-argument calendar pick callback that accepts two numbers and does nothing with them.
 * InstantBookingFragment wraps its INSTANCE in PickCallbackAdapter.
 */
package ir.cyvimex.zensavik;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PickCallback extends Lambda implements Function2 {

    /**
     * One shared instance, since the callback keeps no state.
     */
    public static final PickCallback INSTANCE;

    // Picked values are ignored.
    @Override
    public Object invoke(Object first, Object second) {
        ((Number) first).intValue();
        ((Number) second).intValue();
        // Both arguments must be Numbers because they are unboxed above, and the result is always
        // Unit.
        return Unit.INSTANCE;
    }

    static {
        PickCallback instance = new PickCallback();
        INSTANCE = instance;
    }

    public PickCallback() {
        super(2);
    }
}
