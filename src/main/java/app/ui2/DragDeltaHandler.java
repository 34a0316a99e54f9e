/*
 * Turns each D0.D_2 event into a float delta and forwards it, with target.a, to the two-argument
 * handler that onDeltaState holds at that moment.
 */
package app.ui2;

public final class DragDeltaHandler implements hg.l_2 {
    public final Y.o0_2 onDeltaState;
    public final ig.u_2 target;
    public final boolean reversed;

    public DragDeltaHandler(Y.o0_2 onDeltaState, ig.u_2 target, boolean reversed) {
        this.onDeltaState = onDeltaState;
        this.target = target;
        this.reversed = reversed;
    }

    @Override
    public final Object invoke(Object obj) {
        // When reversed is true the sign flips, so 12.0 is sent as -12.0.
        float delta = q0.c_2.e(D0.q_2.f((D0.D_2) obj, false));
        ((hg.p_2) this.onDeltaState.getValue()).i(this.target.a, this.reversed ? -delta : delta);
        return Uf.D_2.a;
    }
}
