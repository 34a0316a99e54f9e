package app.ui2;

public final class ToggleAction implements hg.a_2 {
    public final hg.l_2 onToggle;
    public final boolean current;

    public ToggleAction(hg.l_2 onToggle, boolean current) {
        this.onToggle = onToggle;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // Sends the opposite of current; current itself never changes here.
        this.onToggle.invoke(Boolean.valueOf(!this.current));
        return Uf.D_2.a;
    }
}
