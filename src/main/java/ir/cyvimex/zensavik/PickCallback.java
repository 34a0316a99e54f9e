package ir.cyvimex.zensavik;

import s0.m;
import s0.q.b.p;
import s0.q.c.j;

/**
 * Shared instance for calendar picks. Both arguments must be Numbers, or the casts throw
 * ClassCastException.
 */
public final class PickCallback extends j implements p {

    public static final PickCallback INSTANCE;

    // Picked values are ignored.
    @Override
    public Object j(Object first, Object second) {
        ((Number) first).intValue();
        ((Number) second).intValue();
        return m.a;
    }

    static {
        PickCallback instance = new PickCallback();
        INSTANCE = instance;
    }

    public PickCallback() {
        super(2);
    }
}
