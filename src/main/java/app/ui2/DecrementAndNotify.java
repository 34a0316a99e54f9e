/*
 * Runnable step that, while count is strictly above limit, hands count minus one to the callback;
 * at or below the limit it does nothing.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DecrementAndNotify implements Function0 {
    public final int count;
    public final int limit;
    public final Function1 callback;

    public DecrementAndNotify(int count, int limit, Function1 callback) {
        this.count = count;
        this.limit = limit;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int count = this.count;
        // Fields are final, so repeated calls send the same value: count 6 with limit 5 sends 5
        // each time, and count 5 sends nothing.
        if (count > this.limit) {
            this.callback.invoke(Integer.valueOf(count - 1));
        }
        return Unit.INSTANCE;
    }
}
