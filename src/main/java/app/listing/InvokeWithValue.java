/*
 * Binds a fixed String to a one-argument callback. Invoke passes it on without any null check, so
 * a null value reaches the callback as is. It always returns Unit.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class InvokeWithValue implements Function0 {
    public final Function1 callback;
    public final String value;

    public InvokeWithValue(Function1 callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
