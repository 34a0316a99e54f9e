/*
 * Turns a one-argument callback plus a stored long key into a no-argument action. Invoke boxes the
 * key with Long.valueOf, passes it on, discards the result and returns Unit.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvokeWithKey implements Function0 {
    public final long key;
    public final Function1 callback;

    public InvokeWithKey(long key, Function1 callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Long boxedKey = Long.valueOf(this.key);
        this.callback.invoke(boxedKey);
        return Unit.INSTANCE;
    }
}
