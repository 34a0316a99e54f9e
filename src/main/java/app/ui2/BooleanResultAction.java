/*
 * Adapts a no-result action into one that returns a value: each call runs the wrapped action, then
 * returns Boolean.TRUE.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class BooleanResultAction implements Function0 {
    public final Function0 action;

    public BooleanResultAction(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Boolean.TRUE;
    }
}
