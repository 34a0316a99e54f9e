/*
 * Sends the negation of current to onToggle and returns kotlin.Unit.INSTANCE.
 */
package app.ui2;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onToggle;
    public final boolean current;

    public ToggleAction(kotlin.jvm.functions.Function1 onToggle, boolean current) {
        this.onToggle = onToggle;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // current never changes, so when it is true every call sends false.
        this.onToggle.invoke(Boolean.valueOf(!this.current));
        return kotlin.Unit.INSTANCE;
    }
}
