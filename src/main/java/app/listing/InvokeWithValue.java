package app.listing;

import hg.a_2;
import hg.l_2;
import Uf.D_2;

/**
 * Passes the captured string to callback unchanged each time it is invoked.
 */
public final class InvokeWithValue implements a_2 {
    public final l_2 callback;
    public final String value;

    public InvokeWithValue(l_2 callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return D_2.a;
    }
}
