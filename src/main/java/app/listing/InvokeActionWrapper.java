/*
 * Delegating Function0: each invoke runs the stored action once, drops whatever it returns and
 * answers Unit, so callers see no result.
 */
package app.listing;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class InvokeActionWrapper implements Function0 {
    public final Function0 action;

    public InvokeActionWrapper(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
