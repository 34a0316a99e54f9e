package app.listing;

import hg.a_2;
import hg.l_2;
import ig.k_2;
import Uf.D_2;

/**
 * Forwards the captured text to the one-argument callback each time, after the k_2.c call on it.
 */
public final class InvokeWithText implements a_2 {
    public final l_2 callback;
    public final String text;

    public InvokeWithText(l_2 callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String value = this.text;
        k_2.c(value);
        this.callback.invoke(value);
        return D_2.a;
    }
}
