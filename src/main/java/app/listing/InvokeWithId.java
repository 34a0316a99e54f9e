package app.listing;

import hg.a_2;
import hg.l_2;
import Uf.D_2;

/**
 * Boxes the captured id as a Long and hands it to callback on each call.
 */
public final class InvokeWithId implements a_2 {
    public final long id;
    public final l_2 callback;

    public InvokeWithId(long id, l_2 callback) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Long boxedId = Long.valueOf(this.id);
        this.callback.invoke(boxedId);
        return D_2.a;
    }
}
