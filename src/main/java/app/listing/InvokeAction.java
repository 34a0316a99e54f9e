package app.listing;

import hg.a_2;
import Uf.D_2;

/**
 * Runs the wrapped action, discards its result and returns D_2.a.
 */
public final class InvokeAction implements a_2 {
    public final a_2 action;

    public InvokeAction(a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return D_2.a;
    }
}
