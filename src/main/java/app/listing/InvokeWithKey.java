package app.listing;

import hg.a_2;
import hg.l_2;
import Uf.D_2;

/**
 * The captured key is boxed as a Long and handed to callback on each call.
 */
public final class InvokeWithKey implements a_2 {
    public final long key;
    public final l_2 callback;

    public InvokeWithKey(long key, l_2 callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Long boxedKey = Long.valueOf(this.key);
        this.callback.invoke(boxedKey);
        return D_2.a;
    }
}
