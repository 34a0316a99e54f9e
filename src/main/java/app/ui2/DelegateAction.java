package app.ui2;

public final class DelegateAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 action;

    public DelegateAction(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Runs the wrapped action, drops its result and always returns kotlin.Unit.INSTANCE.
        this.action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
