package app.ui2;

public final class InvokeBlock implements hg.l_2 {
    public final hg.a_2 action;

    public InvokeBlock(hg.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // The offset argument is ignored; only the action runs.
        q0.c_2 offset = (q0.c_2) obj;
        this.action.invoke();
        return Uf.D_2.a;
    }
}
