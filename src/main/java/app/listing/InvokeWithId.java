/*
 * Binds a fixed long id to a one-argument callback. Each invoke boxes the id as a Long, hands it
 * to the callback, ignores the callback's result and returns Unit.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvokeWithId implements Function0 {
    public final long id;
    public final Function1 callback;

    public InvokeWithId(long id, Function1 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Long boxedId = Long.valueOf(this.id);
        this.callback.invoke(boxedId);
        return Unit.INSTANCE;
    }
}
