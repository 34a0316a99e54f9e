/*
 * Wraps a one-argument callback and a timestamp in a no-argument action. Each invoke boxes the
 * long and passes it to the callback, so the callback runs once per invoke.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class LongCallbackAction implements Function0 {
    public final Function1 callback;
    public final long timestamp;

    public LongCallbackAction(long timestamp, Function1 callback) {
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Long.valueOf(this.timestamp));
        return Unit.INSTANCE;
    }
}
