/*
 * Binds a fixed index to a one-argument callback: each call passes the stored index, boxed as an
 * Integer, to the callback and returns Unit.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IndexedCallback implements Function0 {
    public final Function1 callback;
    public final int index;

    public IndexedCallback(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.index);
        return Unit.INSTANCE;
    }
}
