package app.ui2;

public final class ForwardAction implements hg.a_2 {
    public final hg.a_2 action;

    public ForwardAction(hg.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Runs the wrapped action, drops its result and always returns Uf.D_2.a.
        this.action.invoke();
        return Uf.D_2.a;
    }
}
