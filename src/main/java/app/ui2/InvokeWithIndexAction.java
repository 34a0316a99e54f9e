package app.ui2;

public final class InvokeWithIndexAction implements hg.a_2 {
    public final hg.l_2 callback;
    public final int index;

    /**
     * The parameter order is index then callback, the reverse of the field order.
     */
    public InvokeWithIndexAction(int index, hg.l_2 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Uf.D_2.a;
    }
}
