package app.ui2;

public final class ForwardAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public ForwardAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Runs the wrapped action, drops its result and always returns kotlin.Unit.INSTANCE.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
